package app.lock;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts active blocks on a database; no block is granted once cancelled.
 */
public final class Blocker{
    /**
     * Database whose accesses are blocked; the constructor stores it as given and never checks for
     * null.
     */
    public final RoomDatabase database;

    // Number of active blocks; changed only when synchronized(this).
    public final AtomicInteger blockCount;

    /**
     * Once true, block() refuses every further block, while unblock() still lowers the count.
     */
    public final AtomicBoolean cancelled;

    /**
     * Blocker constructor.
     *
     * @param database the database to block
     */
    public Blocker(
            RoomDatabase database) {

        this.database = database;
        blockCount = new AtomicInteger(0);
        cancelled = new AtomicBoolean(false);
    }

    /**
     * Adds a block unless cancelled.
     *
     * @return true if the block was added.
     */
    public boolean block() {
        // The cancelled check and the increment happen under one lock, so no block can slip in
        // between another thread's check and its update.
        synchronized (this) {
            if (cancelled.get()) {
                return false;
            } else {
                blockCount.incrementAndGet();
                return true;
            }
        }
    }

    // Removes a block; more unblocks than blocks is an error.
    public void unblock() {
        synchronized (this) {
            // The count is decremented before the check, so an unbalanced call leaves it at -1
            // when the exception is thrown.
            blockCount.decrementAndGet();
            if (blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
