/*
 * Upload reply: a success flag plus a nullable submission id, file count and error.
 */
package com.braribex.idstudio.auth.data.remote

data class UploadResponse(
    val success: Boolean,
    val submissionId: Long?,
    val filesReceived: Int?,
    val error: String?
)
