/*
 * Gives a row's c element array a Function interface over an Integer position. Mode 0 gets the
 * existing entry; any other mode inserts a new entry at that position and returns it.
 */
package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;

public final class RowCellAdapter implements Function
{
    public final int mode;
    public final CTRowImpl target;

    public RowCellAdapter(CTRowImpl target, int mode)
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

                return this.target.getCArray(((Integer)index).intValue());
            default:

                return this.target.insertNewC(((Integer)index).intValue());
        }
    }
}
