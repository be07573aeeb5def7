/*
 * Holds fixed arrays of attribute resource ids, one array per group of attributes that a resource
 * lookup reads. Several ids appear in more than one array.
 */
package app.attr;

public abstract class AttrStyleables {
    /**
     * Ids stay in ascending order in every array. Values obtained with such an array come back
     * indexed by position, so inserting or reordering an id shifts every later index.
     */
    public static final int[] colorStateListItemAttrs = new int[]{
        16843173,
        16843551,
        16844359,
        2130968620,
        2130968801
    };
    public static final int[] fontFamilyAttrs = new int[]{
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777
    };
    public static final int[] fontFamilyFontAttrs = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968768,
        2130968778,
        2130968779,
        2130968780,
        2130968952
    };
    public static final int[] fontSubsetAttrs = new int[]{
        2130968776,
        2130968777,
        2130968779
    };
    public static final int[] gradientColorAttrs = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static final int[] gradientColorItemAttrs = new int[]{
        16843173,
        16844052
    };
}
