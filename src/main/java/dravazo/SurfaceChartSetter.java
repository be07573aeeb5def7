/*
 * Replaces the axis id or the series at an index of a surface chart with a supplied element; mode
 * 0 targets axis ids and every other mode the series list.
 */
package dravazo;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTSurfaceSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;

public final class SurfaceChartSetter implements BiConsumer {
   // 0 sets an axis id, anything else sets a series
   public final int mode;
   public final CTSurfaceChartImpl target;

   public SurfaceChartSetter(CTSurfaceChartImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object loc, Object elm) {
      // The element is cast to suit the chosen list, so a series passed with mode 0, or an axis id
      // with any other mode, throws ClassCastException and nothing is replaced.
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            this.target.setAxIdArray(location, (CTUnsignedInt)elm);
            break;
         default:
            this.target.setSerArray(location, (CTSurfaceSer)elm);
      }
   }
}
