/*
 * Reply from the Google exchange: a session token and profile fields, where photo_url may be null.
 */
package com.braribex.idstudio.auth.data.remote

data class GoogleAuthResponse(val token: String, val email: String, val name: String, val photo_url: String?)
