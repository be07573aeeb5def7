/*
 * Gets or inserts a second-pie point entry of a custom split at an index and returns it; mode 0
 * reads and every other mode inserts a new entry there.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;

public final class CustSplitPtAccessor implements Function {
   // 0 reads an existing point, anything else inserts a new one
   public final int mode;
   public final CTCustSplitImpl target;

   public CustSplitPtAccessor(CTCustSplitImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      // A null index throws NullPointerException when unboxed here.
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            return this.target.getSecondPiePtArray(location);
         default:
            return this.target.insertNewSecondPiePt(location);
      }
   }

}
