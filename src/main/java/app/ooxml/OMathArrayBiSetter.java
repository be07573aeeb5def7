/*
 * Replaces the child at an index of a CTOMathImpl with a given element. Mode 0 writes the d list,
 * 1 sSub, 2 the move-to range end, and any other value permEnd.
 */
package app.ooxml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTD;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSub;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;

public final class OMathArrayBiSetter implements BiConsumer
{
    public final int mode;
    public final CTOMathImpl impl;
    public OMathArrayBiSetter(CTOMathImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final void accept(Object i, Object e)
    {
        switch(mode)
        {
            case 0:impl.setDArray((int)i, (CTD)e);break;
            case 1:impl.setSSubArray((int)i, (CTSSub)e);break;
            case 2:impl.setMoveToRangeEndArray((int)i, (CTMarkupRange)e);break;
            default:impl.setPermEndArray((int)i, (CTPerm)e);
        }
    }
}
