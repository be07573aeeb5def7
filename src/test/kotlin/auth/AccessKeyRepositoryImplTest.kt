/*
 * Checks how AccessKeyRepositoryImpl turns a server's refusal of a key into a failed Result
 * without granting access. A session is first created on IdStudioServer and saved in
 * AuthSessionStore, so the HTTP client built from that store has a session. Two repositories then
 * share the store: one asks IdStudioServer, which answers valid=false, and one asks a bare
 * HttpServer that answers only with status codes.
 */
package auth

import android.app.Application
import com.braribex.idstudio.auth.data.remote.GoogleAuthRequest
import com.braribex.idstudio.di.NetworkModule
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AuthSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.IdStudioServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessKeyRepositoryImplTest {
    /**
     * Port 0 lets the system pick a free port, which baseUrl carries.
     */
    private val server = IdStudioServer(0).start()

    // The stand-in refuses with valid=false; this one answers 403 for the key REVOKED, else 404.
    private val statusServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The "/" context catches every path, so the route the API posts to doesn't matter here.
        createContext("/") { exchange ->
            val revoked = "REVOKED" in exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(if (revoked) 403 else 404, -1)
            exchange.close()
        }
        start()
    }
    private val store = AuthSessionStore(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        server.stop()
        statusServer.stop(0)
        // The property is read when a client is built, so it is cleared to keep this test's
        // address out of later ones.
        System.clearProperty("idstudio.server.url")
    }

    private fun api(url: String): com.braribex.idstudio.auth.data.remote.IdStudioApi {
        System.setProperty("idstudio.server.url", url)
        // The only address given to this chain is the property set just above, so each call
        // returns an API bound to its own URL.
        return NetworkModule.provideIdStudioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(store)))
    }

    @Test
    fun serverRefusalsFailTheKeyAndGrantNothing() = runBlocking<Unit> {
        store.clearPreferences()
        val claims = """{"email":"teacher@example.com","name":"Test Teacher"}"""
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        val token = api(server.baseUrl).authenticateWithGoogle(GoogleAuthRequest(idToken)).token
        store.signIn(AuthSession(true, token, "teacher@example.com", "Test Teacher", "teacher@example.com"))
        // DataStore writes reach the flows asynchronously, so the test waits until the saved token
        // shows before using it.
        withTimeout(5_000) { store.sessionState.first { it?.token == token } }

        val stub = AccessKeyRepositoryImpl(api(server.baseUrl), store)
        // A valid=false answer becomes IllegalArgumentException, not one of the key exceptions.
        assertTrue(stub.validateKey("ANY-KEY").exceptionOrNull() is IllegalArgumentException)
        stub.syncRemoteKeyToLocal("ANY-KEY")
        assertFalse(store.hasAccessKey.first())

        // Retrofit requires a base URL ending in "/".
        val other = AccessKeyRepositoryImpl(api("http://127.0.0.1:${statusServer.address.port}/"), store)
        // 403 maps to RevokedKeyException and 404 to ExpiredKeyException.
        assertTrue(other.validateKey("REVOKED").exceptionOrNull() is RevokedKeyException)
        assertTrue(other.validateKey("OLD-KEY").exceptionOrNull() is ExpiredKeyException)
    }
}
