/*
 * Builds a violation for a fragment reused with an earlier id and logs it at debug level. It then
 * looks up a policy by walking the fragment chain linked through w0; that lookup returns
 * defaultPolicy whatever it visits.
 */
package app.strict;

import android.util.Log;

import androidx.fragment.app.i0;
import androidx.fragment.app.o_2;

public abstract class FragmentStrictModes {
    public static final StrictModePolicy defaultPolicy = StrictModePolicy.LAX;


    /**
     * The walk stops once w0 is null, and a null fragment returns defaultPolicy at once.
     */
    public static StrictModePolicy findPolicy(o_2 fragment) {
        while (fragment != null) {
            if (fragment.u0 != null && fragment.m0) {
                fragment.i();
            }
            fragment = fragment.w0;
        }
        return defaultPolicy;
    }

    public static void logViolation(StrictModeViolation violation) {
        if (i0.F(3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.getClass().getName(), violation);
        }
    }

    public static final void reportReuseViolation(o_2 fragment, String previousFragmentId) {
        // A null id throws NullPointerException here, before anything is logged.
        previousFragmentId.getClass();
        StrictModeViolation violation = new StrictModeViolation(fragment,
                "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);

        logViolation(violation);
        StrictModePolicy policy = findPolicy(fragment);

        policy.getClass();
    }

}
