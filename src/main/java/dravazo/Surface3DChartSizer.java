/*
 * Returns, boxed as an Integer, how many axis ids (mode 0) or series (any other mode) a 3D surface
 * chart holds, read fresh on every call.
 */
package dravazo;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartSizer implements Supplier {
   // 0 counts axis ids, anything else counts series
   public final int mode;
   public final CTSurface3DChartImpl target;

   public Surface3DChartSizer(CTSurface3DChartImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object get() {
      // This count bounds the indexes Surface3DChartRemover accepts with the same mode.
      switch(this.mode) {
         case 0:
            return this.target.sizeOfAxIdArray();
         default:
            return this.target.sizeOfSerArray();
      }
   }
}
