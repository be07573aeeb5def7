/*
 * Request body that carries a Google ID token to the api/auth/google exchange.
 */
package com.braribex.idstudio.auth.data.remote

data class GoogleAuthRequest(val idToken: String)
