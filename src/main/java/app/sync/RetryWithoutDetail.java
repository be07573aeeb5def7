package app.sync;

/**
 * Stateless retry signal; compare against the shared INSTANCE.
 */
public final class RetryWithoutDetail extends SyncState {
    public static final RetryWithoutDetail INSTANCE = new RetryWithoutDetail();
}
