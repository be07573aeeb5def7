/*
 * Presents an ignored-errors list as a Function of an Integer position. Mode 0 returns the entry
 * already stored there; any other mode inserts a new entry at that position and returns it.
 */
package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

public final class IgnoredErrorAdapter implements Function
{
    public final int mode;
    public final CTIgnoredErrorsImpl target;

    public IgnoredErrorAdapter(CTIgnoredErrorsImpl target, int mode)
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

                return this.target.getIgnoredErrorArray(((Integer)index).intValue());
            default:

                return this.target.insertNewIgnoredError(((Integer)index).intValue());
        }
    }
}
