/*
 * Retrofit service for the backend: it exchanges a Google ID token, validates access keys, and
 * syncs per-school metadata, entries, classes and projects. Every call except the Google exchange
 * takes the Authorization header as a string from the caller, and Retrofit passes it through as
 * given. All methods are suspend functions, so they must be called from a coroutine, and failures
 * come back as thrown exceptions.
 */
package com.braribex.idstudio.auth.data.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IdStudioApi {

    @POST("api/auth/google")
    suspend fun authenticateWithGoogle(@Body request: GoogleAuthRequest): GoogleAuthResponse

    @POST("api/keys/validate")
    suspend fun validateAccessKey(
        @Header("Authorization") token: String,
        @Body request: ValidateKeyRequest
    ): ValidateKeyResponse

    @GET("api/sync/metadata")
    suspend fun getMetadata(
        @Header("Authorization") token: String,
        @Query("schoolName") schoolName: String
    ): SyncMetadataResponse

    @PUT("api/sync/metadata")
    suspend fun putMetadata(
        @Header("Authorization") token: String,
        @Body request: SyncMetadataRequest
    )

    /**
     * Returns the school's current entries together with the sync IDs reported as deleted.
     */
    @GET("api/sync/entries")
    suspend fun getEntries(
        @Header("Authorization") token: String,
        @Query("schoolName") schoolName: String
    ): SyncEntriesPayload

    /**
     * Each text field is its own RequestBody part, named by its annotation. Image parts carry
     * their own names, and an empty list adds no image parts.
     */
    @Multipart
    @POST("api/sync/upload")
    suspend fun uploadEntry(
        @Header("Authorization") token: String,
        @Part("schoolName") schoolName: RequestBody,
        @Part("className") className: RequestBody,
        @Part("syncId") syncId: RequestBody,
        @Part("payload") payload: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): UploadResponse

    /**
     * Retrofit URL-encodes the path values, so a school name with spaces still fits in one
     * segment.
     */
    @DELETE("api/sync/entry/{schoolName}/{syncId}")
    suspend fun deleteEntry(
        @Header("Authorization") token: String,
        @Path("schoolName") schoolName: String,
        @Path("syncId") syncId: String
    )

    /**
     * Unlike deleteEntry, this call sends the school and class as query parameters rather than
     * path segments.
     */
    @DELETE("api/sync/class")
    suspend fun deleteClass(
        @Header("Authorization") token: String,
        @Query("schoolName") schoolName: String,
        @Query("className") className: String
    )

    @DELETE("api/sync/project/{schoolName}")
    suspend fun deleteProject(
        @Header("Authorization") token: String,
        @Path("schoolName") schoolName: String
    )

    /**
     * The old class name goes in the query string and the new name goes in the JSON body.
     */
    @PUT("api/sync/class")
    suspend fun renameClass(
        @Header("Authorization") token: String,
        @Query("schoolName") schoolName: String,
        @Query("oldClassName") oldClassName: String,
        @Body request: RenameClassRequest
    )
}
