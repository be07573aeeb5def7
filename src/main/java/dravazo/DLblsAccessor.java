/*
 * Gets the data label at an index or inserts a new one there, returning the element either way;
 * mode 0 reads and every other mode inserts.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;

public final class DLblsAccessor implements Function {
   // 0 reads an existing label, anything else inserts a new one
   public final int mode;
   public final CTDLblsImpl target;

   public DLblsAccessor(CTDLblsImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            // Reading needs an index below the count that ChartElementCounter mode 1 reports for
            // the same target.
            return this.target.getDLblArray(location);
         default:
            return this.target.insertNewDLbl(location);
      }
   }

}
