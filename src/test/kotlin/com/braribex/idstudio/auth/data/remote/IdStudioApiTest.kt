/*
 * Exercises the Retrofit IdStudioApi against a local IdStudioServer over real HTTP with Gson, with
 * no Android runtime. Each test signs in first for a bearer token, pushes entries as multipart
 * parts (school, class, sync id, a JSON payload, images) through push(), and reads them back with
 * getEntries. The cases cover a photo kept across pushes, the tombstone a class deletion leaves,
 * and the key check's refusal and session requirement.
 */
package com.braribex.idstudio.auth.data.remote

import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.IdStudioServer

class IdStudioApiTest {
    private val server = IdStudioServer(0).start()
    /**
     * The same client serves Retrofit and the direct image download, which IdStudioApi has no
     * method for.
     */
    private val client = OkHttpClient()
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(IdStudioApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Returns the token already prefixed with "Bearer ", ready for the API's Authorization
     * parameter.
     */
    private suspend fun signIn(): String {
        val claims = """{"email":"teacher@example.com","name":"Test Teacher"}"""
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        return "Bearer " + api.authenticateWithGoogle(GoogleAuthRequest(idToken)).token
    }

    /**
     * The school, class and sync id go as text parts with no media type; only the payload is
     * marked as JSON.
     */
    private suspend fun push(token: String, syncId: String, className: String, payload: String, images: List<MultipartBody.Part>) =
        api.uploadEntry(
            token, "Green School".toRequestBody(), className.toRequestBody(), syncId.toRequestBody(),
            payload.toRequestBody("application/json".toMediaType()), images
        )

    @Test
    fun pushedEntryComesBackWithItsPhoto() = runBlocking {
        val token = signIn()
        val photo = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        // The part name "images" and a file name containing a space; the download below has to
        // URL-encode that space as %20.
        val image = MultipartBody.Part.createFormData("images", "photo 1.png", photo.toRequestBody("image/png".toMediaType()))
        assertTrue(push(token, "s1", "5A", """{"STUDENT_NAME":"Asha","PHOTO":"photo 1.png"}""", listOf(image)).success)
        // A later push without an image keeps the stored photo.
        push(token, "s1", "5A", """{"STUDENT_NAME":"Asha K","PHOTO":"photo 1.png"}""", emptyList())

        // single() proves the second push under sync id s1 updated that entry instead of adding
        // one.
        val entry = api.getEntries(token, "Green School").entries.single()
        assertEquals("Asha K", entry.payload_json["STUDENT_NAME"])
        // The server lists the stored file under uploadedFiles, even though the second push sent
        // no image.
        assertEquals(listOf("photo 1.png"), entry.payload_json["uploadedFiles"])
        val request = Request.Builder().url(server.baseUrl + "uploads/images/photo%201.png").header("Authorization", token).build()
        // The downloaded bytes must match the uploaded ones exactly.
        assertArrayEquals(photo, client.newCall(request).execute().use { it.body!!.bytes() })
    }

    @Test
    fun classDeleteLeavesTombstone() = runBlocking {
        val token = signIn()
        push(token, "s1", "5A", """{"STUDENT_NAME":"Asha"}""", emptyList())
        push(token, "s2", "6B", """{"STUDENT_NAME":"Ravi"}""", emptyList())
        api.deleteClass(token, "Green School", "5A")

        val pulled = api.getEntries(token, "Green School")
        // The deletion shows up as an extra entry whose payload holds _deletedClass.
        val tombstone = pulled.entries.single { it.payload_json["_deletedClass"] != null }
        assertEquals("5A", tombstone.payload_json["_deletedClass"])
        // Only s2 of class 6B remains as a live entry.
        assertEquals(listOf("s2"), (pulled.entries - tombstone).map { it.sync_id })
        // The deleted class's entry s1 is reported by sync id instead.
        assertEquals(listOf("s1"), pulled.deleted_sync_ids)
    }

    @Test
    fun keyCheckRefusesAndWantsSession() = runBlocking {
        val token = signIn()
        // Even with a valid session, the key check answers valid=false.
        assertFalse(api.validateAccessKey(token, ValidateKeyRequest("ANY-KEY")).valid)
        val refused = runCatching { api.validateAccessKey("Bearer unknown", ValidateKeyRequest("ANY-KEY")) }
        // Retrofit raises HttpException for the non-2xx answer, so the code can be read from it.
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())
    }
}
