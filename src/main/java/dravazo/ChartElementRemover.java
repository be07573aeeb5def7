/*
 * Deletes the child at a given index from one repeated list of a chart, drawing, custom-properties
 * or math XML object. The mode chooses the concrete class the target is cast to and the list
 * removed from, with the same 0 to 28 numbering and default as ChartElementCounter. Removal shifts
 * later children down by one, so a caller deleting several by index should go from the highest
 * index down or recount after each call; deleting 1 then 2 from a list of four removes the
 * original second and fourth entries.
 */
package dravazo;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;

public final class ChartElementRemover implements Consumer {
   // selects which element type the target is and which list to remove from
   public final int mode;
   /**
    * Typed as the shared XMLBeans base so one field can hold any of the thirty list owners; its
    * runtime class must agree with mode.
    */
   public final XmlComplexContentImpl target;

   public ChartElementRemover(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object loc) {
      // Unboxing happens before the switch, so a null index throws NullPointerException and no
      // list is changed; the index must be below the count ChartElementCounter gives for the same
      // target and mode.
      int location = (int) loc;
      // A mode paired with the wrong target class throws ClassCastException at the cast, before
      // anything is removed.
      switch(this.mode) {
         case 0:
            ((CTCustSplitImpl) this.target).removeSecondPiePt(location);
            break;
         case 1:
            ((CTDLblsImpl) this.target).removeDLbl(location);
            break;
         // Modes 2, 6 and 7 each remove a whole series, from doughnut, 3D pie and pie charts
         // respectively.
         case 2:
            ((CTDoughnutChartImpl) this.target).removeSer(location);
            break;
         // Modes 3 and 18 both remove ext entries, but from extension list classes of two
         // different schemas.
         case 3:
            ((CTExtensionListImpl) this.target).removeExt(location);
            break;
         case 4:
            ((CTLegendImpl) this.target).removeLegendEntry(location);
            break;
         // Modes 5 and 10 remove cached pt entries from numeric and string data respectively.
         case 5:
            ((CTNumDataImpl) this.target).removePt(location);
            break;
         case 6:
            ((CTPie3DChartImpl) this.target).removeSer(location);
            break;
         case 7:
            ((CTPieChartImpl) this.target).removeSer(location);
            break;
         case 8:
            ((CTPieSerImpl) this.target).removeDPt(location);
            break;
         case 9:
            ((CTRadarSerImpl) this.target).removeDPt(location);
            break;
         case 10:
            ((CTStrDataImpl) this.target).removePt(location);
            break;
         case 11:
            ((CTConnectionSiteListImpl) this.target).removeCxn(location);
            break;
         case 12:
            ((CTDashStopListImpl) this.target).removeDs(location);
            break;
         case 13:
            ((CTEffectStyleListImpl) this.target).removeEffectStyle(location);
            break;
         case 14:
            ((CTFontCollectionImpl) this.target).removeFont(location);
            break;
         case 15:
            ((CTGeomGuideListImpl) this.target).removeGd(location);
            break;
         case 16:
            ((CTGradientStopListImpl) this.target).removeGs(location);
            break;
         case 17:
            ((CTLineStyleListImpl) this.target).removeLn(location);
            break;
         case 18:
            ((CTOfficeArtExtensionListImpl) this.target).removeExt(location);
            break;
         case 19:
            ((CTPath2DCubicBezierToImpl) this.target).removePt(location);
            break;
         case 20:
            ((CTPath2DListImpl) this.target).removePath(location);
            break;
         // Mode 21 removes one grid column element, mode 22 a whole table row and mode 23 one cell
         // of a single row; removing a grid column leaves the cells in each row as they are.
         case 21:
            ((CTTableGridImpl) this.target).removeGridCol(location);
            break;
         case 22:
            ((CTTableImpl) this.target).removeTr(location);
            break;
         case 23:
            ((CTTableRowImpl) this.target).removeTc(location);
            break;
         case 24:
            ((CTTableStyleListImpl) this.target).removeTblStyle(location);
            break;
         case 25:
            ((CTTextBodyImpl) this.target).removeP(location);
            break;
         case 26:
            ((CTTextTabStopListImpl) this.target).removeTab(location);
            break;
         case 27:
            ((CTPropertiesImpl) this.target).removeProperty(location);
            break;
         case 28:
            ((CTDImpl) this.target).removeE(location);
            break;
         // Every mode outside 0 to 28, negatives included, removes from a math CTMCSImpl target.
         default:
            ((CTMCSImpl) this.target).removeMc(location);

      }

   }
}
