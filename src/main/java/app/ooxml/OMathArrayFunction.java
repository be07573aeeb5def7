/*
 * Reads or inserts a child of a CTOMathImpl at an index given as a boxed Integer, with the mode
 * picking the element kind and the action.
 */
package app.ooxml;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class OMathArrayFunction implements Function
{
    public final int mode;
    public final CTOMathImpl impl;
    public OMathArrayFunction(CTOMathImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final Object apply(Object i)
    {
        switch(mode)
        {
            // Modes 0 and 1 only insert. From 2 on, each even mode gets an existing element and
            // the following odd mode inserts a new one of the same kind, such as 6 and 7 for func.
            case 0:return impl.insertNewD((int)i);
            case 1:return impl.insertNewCustomXmlDelRangeStart((int)i);
            case 2:return impl.getSSubArray((int)i);
            case 3:return impl.insertNewSSub((int)i);
            case 4:return impl.getMoveToRangeEndArray((int)i);
            case 5:return impl.insertNewMoveToRangeEnd((int)i);
            case 6:return impl.getFuncArray((int)i);
            case 7:return impl.insertNewFunc((int)i);
            case 8:return impl.getPermEndArray((int)i);
            default:return impl.insertNewPermEnd((int)i);
        }
    }
}
