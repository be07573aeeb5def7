package org.apache.xmlbeans.impl.schema;

/**
 * Throws an IllegalStateException whose message joins the given parts.
 */
public final class StateErrorThrower {
    /**
     * The parts are joined with no separator, so the message reads as the message followed
     * directly by op and both refs.
     */
    public static void throwIllegalState(String message, int op, Object ref1, Object ref2) {
        throw new IllegalStateException(message + op + ref1 + ref2);
    }
}
