package app.sync

/**
 * The outcome of one upload (StudentUploader.uploadStudent): RetryWithoutDetail is the success;
 * RetryableFailure, FatalFailure, ConflictError (HTTP 409) and Gone (HTTP 410) the rest.
 */
abstract class SyncState
