/*
 * Counts the children in one repeated list of a chart, drawing, custom-properties or math XML
 * object, returning the count boxed as an Integer. The mode picks both the concrete class the
 * target is cast to and the list counted, so one class covers thirty list kinds. The numbering
 * matches ChartElementRemover case for case, so a counter and a remover built with the same target
 * and mode work on the same list; for example, mode 22 on a table with three rows returns 3, and
 * after that remover deletes index 1 it returns 2.
 */
package dravazo;

import java.util.function.Supplier;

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

public final class ChartElementCounter implements Supplier {
   // selects which element type the target is and which list to count
   public final int mode;
   /**
    * Held as the shared XMLBeans base type, so its real class must match the mode; nothing checks
    * this until get() casts it.
    */
   public final XmlComplexContentImpl target;

   public ChartElementCounter(XmlComplexContentImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object get() {
      // A mode paired with the wrong target class throws ClassCastException at the cast, and the
      // count is read on every call, so it follows inserts and removals made between calls.
      switch(this.mode) {
         case 0:
            return ((CTCustSplitImpl) this.target).sizeOfSecondPiePtArray();
         case 1:
            return ((CTDLblsImpl) this.target).sizeOfDLblArray();
         // Modes 2, 6 and 7 all count series, but on doughnut, 3D pie and pie charts, each needing
         // its own target class.
         case 2:
            return ((CTDoughnutChartImpl) this.target).sizeOfSerArray();
         // Modes 3 and 18 both count ext entries, but on two different extension list classes from
         // the chart and main drawing schemas, so they are not interchangeable.
         case 3:
            return ((CTExtensionListImpl) this.target).sizeOfExtArray();
         case 4:
            return ((CTLegendImpl) this.target).sizeOfLegendEntryArray();
         // Modes 5 and 10 both count pt entries, on numeric and string data caches respectively.
         case 5:
            return ((CTNumDataImpl) this.target).sizeOfPtArray();
         case 6:
            return ((CTPie3DChartImpl) this.target).sizeOfSerArray();
         case 7:
            return ((CTPieChartImpl) this.target).sizeOfSerArray();
         case 8:
            return ((CTPieSerImpl) this.target).sizeOfDPtArray();
         case 9:
            return ((CTRadarSerImpl) this.target).sizeOfDPtArray();
         case 10:
            return ((CTStrDataImpl) this.target).sizeOfPtArray();
         case 11:
            return ((CTConnectionSiteListImpl) this.target).sizeOfCxnArray();
         case 12:
            return ((CTDashStopListImpl) this.target).sizeOfDsArray();
         case 13:
            return ((CTEffectStyleListImpl) this.target).sizeOfEffectStyleArray();
         case 14:
            return ((CTFontCollectionImpl) this.target).sizeOfFontArray();
         case 15:
            return ((CTGeomGuideListImpl) this.target).sizeOfGdArray();
         case 16:
            return ((CTGradientStopListImpl) this.target).sizeOfGsArray();
         case 17:
            return ((CTLineStyleListImpl) this.target).sizeOfLnArray();
         case 18:
            return ((CTOfficeArtExtensionListImpl) this.target).sizeOfExtArray();
         // Mode 19 counts the points of a cubic Bezier path segment.
         case 19:
            return ((CTPath2DCubicBezierToImpl) this.target).sizeOfPtArray();
         case 20:
            return ((CTPath2DListImpl) this.target).sizeOfPathArray();
         case 21:
            return ((CTTableGridImpl) this.target).sizeOfGridColArray();
         case 22:
            return ((CTTableImpl) this.target).sizeOfTrArray();
         case 23:
            return ((CTTableRowImpl) this.target).sizeOfTcArray();
         case 24:
            return ((CTTableStyleListImpl) this.target).sizeOfTblStyleArray();
         case 25:
            return ((CTTextBodyImpl) this.target).sizeOfPArray();
         case 26:
            return ((CTTextTabStopListImpl) this.target).sizeOfTabArray();
         case 27:
            return ((CTPropertiesImpl) this.target).sizeOfPropertyArray();
         case 28:
            return ((CTDImpl) this.target).sizeOfEArray();
         // Every mode outside 0 to 28, negatives included, lands here and needs a math CTMCSImpl
         // target, so a stray mode most often shows up as a ClassCastException here.
         default:
            return ((CTMCSImpl) this.target).sizeOfMcArray();

      }
   }
}
