/*
 * Defines four shared MapKind constants. Each passes the same argument 8 to the parent
 * constructor, so that argument alone cannot tell them apart.
 */
package app.descriptor;

import com.google.android.gms.internal.auth.p0_2;

public final class MapKind extends p0_2 {
    public static final MapKind ONE = new MapKind(8);
    public static final MapKind TWO = new MapKind(8);
    public static final MapKind THREE = new MapKind(8);
    public static final MapKind FOUR = new MapKind(8);

    public MapKind(int i) {
        super(i);
    }
}
