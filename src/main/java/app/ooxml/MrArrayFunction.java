/*
 * Gives index-based access to the mr children of a CTMImpl: mode 0 returns the element at the
 * index, and any other mode inserts a new one there and returns it.
 */
package app.ooxml;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;

public final class MrArrayFunction implements Function
{
    public final int mode;
    public final CTMImpl impl;
    public MrArrayFunction(CTMImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final Object apply(Object i)
    {
        switch(mode)
        {
            case 0:return impl.getMrArray((int)i);
            default:return impl.insertNewMr((int)i);
        }
    }
}
