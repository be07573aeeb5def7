/*
 * Body of putMetadata; in Kotlin, the student schema defaults to an empty JSON array and the lock
 * to false.
 */
package com.braribex.idstudio.auth.data.remote

data class SyncMetadataRequest(
    val schoolName: String,
    val teacherSchemaJson: String,
    val studentSchemaJson: String = "[]",
    val isSchemaLocked: Boolean = false
)
