/*
 * Reads or inserts one chart or axis element in a plot area's typed lists, returning the element.
 * The mode fixes both the list and the action, and the numbering is not grouped by list: bubble
 * charts read with 0 but insert with 9, while most other types pair a read with the next number as
 * their insert. Doughnut charts at 22 and bar charts, reached by any mode outside 0 to 28, have
 * only reads mapped.
 */
package dravazo;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;

public final class PlotAreaChartAccessor implements Function {
   // selects which chart or axis list is read from or inserted into
   public final int mode;
   public final CTPlotAreaImpl target;

   public PlotAreaChartAccessor(CTPlotAreaImpl target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object apply(Object loc) {
      // The index is unboxed before the switch, so a null index throws NullPointerException
      // whatever the mode.
      int location = (int) loc;
      // Each list is indexed on its own, so index 0 with mode 14 is the first line chart even when
      // charts of other types come before it in the plot area.
      switch(this.mode) {
         case 0:
            return this.target.getBubbleChartArray(location);
         case 1:
            return this.target.getStockChartArray(location);
         case 2:
            return this.target.insertNewStockChart(location);
         case 3:
            return this.target.getBar3DChartArray(location);
         case 4:
            return this.target.insertNewBar3DChart(location);
         case 5:
            return this.target.getValAxArray(location);
         case 6:
            return this.target.insertNewValAx(location);
         case 7:
            return this.target.getCatAxArray(location);
         case 8:
            return this.target.insertNewCatAx(location);
         case 9:
            return this.target.insertNewBubbleChart(location);
         case 10:
            return this.target.getSurfaceChartArray(location);
         case 11:
            return this.target.insertNewSurfaceChart(location);
         case 12:
            return this.target.getRadarChartArray(location);
         case 13:
            return this.target.insertNewRadarChart(location);
         case 14:
            return this.target.getLineChartArray(location);
         case 15:
            return this.target.insertNewLineChart(location);
         case 16:
            return this.target.getPie3DChartArray(location);
         case 17:
            return this.target.insertNewPie3DChart(location);
         case 18:
            return this.target.getDateAxArray(location);
         case 19:
            return this.target.insertNewDateAx(location);
         case 20:
            return this.target.getLine3DChartArray(location);
         case 21:
            return this.target.insertNewLine3DChart(location);
         case 22:
            return this.target.getDoughnutChartArray(location);
         case 23:
            return this.target.getSurface3DChartArray(location);
         case 24:
            return this.target.insertNewSurface3DChart(location);
         case 25:
            return this.target.getScatterChartArray(location);
         case 26:
            return this.target.insertNewScatterChart(location);
         case 27:
            return this.target.getOfPieChartArray(location);
         case 28:
            return this.target.insertNewOfPieChart(location);
         // Any mode outside 0 to 28, negatives included, reads from the bar chart list.
         default:
            return this.target.getBarChartArray(location);
      }
   }

}
