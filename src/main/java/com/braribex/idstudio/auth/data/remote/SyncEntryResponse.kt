/*
 * One uploaded entry returned by getEntries, where sync_id may be null and payload_json is a
 * free-form key/value map.
 */
package com.braribex.idstudio.auth.data.remote

data class SyncEntryResponse(
    val id: Long,
    val sync_id: String?,
    val school_name: String,
    val user_email: String,
    val class_name: String,
    val payload_json: Map<String, Any>,
    val uploaded_at: Long
)
