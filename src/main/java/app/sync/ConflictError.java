/*
 * Sync state for a conflict whose rejected-field list is always the empty list, so all instances
 * are equal, hash to 1 and print as Conflict(rejectedFields=[]).
 */
package app.sync;

public final class ConflictError extends SyncState {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConflictError) {
                kotlin.collections.EmptyList rejectedFields = kotlin.collections.EmptyList.INSTANCE;
                // Both sides of this comparison are the same empty list, so any other
                // ConflictError counts as equal.
                if (rejectedFields.equals(rejectedFields)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "Conflict(rejectedFields=" + kotlin.collections.EmptyList.INSTANCE + ")";
    }
}
