package app.strict;

import androidx.fragment.app.o_2;

/**
 * Unchecked exception naming the fragment that broke a strict-mode rule; the message is the
 * violation text.
 */
public final class StrictModeViolation extends RuntimeException {
    public final o_2 fragment;

    public StrictModeViolation(o_2 fragment, String violationType) {
        super(violationType);
        // Calling getClass() fails fast with NullPointerException when fragment is null.
        fragment.getClass();
        this.fragment = fragment;
    }
}
