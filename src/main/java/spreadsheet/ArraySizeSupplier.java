/*
 * Reports how many repeated child elements a spreadsheet XML bean holds, with the bean and a mode
 * fixed at construction deciding which child array is counted. Each call to get casts the stored
 * target to the implementation type the mode names and returns that type's count as a boxed
 * Integer. The mode numbering matches ElementRemover case for case, so both can be built from one
 * target and mode to count and then remove elements of the same array.
 */
package spreadsheet;

import java.util.function.Supplier;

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
 * Supplies the size of the array selected by the mode.
 */
public final class ArraySizeSupplier implements Supplier<Object>{

    /**
     * Selects both the cast and the counted array; 0 to 28 reach explicit cases, and every other
     * value, including 29 or a negative number, falls to the protected ranges case.
     */
    public final int mode;
    /**
     * Must be an instance of the implementation type the mode names, or get throws
     * ClassCastException; a null target passes the cast and then throws NullPointerException on
     * the size call.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores both values without checking them, so a mismatched pair fails only later, when get
     * runs.
     */
    public ArraySizeSupplier(XmlComplexContentImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object get() {
        // Each sizeOf call returns an int that is autoboxed to Integer to fit the Object result;
        // an element with no such children yields 0.
        switch(this.mode){
            // Modes 0 and 16 both count cfvo children, but on different owners: a data bar here
            // and an icon set at 16, so the mode rather than the array name decides the cast.
            case 0: return ((CTDataBarImpl) this.target).sizeOfCfvoArray();
            case 1: return ((CTDataFieldsImpl) this.target).sizeOfDataFieldArray();
            case 2: return ((CTDataValidationsImpl) this.target).sizeOfDataValidationArray();
            // Modes 3 and 6 share the defined name array name but cast to CTDefinedNamesImpl and
            // CTExternalDefinedNamesImpl respectively.
            case 3: return ((CTDefinedNamesImpl) this.target).sizeOfDefinedNameArray();
            case 4: return ((CTDxfsImpl) this.target).sizeOfDxfArray();
            case 5: return ((CTExtensionListImpl) this.target).sizeOfExtArray();
            case 6: return ((CTExternalDefinedNamesImpl) this.target).sizeOfDefinedNameArray();
            case 7: return ((CTExternalReferencesImpl) this.target).sizeOfExternalReferenceArray();
            // Modes 8, 9 and 10 count nested levels of external data: cells in a row, rows in a
            // sheet data element, and sheet data elements in a set.
            case 8: return ((CTExternalRowImpl) this.target).sizeOfCellArray();
            case 9: return ((CTExternalSheetDataImpl) this.target).sizeOfRowArray();
            case 10: return ((CTExternalSheetDataSetImpl) this.target).sizeOfSheetDataArray();
            case 11: return ((CTExternalSheetNamesImpl) this.target).sizeOfSheetNameArray();
            case 12: return ((CTFillsImpl) this.target).sizeOfFillArray();
            case 13: return ((CTFontsImpl) this.target).sizeOfFontArray();
            case 14: return ((CTFunctionGroupsImpl) this.target).sizeOfFunctionGroupArray();
            case 15: return ((CTHyperlinksImpl) this.target).sizeOfHyperlinkArray();
            case 16: return ((CTIconSetImpl) this.target).sizeOfCfvoArray();
            case 17: return ((CTIgnoredErrorsImpl) this.target).sizeOfIgnoredErrorArray();
            case 18: return ((CTIndexedColorsImpl) this.target).sizeOfRgbColorArray();
            case 19: return ((CTItemsImpl) this.target).sizeOfItemArray();
            case 20: return ((CTMergeCellsImpl) this.target).sizeOfMergeCellArray();
            case 21: return ((CTNumFmtsImpl) this.target).sizeOfNumFmtArray();
            case 22: return ((CTOleObjectsImpl) this.target).sizeOfOleObjectArray();
            case 23: return ((CTPageBreakImpl) this.target).sizeOfBrkArray();
            case 24: return ((CTPageFieldsImpl) this.target).sizeOfPageFieldArray();
            case 25: return ((CTPivotCacheRecordsImpl) this.target).sizeOfRArray();
            case 26: return ((CTPivotCachesImpl) this.target).sizeOfPivotCacheArray();
            case 27: return ((CTPivotFieldsImpl) this.target).sizeOfPivotFieldArray();
            // Mode 28 counts security descriptors inside one protected range, while the default
            // counts protected ranges inside their container.
            case 28: return ((CTProtectedRangeImpl) this.target).sizeOfSecurityDescriptorArray();
            default: return ((CTProtectedRangesImpl) this.target).sizeOfProtectedRangeArray();
        }
    }

}
