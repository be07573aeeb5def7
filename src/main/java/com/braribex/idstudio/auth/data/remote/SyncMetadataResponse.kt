/*
 * Reply from getMetadata, with the same schema strings and lock flag as the request.
 */
package com.braribex.idstudio.auth.data.remote

data class SyncMetadataResponse(
    val teacherSchemaJson: String,
    val studentSchemaJson: String = "[]",
    val isSchemaLocked: Boolean = false
)
