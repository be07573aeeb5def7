/*
 * Nested-scroll hook that shows or hides a header and a floating button according to the vertical
 * scroll delta. It never consumes any scroll.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class ScrollVisibilityConnection implements NestedScrollConnection {
    public final MutableState<Boolean> $fabVisible$delegate;
    public final MutableState<Boolean> $headerVisible$delegate;

    public ScrollVisibilityConnection(MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2) {
        this.$headerVisible$delegate = mutableState;
        this.$fabVisible$delegate = mutableState2;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // The low 32 bits of the packed offset hold the vertical component.
        if (Float.intBitsToFloat((int) (available & 4294967295L)) < -10.0f) {
            // A delta below -10 hides both. A delta above 10 shows only the header, so 15 reveals
            // the header but leaves the button hidden. Values from -10 to 10 change nothing.
            this.$headerVisible$delegate.setValue(Boolean.FALSE);
            this.$fabVisible$delegate.setValue(Boolean.FALSE);
        } else if (Float.intBitsToFloat((int) (available & 4294967295L)) > 10.0f) {
            this.$headerVisible$delegate.setValue(Boolean.TRUE);
        }
        // Returning a zero offset consumes none of the scroll, so nested children still receive
        // the full delta.
        return Offset.Companion.getZero_F1C5BW0();
    }
}
