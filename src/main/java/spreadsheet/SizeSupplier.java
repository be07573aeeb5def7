/*
 * Reports, as a boxed Integer from get, how many elements one repeated child list of a generated
 * XMLBeans type holds; a mode fixed at construction chooses the list. Each mode casts target to a
 * different class, so target must match the mode. The numbering differs from ArraySetter's: table
 * columns are mode 8 here but mode 0 there.
 */
package spreadsheet;

import java.util.function.Supplier;

import org.apache.poi.hpsf.ClassID;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class SizeSupplier implements Supplier
{
    public final int mode;
    /**
     * Untyped; the cast in get throws ClassCastException if the target does not match the mode.
     */
    public final Object target;

    public SizeSupplier(Object target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Returns an Integer count for modes 0 to 28 and a String for every other mode, so callers
     * expecting a number must pass a listed mode.
     */
    @Override
    public final Object get()
    {
        switch(this.mode)
        {
            // Modes 0 to 12 count spreadsheet lists; mode 1 counts the c entries of one row and
            // mode 2 the rows of sheet data.
            case 0:

                return ((CTRowFieldsImpl)this.target).sizeOfFieldArray();

            case 1:

                return ((CTRowImpl)this.target).sizeOfCArray();

            case 2:

                return ((CTSheetDataImpl)this.target).sizeOfRowArray();

            case 3:

                return ((CTSheetViewsImpl)this.target).sizeOfSheetViewArray();

            case 4:

                return ((CTSheetsImpl)this.target).sizeOfSheetArray();

            case 5:

                return ((CTSingleXmlCellsImpl)this.target).sizeOfSingleXmlCellArray();

            case 6:

                return ((CTSortStateImpl)this.target).sizeOfSortConditionArray();

            case 7:

                return ((CTSstImpl)this.target).sizeOfSiArray();

            case 8:

                // Modes 8 to 11 match ArraySetter modes 0 to 3 in target class but not in number.
                return ((CTTableColumnsImpl)this.target).sizeOfTableColumnArray();

            case 9:

                return ((CTTablePartsImpl)this.target).sizeOfTablePartArray();

            case 10:

                return ((CTTableStyleImpl)this.target).sizeOfTableStyleElementArray();

            case 11:

                return ((CTTableStylesImpl)this.target).sizeOfTableStyleArray();

            case 12:

                return ((CTWorkbookImpl)this.target).sizeOfFileRecoveryPrArray();

            case 13:

                return ((CTAbstractNumImpl)this.target).sizeOfLvlArray();

            // Mode 14 has no ArraySetter counterpart, so from here the offset between the two
            // numberings grows from 8 to 9: comments are 15 here and 6 there.
            case 14:

                return ((CTColumnsImpl)this.target).sizeOfColArray();

            case 15:

                return ((CTCommentsImpl)this.target).sizeOfCommentArray();

            case 16:

                return ((CTCustomXmlPrImpl)this.target).sizeOfAttrArray();

            case 17:

                return ((CTEndnotesImpl)this.target).sizeOfEndnoteArray();

            case 18:

                return ((CTFootnotesImpl)this.target).sizeOfFootnoteArray();

            case 19:

                return ((CTLatentStylesImpl)this.target).sizeOfLsdExceptionArray();

            case 20:

                return ((CTNumImpl)this.target).sizeOfLvlOverrideArray();

            // Modes 21 and 22 both count list items, of a combo box and of a drop-down list.
            case 21:

                return ((CTSdtComboBoxImpl)this.target).sizeOfListItemArray();

            case 22:

                return ((CTSdtDropDownListImpl)this.target).sizeOfListItemArray();

            case 23:

                return ((CTSdtEndPrImpl)this.target).sizeOfRPrArray();

            case 24:

                // Mode 24 pairs with ArraySetter mode 16; the settings list that ArraySetter
                // numbers 15 has no count here.
                return ((CTSmartTagPrImpl)this.target).sizeOfAttrArray();

            case 25:

                // Mode 25 counts tblStylePr entries of a single style, a list ArraySetter has no
                // mode for, so styles, tabs and grid columns are 26 to 28 here against 17 to 19
                // there.
                return ((CTStyleImpl)this.target).sizeOfTblStylePrArray();

            case 26:

                return ((CTStylesImpl)this.target).sizeOfStyleArray();

            case 27:

                return ((CTTabsImpl)this.target).sizeOfTabArray();

            case 28:

                return ((CTTblGridBaseImpl)this.target).sizeOfGridColArray();
            // Every mode outside 0 to 28, negative ones included, lands here and returns the
            // ClassID's string form instead of a count; target must then be a ClassID.
            default:

                return ((ClassID)this.target).toString();
        }
    }
}
