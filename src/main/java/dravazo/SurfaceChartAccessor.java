/*
 * Reads or inserts an axis id or series of a surface chart at an index and returns that element;
 * modes 0 and 1 read and insert axis ids, 2 reads a series, and any other mode inserts a series.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;

public final class SurfaceChartAccessor implements Function {
   // selects get or insert on the axis id or series list
   public final int mode;
   public final CTSurfaceChartImpl target;

   public SurfaceChartAccessor(CTSurfaceChartImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      int location = (int) loc;
      // Modes above 2 and every negative mode insert a new series, adding an element rather than
      // reading one.
      switch(this.mode) {
         case 0:
            return this.target.getAxIdArray(location);
         case 1:
            return this.target.insertNewAxId(location);
         case 2:
            return this.target.getSerArray(location);
         default:
            return this.target.insertNewSer(location);
      }
   }

}
