/*
 * Checks UpdateRepository against an IdStudioServer that serves update.json from a temp folder.
 * The update URL system property points the API built by NetworkModule at that server. Each offer
 * rewrites update.json, and the test compares the status returned for each rewrite. With the
 * installed versionCode of 25, an offer of 25 is up to date, 26 optional is OPTIONAL_UPDATE and 26
 * mandatory is FORCE_UPDATE.
 */
package updater

import android.app.Application
import auth.AuthSessionStore
import com.braribex.idstudio.di.NetworkModule
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.IdStudioServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateRepositoryTest {
    private val folder = Files.createTempDirectory("update").toFile()
    /**
     * Port 0 lets the system pick a free port, which baseUrl then reports. The folder is passed as
     * updateFolder, so GET update.json reads the file that offer writes there.
     */
    private val server = IdStudioServer(0, folder).start()

    @After
    fun stop() {
        server.stop()
        folder.deleteRecursively()
        // Clears the property so that later tests in the same JVM do not reach this stopped
        // server.
        System.clearProperty("idstudio.update.url")
    }

    /**
     * apkUrl is built from baseUrl so the forced case can compare the exact URL; the two-item
     * changelog is expected back joined by a newline as the message.
     */
    private fun offer(versionCode: Int, mandatory: Boolean) = File(folder, "update.json").writeText(
        """{"latestVersionCode":$versionCode,"latestVersionName":"2.6.0","apkUrl":"${server.baseUrl}app.apk",""" +
            """"changelog":["Faster sync","New export"],"mandatory":$mandatory}"""
    )

    @Test
    fun installedVersionDecidesAndMandatoryForces() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        // Set before provideUpdateApi is called, so the URL is in place when the API is built.
        System.setProperty("idstudio.update.url", server.baseUrl)
        val api = NetworkModule.provideUpdateApi(NetworkModule.provideOkHttpClient(AuthSessionStore(context)))
        val repository = UpdateRepository(context, api)

        // The manifest's versionCode is 25: the same version is up to date, even when mandatory.
        offer(25, true)
        assertEquals(UpdateStatus.UP_TO_DATE, repository.checkForUpdates().status)

        offer(26, false)
        val optional = repository.checkForUpdates()
        assertEquals(UpdateStatus.OPTIONAL_UPDATE, optional.status)
        assertEquals("Faster sync\nNew export", optional.message)

        offer(26, true)
        // The offer is 26 and mandatory, above the installed 25, so the result is forced, and its
        // metadata carries apkUrl from update.json unchanged.
        val forced = repository.checkForUpdate(false)
        assertEquals(UpdateStatus.FORCE_UPDATE, forced.status)
        assertEquals(server.baseUrl + "app.apk", forced.metadata?.apkUrl)
    }
}
