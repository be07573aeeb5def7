/*
 * Declares a Retrofit GET of update.json, parsed into UpdateMetadata.
 */
package com.braribex.idstudio.update.data

import retrofit2.http.GET

interface UpdateApi {
    @GET("update.json")
    suspend fun getUpdateMetadata(): UpdateMetadata
}
