/*
 * Key validation reply: a validity flag, the school name and an expiry as a Long.
 */
package com.braribex.idstudio.auth.data.remote

data class ValidateKeyResponse(
    val valid: Boolean,
    val schoolName: String,
    val expiresAt: Long
)
