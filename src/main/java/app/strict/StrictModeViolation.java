/*
 * Exception recording which fragment broke a strict-mode rule.
 */
package app.strict;

import androidx.fragment.app.Fragment;

public final class StrictModeViolation extends RuntimeException {
    public final Fragment fragment;

    public StrictModeViolation(Fragment fragment, String violationType) {
        super(violationType);
        // A null fragment throws NullPointerException here.
        fragment.getClass();
        this.fragment = fragment;
    }
}
