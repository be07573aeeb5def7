/*
 * Watches vertical scroll deltas before the child scrolls and turns large ones into two Compose
 * state flags, never consuming any scroll itself.
 */
package app.ui.compose;

public final class CollapseOnScrollConnection implements androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    public final androidx.compose.runtime.MutableState<java.lang.Boolean> collapsed;
    public final androidx.compose.runtime.MutableState<java.lang.Boolean> expanded;

    public CollapseOnScrollConnection(androidx.compose.runtime.MutableState<java.lang.Boolean> expanded, androidx.compose.runtime.MutableState<java.lang.Boolean> collapsed) {
        this.expanded = expanded;
        this.collapsed = collapsed;
    }

    // The low 32 bits of the packed offset hold the vertical scroll delta.
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long j, int i) {
        // Deltas below -10 clear both flags, deltas above 10 set only expanded and leave collapsed
        // as it is, and anything from -10 to 10 changes nothing.
        if (java.lang.Float.intBitsToFloat((int) (j & 0xffffffffL)) < -10.0f) {
            this.expanded.setValue(java.lang.Boolean.FALSE);
            this.collapsed.setValue(java.lang.Boolean.FALSE);
        } else if (java.lang.Float.intBitsToFloat((int) (j & 0xffffffffL)) > 10.0f) {
            this.expanded.setValue(java.lang.Boolean.TRUE);
        }
        // Returning zero leaves the whole delta for the child.
        return androidx.compose.ui.geometry.Offset.Companion.getZero_F1C5BW0();
    }
}
