/*
 * Deletes one repeated child element, chosen by index, from a spreadsheet XML bean whose
 * implementation type and child array are fixed by a mode given at construction. The argument to
 * accept must be a boxed Integer index. Each case casts the stored target to the type the mode
 * names and calls that type's remove method for its array. Modes are numbered exactly as in
 * ArraySizeSupplier, so a supplier built with the same target and mode reports the count that
 * valid indices must stay below.
 */
package spreadsheet;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;

/**
 * Removes the element at the given index from the array selected by the mode.
 */
public final class ElementRemover implements Consumer{

    /**
     * Values 0 to 28 pick explicit cases; any other value reaches the default and removes a
     * protected range.
     */
    public final int mode;
    /**
     * Must match the mode's implementation type, or accept throws ClassCastException before
     * anything is removed.
     */
    public final XmlComplexContentImpl target;

    /**
     * Nothing here ties the target to the mode; a wrong pair surfaces only when accept runs.
     */
    public ElementRemover(XmlComplexContentImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }

    /**
     * To remove several indices, calling accept from the highest index down keeps the lower
     * indices pointing at the same elements.
     */
    @Override
    public final void accept(Object o) {
        // Every case unboxes o with an Integer cast, so a null argument throws
        // NullPointerException, and a Long or other number type throws ClassCastException instead
        // of being converted.
        switch(mode){
            // After a removal, later elements move down one place: with three cfvo children,
            // removing index 1 leaves two, and the one that was at index 2 is now at index 1.
            case 0:
                 ((CTDataBarImpl) (this.target)).removeCfvo((Integer) o);
                 // Each break limits a call to one removal; without it control would fall through
                 // and cast the same target to the next case's type.
                 break;
            case 1:
                 ((CTDataFieldsImpl) (this.target)).removeDataField((Integer) o);
                 break;
            case 2:
                 ((CTDataValidationsImpl) (this.target)).removeDataValidation((Integer) o);
                 break;
            case 3:
                 ((CTDefinedNamesImpl) (this.target)).removeDefinedName((Integer) o);
                 break;
            case 4:
                 ((CTDxfsImpl) (this.target)).removeDxf((Integer) o);
                 break;
            case 5:
                 ((CTExtensionListImpl) (this.target)).removeExt((Integer) o);
                 break;
            // Mode 6 calls the same method name as mode 3 but on the external defined names type,
            // so the two modes are not interchangeable.
            case 6:
                 ((CTExternalDefinedNamesImpl) (this.target)).removeDefinedName((Integer) o);
                 break;
            case 7:
                 ((CTExternalReferencesImpl) (this.target)).removeExternalReference((Integer) o);
                 break;
            // Modes 8 to 10 work on nested external data levels; removing a row at mode 9 also
            // drops the cells it holds, since they are its child elements.
            case 8:
                 ((CTExternalRowImpl) (this.target)).removeCell((Integer) o);
                 break;
            case 9:
                 ((CTExternalSheetDataImpl) (this.target)).removeRow((Integer) o);
                 break;
            case 10:
                 ((CTExternalSheetDataSetImpl) (this.target)).removeSheetData((Integer) o);
                 break;
            case 11:
                 ((CTExternalSheetNamesImpl) (this.target)).removeSheetName((Integer) o);
                 break;
            case 12:
                 ((CTFillsImpl) (this.target)).removeFill((Integer) o);
                 break;
            case 13:
                 ((CTFontsImpl) (this.target)).removeFont((Integer) o);
                 break;
            case 14:
                 ((CTFunctionGroupsImpl) (this.target)).removeFunctionGroup((Integer) o);
                 break;
            case 15:
                 ((CTHyperlinksImpl) (this.target)).removeHyperlink((Integer) o);
                 break;
            // Like mode 0, this removes a cfvo, but from an icon set rather than a data bar, so
            // the index counts within the icon set's own list.
            case 16:
                 ((CTIconSetImpl) (this.target)).removeCfvo((Integer) o);
                 break;
            case 17:
                 ((CTIgnoredErrorsImpl) (this.target)).removeIgnoredError((Integer) o);
                 break;
            case 18:
                 ((CTIndexedColorsImpl) (this.target)).removeRgbColor((Integer) o);
                 break;
            case 19:
                 ((CTItemsImpl) (this.target)).removeItem((Integer) o);
                 break;
            case 20:
                 ((CTMergeCellsImpl) (this.target)).removeMergeCell((Integer) o);
                 break;
            case 21:
                 ((CTNumFmtsImpl) (this.target)).removeNumFmt((Integer) o);
                 break;
            case 22:
                 ((CTOleObjectsImpl) (this.target)).removeOleObject((Integer) o);
                 break;
            case 23:
                 ((CTPageBreakImpl) (this.target)).removeBrk((Integer) o);
                 break;
            case 24:
                 ((CTPageFieldsImpl) (this.target)).removePageField((Integer) o);
                 break;
            case 25:
                 ((CTPivotCacheRecordsImpl) (this.target)).removeR((Integer) o);
                 break;
            case 26:
                 ((CTPivotCachesImpl) (this.target)).removePivotCache((Integer) o);
                 break;
            case 27:
                 ((CTPivotFieldsImpl) (this.target)).removePivotField((Integer) o);
                 break;
            // Mode 28 removes a security descriptor inside one protected range, whereas the
            // default removes a whole protected range from its container.
            case 28:
                 ((CTProtectedRangeImpl) (this.target)).removeSecurityDescriptor((Integer) o);
                 break;
            default:
                 ((CTProtectedRangesImpl) (this.target)).removeProtectedRange((Integer) o);
                 break;
        };
    }

}
