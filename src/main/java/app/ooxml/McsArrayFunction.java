/*
 * Gives index-based access to the mc children of a CTMCSImpl: mode 0 returns the element at the
 * index, and any other mode inserts a new one there and returns it.
 */
package app.ooxml;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;

public final class McsArrayFunction implements Function
{
    public final int mode;
    public final CTMCSImpl impl;
    public McsArrayFunction(CTMCSImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final Object apply(Object i)
    {
        switch(mode)
        {
            case 0:return impl.getMcArray((int)i);
            default:return impl.insertNewMc((int)i);
        }
    }
}
