/*
 * Gets the series of a pie chart at an index or inserts a new one there, returning it; mode 0
 * reads and every other mode inserts.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;

public final class PieChartSerAccessor implements Function {
   // 0 reads an existing series, anything else inserts a new one
   public final int mode;
   public final CTPieChartImpl target;

   public PieChartSerAccessor(CTPieChartImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            // Reading needs an index below the count ChartElementCounter mode 7 gives for the same
            // target.
            return this.target.getSerArray(location);
         default:
            return this.target.insertNewSer(location);
      }
   }

}
