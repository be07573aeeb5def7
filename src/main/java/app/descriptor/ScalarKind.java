/*
 * Defines two shared ScalarKind constants, both built with argument 8, so the argument cannot tell
 * them apart.
 */
package app.descriptor;

import com.google.android.gms.internal.auth.p0_2;

public final class ScalarKind extends p0_2 {
    public static final ScalarKind ONE = new ScalarKind(8);
    public static final ScalarKind TWO = new ScalarKind(8);

    public ScalarKind(int i) {
        super(i);
    }
}
