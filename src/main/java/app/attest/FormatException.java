/*
 * Checked exception carrying only a message, thrown by FormatType.fromString.
 */
package app.attest;

public final class FormatException extends Exception {
    public FormatException(String str) {
        super(str);
    }
}
