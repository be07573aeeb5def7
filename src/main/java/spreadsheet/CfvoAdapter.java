/*
 * Exposes the cfvo list of one icon set as a Function of an Integer position. Mode 0 returns the
 * element already at that position; any other mode inserts a new element there and returns it.
 */
package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;

public final class CfvoAdapter implements Function
{
    public final int mode;
    public final CTIconSetImpl target;

    public CfvoAdapter(CTIconSetImpl target, int mode)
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

                return this.target.getCfvoArray(((Integer)index).intValue());
            default:

                return this.target.insertNewCfvo(((Integer)index).intValue());
        }
    }
}
