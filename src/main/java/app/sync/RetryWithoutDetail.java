package app.sync;

/**
 * The success of an upload (StudentUploader.uploadStudent); compare against the shared INSTANCE.
 */
public final class RetryWithoutDetail extends SyncState {
    public static final RetryWithoutDetail INSTANCE = new RetryWithoutDetail();
}
