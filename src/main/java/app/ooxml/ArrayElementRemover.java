/*
 * Removes one child element, chosen by index, from a repeated-element list inside an OOXML math,
 * presentation or spreadsheet XmlBeans object. The object and an integer mode are fixed at
 * construction, and each accept call uses the mode to cast the object to one concrete type and
 * call its matching remove method. The mode numbers match those of ArraySizeSupplier case by case,
 * so a remover and a size supplier built over the same object with the same mode act on the same
 * list. For example, with a size of 3, removing indices 2, 1 and 0 in that order empties the list,
 * and no removal touches an index that is still to be used.
 */
package app.ooxml;

import java.util.function.Consumer;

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

public final class ArrayElementRemover implements Consumer
{
    /**
     * Selects the target list: 0 to 10 are math and presentation lists, and 11 to 28 are
     * spreadsheet lists. Any other value, negative ones included, falls to the custom workbook
     * view list.
     */
    public final int mode;
    /**
     * Must be an instance of the class the mode casts to, or accept throws ClassCastException; the
     * constructor does not check this.
     */
    public final XmlComplexContentImpl impl;
    public ArrayElementRemover(XmlComplexContentImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final void accept(Object o)
    {
        switch(mode)
        {
            case 0:((CTMImpl)impl).removeMr((int)o);break;
            case 1:((CTMRImpl)impl).removeE((int)o);break;
            case 2:((CTOMathParaImpl)impl).removeOMath((int)o);break;
            // Case 4 uses the presentation comment list imported above. Case 24 names the
            // spreadsheet comment list by its full path because the two classes share one simple
            // name.
            case 3:((CTCommentAuthorListImpl)impl).removeCmAuthor((int)o);break;
            case 4:((CTCommentListImpl)impl).removeCm((int)o);break;
            case 5:((CTCustomerDataListImpl)impl).removeCustData((int)o);break;
            case 6:((CTEmbeddedFontListImpl)impl).removeEmbeddedFont((int)o);break;
            case 7:((CTExtensionListImpl)impl).removeExt((int)o);break;
            case 8:((CTSlideIdListImpl)impl).removeSldId((int)o);break;
            case 9:((CTSlideMasterIdListImpl)impl).removeSldMasterId((int)o);break;
            case 10:((CTTLTimeConditionListImpl)impl).removeCond((int)o);break;
            
            case 11:((CTAuthorsImpl)impl).removeAuthor((int)o);break;
            case 12:((CTAutoFilterImpl)impl).removeFilterColumn((int)o);break;
            case 13:((CTBookViewsImpl)impl).removeWorkbookView((int)o);break;
            case 14:((CTBordersImpl)impl).removeBorder((int)o);break;
            case 15:((CTCacheFieldImpl)impl).removeMpMap((int)o);break;
            case 16:((CTCacheFieldsImpl)impl).removeCacheField((int)o);break;
            case 17:((CTCalcChainImpl)impl).removeC((int)o);break;
            // Cases 18 and 20 both call removeXf but on different list types, so mixing up the two
            // modes casts to the wrong class.
            case 18:((CTCellStyleXfsImpl)impl).removeXf((int)o);break;
            case 19:((CTCellWatchesImpl)impl).removeCellWatch((int)o);break;
            case 20:((CTCellXfsImpl)impl).removeXf((int)o);break;
            case 21:((CTCfRuleImpl)impl).removeFormula((int)o);break;
            case 22:((CTColFieldsImpl)impl).removeField((int)o);break;
            case 23:((CTColsImpl)impl).removeCol((int)o);break;
            case 24:((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl)impl).removeComment((int)o);break;
            case 25:((CTConditionalFormattingImpl)impl).removeCfRule((int)o);break;
            case 26:((CTControlsImpl)impl).removeControl((int)o);break;
            case 27:((CTCustomPropertiesImpl)impl).removeCustomPr((int)o);break;
            case 28:((CTCustomSheetViewsImpl)impl).removeCustomSheetView((int)o);break;
            // Every mode outside 0 to 28 ends here, so an out-of-range mode paired with a matching
            // object still removes a custom workbook view instead of failing.
            default:((CTCustomWorkbookViewsImpl)impl).removeCustomWorkbookView((int)o);break;
            
        }
    }
}
