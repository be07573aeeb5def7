/*
 * Wraps the single access key string as the request body for key validation.
 */
package com.braribex.idstudio.auth.data.remote

data class ValidateKeyRequest(
    val accessKey: String
)
