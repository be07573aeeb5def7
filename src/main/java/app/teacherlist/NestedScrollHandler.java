/*
 * Shows or hides content from vertical pre-scroll deltas. A delta below -10 sets both states
 * false, a delta above 10 sets only visibleState true, and no scroll is consumed. The secondary
 * state is never set back to true here.
 */
package app.teacherlist;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class NestedScrollHandler implements NestedScrollConnection {
    public final MutableState secondaryVisibleState;
    public final MutableState visibleState;

    public NestedScrollHandler(MutableState mutableState, MutableState mutableState2) {
        this.visibleState = mutableState;
        this.secondaryVisibleState = mutableState2;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // the low 32 bits of the packed offset hold the vertical delta
        float deltaY = Float.intBitsToFloat((int) (available & 4294967295L));
        MutableState mutableState = this.visibleState;
        if (deltaY < -10.0f) {
            Boolean bool = Boolean.FALSE;
            mutableState.setValue(bool);
            this.secondaryVisibleState.setValue(bool);
        } else if (Float.intBitsToFloat((int) (available & 4294967295L)) > 10.0f) {
            mutableState.setValue(Boolean.TRUE);
        }
        return Offset.Companion.getZero_F1C5BW0();
    }
}
