package com.braribex.idstudio

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

// A system animator duration scale of zero is treated as a request for reduced motion.
@Composable
fun rememberReducedMotion(): Boolean {
    val context = LocalContext.current
    val scale = remember {
        // Read once per composition lifetime; a settings change takes effect only after this
        // leaves and re-enters composition. A missing setting defaults to 1.0, meaning motion on.
        Settings.Global.getFloat(
            context.contentResolver,
            "animator_duration_scale", 1.0f
        )
    }
    // The comparison is exact: any nonzero scale, 0.5 for example, leaves motion on.
    return scale == 0f
}
