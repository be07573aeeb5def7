/*
 * Reports how many elements a repeated-element list holds inside an OOXML math, presentation or
 * spreadsheet XmlBeans object. The object and an integer mode are fixed at construction. Each get
 * call casts the object to the type the mode selects, calls its sizeOf...Array method and returns
 * the count boxed as an Integer. The mode numbering matches ArrayElementRemover case by case, so
 * the two can be paired over one object: read a count first, then remove elements by index.
 */
package app.ooxml;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class ArraySizeSupplier implements Supplier
{
    /**
     * Chooses which list is counted; values outside 0 to 28, negative ones included, select the
     * custom workbook view list through the default case.
     */
    public final int mode;
    /**
     * Not checked against the mode here, so a mismatched pair shows up only as a
     * ClassCastException from get.
     */
    public final XmlComplexContentImpl impl;
    public ArraySizeSupplier(XmlComplexContentImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final Object get()
    {
        // Held as a primitive and boxed only at the return, so callers receive an Integer they
        // must cast back; for example, (int) supplier.get() gives 0 for an empty list.
        int ret;
        switch(mode)
        {
            case 0:ret=((CTMImpl)impl).sizeOfMrArray();break;
            case 1:ret=((CTMRImpl)impl).sizeOfEArray();break;
            case 2:ret=((CTOMathParaImpl)impl).sizeOfOMathArray();break;
            case 3:ret=((CTCommentAuthorListImpl)impl).sizeOfCmAuthorArray();break;
            // Counts the presentation comment list. Case 24 counts the spreadsheet one, named by
            // its full path because the two classes share a simple name.
            case 4:ret=((CTCommentListImpl)impl).sizeOfCmArray();break;
            case 5:ret=((CTCustomerDataListImpl)impl).sizeOfCustDataArray();break;
            case 6:ret=((CTEmbeddedFontListImpl)impl).sizeOfEmbeddedFontArray();break;
            case 7:ret=((CTExtensionListImpl)impl).sizeOfExtArray();break;
            case 8:ret=((CTSlideIdListImpl)impl).sizeOfSldIdArray();break;
            case 9:ret=((CTSlideMasterIdListImpl)impl).sizeOfSldMasterIdArray();break;
            case 10:ret=((CTTLTimeConditionListImpl)impl).sizeOfCondArray();break;
            case 11:ret=((CTAuthorsImpl)impl).sizeOfAuthorArray();break;
            case 12:ret=((CTAutoFilterImpl)impl).sizeOfFilterColumnArray();break;
            case 13:ret=((CTBookViewsImpl)impl).sizeOfWorkbookViewArray();break;
            case 14:ret=((CTBordersImpl)impl).sizeOfBorderArray();break;
            case 15:ret=((CTCacheFieldImpl)impl).sizeOfMpMapArray();break;
            case 16:ret=((CTCacheFieldsImpl)impl).sizeOfCacheFieldArray();break;
            case 17:ret=((CTCalcChainImpl)impl).sizeOfCArray();break;
            // Cases 18 and 20 both read an xf count, from CTCellStyleXfsImpl and CTCellXfsImpl
            // respectively, so only the mode decides which list is measured.
            case 18:ret=((CTCellStyleXfsImpl)impl).sizeOfXfArray();break;
            case 19:ret=((CTCellWatchesImpl)impl).sizeOfCellWatchArray();break;
            case 20:ret=((CTCellXfsImpl)impl).sizeOfXfArray();break;
            case 21:ret=((CTCfRuleImpl)impl).sizeOfFormulaArray();break;
            case 22:ret=((CTColFieldsImpl)impl).sizeOfFieldArray();break;
            case 23:ret=((CTColsImpl)impl).sizeOfColArray();break;
            case 24:ret=((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl)impl).sizeOfCommentArray();break;
            case 25:ret=((CTConditionalFormattingImpl)impl).sizeOfCfRuleArray();break;
            case 26:ret=((CTControlsImpl)impl).sizeOfControlArray();break;
            case 27:ret=((CTCustomPropertiesImpl)impl).sizeOfCustomPrArray();break;
            case 28:ret=((CTCustomSheetViewsImpl)impl).sizeOfCustomSheetViewArray();break;
            // Any mode above 28 or below 0 lands here and counts custom workbook views.
            default:ret=((CTCustomWorkbookViewsImpl)impl).sizeOfCustomWorkbookViewArray();break;
        }
        return ret;
    }
}
