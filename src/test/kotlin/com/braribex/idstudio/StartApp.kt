package com.braribex.idstudio

import com.braribex.idstudio.testing.advance
import com.braribex.idstudio.testing.currentScreen
import com.braribex.idstudio.testing.launchApp
import com.braribex.idstudio.testing.screenshot
import com.braribex.idstudio.testing.startServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): starts the app under Robolectric as Android starts it, with
 * the stub server, and for ten seconds saves a screenshot of each screen it shows under
 * target/screenshots.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startServer()
        try {
            val activity = launchApp()
            var shown: String? = null
            // 40 rounds of 250 ms of frames make the ten seconds.
            repeat(40) {
                val screen = currentScreen()
                if (screen != null && screen != shown) {
                    // A new screen gets half a second of frames to settle before its shot.
                    advance(500)
                    // The file name keeps the route up to its first '?' or '/', so
                    // "force_update?apkUrl=…" saves as start-force_update.
                    println("screen $screen: ${activity.screenshot("start-" + screen.substringBefore('?').substringBefore('/'))}")
                    shown = screen
                }
                advance(250)
            }
        } finally {
            // Stopped even when the launch or a screenshot throws.
            server.stop()
        }
    }
}
