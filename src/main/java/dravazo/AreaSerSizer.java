/*
 * Reports the length of the error bar, data point or trendline list of an area chart series, boxed
 * as an Integer and read fresh on each call.
 */
package dravazo;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;

public final class AreaSerSizer implements Supplier {
   // 0 counts error bars, 1 data points, anything else trendlines
   public final int mode;
   public final CTAreaSerImpl target;

   public AreaSerSizer(CTAreaSerImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object get() {
      switch(this.mode) {
         case 0:
            return this.target.sizeOfErrBarsArray();
         case 1:
            return this.target.sizeOfDPtArray();
         default:
            return this.target.sizeOfTrendlineArray();
      }
   }
}
