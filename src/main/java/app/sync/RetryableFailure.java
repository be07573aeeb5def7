/*
 * Sync state that pairs a message with the Exception behind it. Two instances are equal only when
 * both the message and the cause are equal.
 */
package app.sync;

public final class RetryableFailure extends SyncState {
    public final String message;
    public final Exception cause;

    public RetryableFailure(String str, Exception exception) {
        this.message = str;
        this.cause = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryableFailure)) {
            return false;
        }
        RetryableFailure retryableFailure = (RetryableFailure) obj;
        // Exception does not override Object.equals, so causes match only when they are the same
        // object, unless a subclass overrides equals.
        return this.message.equals(retryableFailure.message) && this.cause.equals(retryableFailure.cause);
    }

    @Override
    public final int hashCode() {
        // A message hash of 2 and a cause hash of 5 give 5 + 62 = 67.
        return this.cause.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RetryableFailure(message=" + this.message + ", cause=" + this.cause + ")";
    }
}
