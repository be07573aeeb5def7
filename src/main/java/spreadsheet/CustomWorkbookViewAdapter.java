/*
 * Wraps a custom workbook views list as a Function keyed by an Integer position. Mode 0 returns
 * the view at that position, while every other mode, negative ones included, inserts a fresh view
 * there and returns it.
 */
package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class CustomWorkbookViewAdapter implements Function
{
    public final int mode;
    public final CTCustomWorkbookViewsImpl target;

    public CustomWorkbookViewAdapter(CTCustomWorkbookViewsImpl target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index)
    {
        switch(this.mode)
        {
            case 0:

                return this.target.getCustomWorkbookViewArray(((Integer)index).intValue());

            default:

               return this.target.insertNewCustomWorkbookView(((Integer)index).intValue());
        }
    }
}
