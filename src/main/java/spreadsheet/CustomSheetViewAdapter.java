/*
 * Turns a custom sheet views list into a Function of an Integer position. Mode 0 fetches the
 * existing view; any other mode inserts a new view there and returns it. A null argument fails
 * when it is unboxed.
 */
package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;

public final class CustomSheetViewAdapter implements Function
{
    public final int mode;
    public final CTCustomSheetViewsImpl target;

    public CustomSheetViewAdapter(CTCustomSheetViewsImpl target, int mode)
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

                return this.target.getCustomSheetViewArray(((Integer)index).intValue());
            default:

                return this.target.insertNewCustomSheetView(((Integer)index).intValue());
        }
    }
}
