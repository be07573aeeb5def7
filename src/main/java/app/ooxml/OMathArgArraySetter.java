/*
 * Replaces the child at a given index of a CTOMathArgImpl with a supplied element. The mode
 * chooses which list is written: 0 for sSub, 1 for the move-from range start, 2 for oMath, and
 * anything else for customXml.
 */
package app.ooxml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSub;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

public final class OMathArgArraySetter implements BiConsumer
{
    public final int mode;
    public final CTOMathArgImpl impl;
    public OMathArgArraySetter(CTOMathArgImpl impl, int mode)
    {
        this.mode=mode;
        this.impl=impl;
    }
    @Override
    public final void accept(Object i, Object e)
    {
        switch(mode)
        {
            case 0:impl.setSSubArray((int)i, (CTSSub)e);break;
            case 1:impl.setCustomXmlMoveFromRangeStartArray((int)i, (CTTrackChange)e);break;
            case 2:impl.setOMathArray((int)i, (CTOMath)e);break;
            default:impl.setCustomXmlArray((int)i, (CTCustomXmlRun)e);
        }
    }
}
