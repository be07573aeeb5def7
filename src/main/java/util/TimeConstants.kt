package util

/**
 * Local edit times are stamped this far ahead of the device clock (milliseconds), so that a field
 * edited here is newer than the copy the server last sent for it in the per-field merge.
 */
object TimeConstants {
    const val TIMESTAMP_FUTURE_OFFSET_MS: Long = 1_000L
}
