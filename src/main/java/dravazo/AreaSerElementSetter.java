/*
 * Replaces one error bar or one data point of an area chart series at a caller-given index, with
 * mode choosing the list and the element cast to match it.
 */
package dravazo;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTErrBars;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;

public final class AreaSerElementSetter implements BiConsumer {
   // 0 sets an error bar, anything else sets a data point
   public final int mode;
   public final CTAreaSerImpl target;

   public AreaSerElementSetter(CTAreaSerImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object loc, Object elm) {
      // Unboxing comes first, so a null index throws NullPointerException, and an element of the
      // wrong type for the mode throws ClassCastException before any list changes.
      int location = (int) loc;
      switch(this.mode) {
         case 0:
            this.target.setErrBarsArray(location, (CTErrBars)elm);
            break;
         default:
            this.target.setDPtArray(location, (CTDPt)elm);
      }
   }
}
