/*
 * Adapts many generated XMLBeans list setters, an HTTP header setter and a formula-evaluator cache
 * to one BiConsumer. An integer mode, fixed at construction, selects both the class target is cast
 * to and the setter that is called. Callers pair an untyped target with the mode that matches its
 * class, then call accept with an index or name and the new element. A mismatched target or
 * argument type shows up only at accept time, as a ClassCastException.
 */
package spreadsheet;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.function.BiConsumer;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.xmlbeans.impl.xb.ltgfmt.FileDesc;
import org.apache.xmlbeans.impl.xb.ltgfmt.TestCase;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.DownloadedSchemaEntry;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.FieldDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.LocalSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class ArraySetter implements BiConsumer< Object, Object >
{
    /**
     * Selects the branch in accept. Modes 0 to 26 are listed cases; every other value, negative
     * ones included, falls to the default union setter.
     */
    public final int mode;
    /**
     * Held untyped; each mode casts it to a different class, so it must match the chosen mode.
     */
    public final Object target;

    public ArraySetter(Object target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    /**
     * In the list modes, index must be a non-null Integer because it is unboxed before the call; a
     * null index throws NullPointerException. value is cast to the element type of that list.
     */
    @Override
    public final void accept(Object index, Object value)
    {
        switch(this.mode)
        {
            // Mode 0 sets the table column at the given position of a table's column list.
            case 0:

                ((CTTableColumnsImpl)this.target).setTableColumnArray(((Integer)index).intValue(), (CTTableColumn)value);
                break;

            case 1:

                ((CTTablePartsImpl)this.target).setTablePartArray(((Integer)index).intValue(), (CTTablePart)value);
                break;

            // Mode 2 sets an element of one table style; mode 3 works on the enclosing table
            // styles list.
            case 2:

                ((CTTableStyleImpl)this.target).setTableStyleElementArray(((Integer)index).intValue(), (CTTableStyleElement)value);
                break;

            case 3:

                ((CTTableStylesImpl)this.target).setTableStyleArray(((Integer)index).intValue(), (CTTableStyle)value);
                break;

            // Mode 4 sets a file recovery properties entry directly on the workbook element.
            case 4:

                ((CTWorkbookImpl)this.target).setFileRecoveryPrArray(((Integer)index).intValue(), (CTFileRecoveryPr)value);
                break;

            // Modes 5 to 19 target word-processing types; mode 5 sets a level of an abstract
            // numbering definition.
            case 5:

                ((CTAbstractNumImpl)this.target).setLvlArray(((Integer)index).intValue(), (CTLvl)value);
                break;

            case 6:

                ((CTCommentsImpl)this.target).setCommentArray(((Integer)index).intValue(), (CTComment)value);
                break;

            // Modes 7 and 16 both take a CTAttr value and only the cast of target tells them
            // apart, so the mode must follow the target's class, not the value's.
            case 7:

                ((CTCustomXmlPrImpl)this.target).setAttrArray(((Integer)index).intValue(), (CTAttr)value);
                break;

            // Modes 8 and 9 both take CTFtnEdn values, the first for an endnotes list and the
            // second for footnotes.
            case 8:

                ((CTEndnotesImpl)this.target).setEndnoteArray(((Integer)index).intValue(), (CTFtnEdn)value);
                break;

            case 9:

                ((CTFootnotesImpl)this.target).setFootnoteArray(((Integer)index).intValue(), (CTFtnEdn)value);
                break;

            // Mode 10 sets a latent style exception; mode 11 sets a level override of a numbering
            // instance.
            case 10:

                ((CTLatentStylesImpl)this.target).setLsdExceptionArray(((Integer)index).intValue(), (CTLsdException)value);
                break;

            case 11:

                ((CTNumImpl)this.target).setLvlOverrideArray(((Integer)index).intValue(), (CTNumLvl)value);
                break;

            // Modes 12 and 13 set list items of a combo box and of a drop-down list respectively.
            case 12:

                ((CTSdtComboBoxImpl)this.target).setListItemArray(((Integer)index).intValue(), (CTSdtListItem)value);
                break;

            case 13:

                ((CTSdtDropDownListImpl)this.target).setListItemArray(((Integer)index).intValue(), (CTSdtListItem)value);
                break;

            // Mode 14 sets an rPr entry of a CTSdtEndPrImpl; mode 15 sets an attached schema
            // string in the settings.
            case 14:

                ((CTSdtEndPrImpl)this.target).setRPrArray(((Integer)index).intValue(), (CTRPr)value);
                break;

            case 15:

                ((CTSettingsImpl)this.target).setAttachedSchemaArray(((Integer)index).intValue(), (CTString)value);
                break;

            case 16:

                ((CTSmartTagPrImpl)this.target).setAttrArray(((Integer)index).intValue(), (CTAttr)value);
                break;

            // Mode 17 sets a style in the styles list, 18 a tab stop and 19 a grid column of a
            // table grid.
            case 17:

                ((CTStylesImpl)this.target).setStyleArray(((Integer)index).intValue(), (CTStyle)value);
                break;

            case 18:

                ((CTTabsImpl)this.target).setTabArray(((Integer)index).intValue(), (CTTabStop)value);
                break;

            case 19:

                ((CTTblGridBaseImpl)this.target).setGridColArray(((Integer)index).intValue(), (CTTblGridCol)value);
                break;

            // Mode 20 is not a list: index is the header name and value the header value, both
            // cast to String. setRequestProperty replaces any earlier value for that name and
            // throws IllegalStateException once the connection is open.
            case 20:

                ((HttpURLConnection)this.target).setRequestProperty((String)index, (String)value);
                break;

            // Mode 21 requires value to be a Workbook. Every call creates a new formula evaluator
            // from it and stores it under the String key, replacing any evaluator already there.
            case 21:

                ((HashMap)this.target).put((String)index, ((Workbook)value).getCreationHelper().createFormulaEvaluator());
                break;

            // Modes 22 to 26 set entries in XMLBeans' own types: test case files, tests, extension
            // interfaces, downloaded schema entries and key fields.
            case 22:

                ((TestCaseImpl.FilesImpl)this.target).setFileArray(((Integer)index).intValue(), (FileDesc)value);
                break;

            case 23:

                ((TestsDocumentImpl.TestsImpl)this.target).setTestArray(((Integer)index).intValue(), (TestCase)value);
                break;

            case 24:

                ((ExtensionconfigImpl)this.target).setInterfaceArray(((Integer)index).intValue(), (Extensionconfig.Interface)value);
                break;

            case 25:

                ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl)this.target).setEntryArray(((Integer)index).intValue(), (DownloadedSchemaEntry)value);
                break;

            case 26:

                ((KeybaseImpl)this.target).setFieldArray(((Integer)index).intValue(), (FieldDocument.Field)value);
                break;
            // Reached by mode 27 and by any value outside 0 to 26, so an unintended mode ends here
            // and throws ClassCastException unless target is a union element.
            default:

                ((UnionDocumentImpl.UnionImpl)this.target).setSimpleTypeArray(((Integer)index).intValue(), (LocalSimpleType)value);
        }
    }
}
