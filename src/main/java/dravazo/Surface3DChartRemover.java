/*
 * Removes the axis id or the series at an index from a 3D surface chart; mode 0 picks axis ids,
 * every other mode series.
 */
package dravazo;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartRemover implements Consumer {
   // 0 removes an axis id, anything else removes a series
   public final int mode;
   public final CTSurface3DChartImpl target;

   public Surface3DChartRemover(CTSurface3DChartImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object loc) {
      // Later entries shift down one after removal, so Surface3DChartSizer with the same mode
      // gives the new bound.
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            this.target.removeAxId(location);
            break;
         default:
            this.target.removeSer(location);
      }
   }
}
