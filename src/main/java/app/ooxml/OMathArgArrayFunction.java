/*
 * Fetches or inserts a child of a CTOMathArgImpl at an index passed as a boxed Integer. The mode
 * fixed at construction picks the element kind and whether to read or insert.
 */
package app.ooxml;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class OMathArgArrayFunction implements Function
{
    public final int mode;
    public final CTOMathArgImpl impl;
    public OMathArgArrayFunction(CTOMathArgImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final Object apply(Object i)
    {
        switch(mode)
        {
            case 0:return impl.insertNewCustomXmlMoveFromRangeStart((int)i);
            case 1:return impl.insertNewPermEnd((int)i);
            // From mode 2 on, an even mode reads an element and the next odd mode inserts one of
            // the same kind, such as 2 and 3 for oMath; modes 0 and 1 only insert.
            case 2:return impl.getOMathArray((int)i);
            case 3:return impl.insertNewOMath((int)i);
            case 4:return impl.getCustomXmlArray((int)i);
            case 5:return impl.insertNewCustomXml((int)i);
            case 6:return impl.getEqArrArray((int)i);
            case 7:return impl.insertNewEqArr((int)i);
            case 8:return impl.getSSubSupArray((int)i);
            default:return impl.insertNewSSubSup((int)i);
        }
    }
}
