/*
 * Sync state that carries only a message. Equality and hash depend on the message alone, and
 * toString always prints a null cause.
 */
package app.sync;

public final class FatalFailure extends SyncState {
    public final String message;

    public FatalFailure(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FatalFailure)) {
            return false;
        }
        // A null message makes equals and hashCode throw NullPointerException.
        String str = ((FatalFailure) obj).message;
        return this.message.equals(str);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "FatalFailure(message=" + this.message + ", cause=null)";
    }
}
