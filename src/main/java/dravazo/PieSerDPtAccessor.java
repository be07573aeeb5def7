/*
 * Gets a pie series data point at an index or inserts a new one there, returning it; mode 0 reads,
 * all others insert.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;

public final class PieSerDPtAccessor implements Function {
   // 0 reads an existing data point, anything else inserts a new one
   public final int mode;
   public final CTPieSerImpl target;

   public PieSerDPtAccessor(CTPieSerImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            return this.target.getDPtArray(location);
         default:
            // ChartElementCounter mode 8 gives the count that bounds readable indexes; this branch
            // returns the new data point for the caller to fill in.
            return this.target.insertNewDPt(location);
      }
   }

}
