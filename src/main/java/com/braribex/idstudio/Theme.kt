package com.braribex.idstudio

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.foundation.contextmenu.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.project.repository.AccentColor
import app.project.repository.ThemeMode

/**
 * The app theme: light or dark by the theme mode (AMOLED is dark on black), primary colour by the
 * accent preset; SYSTEM takes the device's colours where the platform has them. The app draws
 * edge to edge, the system bars' icons following the theme.
 */
@Composable
fun IDStudioTheme(themeMode: ThemeMode, accentColor: AccentColor, content: @Composable () -> Unit) {
    // AMOLED picks the dark scheme here, and its black surfaces are applied after the scheme is
    // chosen.
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK, ThemeMode.AMOLED -> true
    }
    val context = LocalContext.current
    val accent = accentColor.color
    var colorScheme = when {
        // A preset accent takes priority over the device's dynamic colours.
        accent != null -> {
            // Black text on light accents, white on dark ones. Yellow 0xFFFFEB3B has a luminance
            // of about 0.81, so it gets black; blue 0xFF2196F3 has about 0.29, so it gets white.
            val onAccent = if (accent.luminance() > 0.5f) Color.Black else Color.White
            if (dark) darkColorScheme(primary = accent, onPrimary = onAccent) else lightColorScheme(primary = accent, onPrimary = onAccent)
        }
        // Dynamic colours exist only from Android 12 (API 31). Older devices get the default
        // schemes.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        else -> if (dark) darkColorScheme() else lightColorScheme()
    }
    if (themeMode == ThemeMode.AMOLED) {
        // Applied after the scheme is chosen, so AMOLED blacks out the background even with an
        // accent or dynamic colours.
        colorScheme = colorScheme.copy(background = Color.Black, surface = Color.Black)
    }
    val view = LocalView.current
    // Layout previews run in edit mode with no window, so there are no system bars to style.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar icons follow a switch
        // between light and dark.
        SideEffect(k_2(dark, view, 4))
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/** The accent preset's colour; null for SYSTEM. */
val AccentColor.color: Color?
    get() = when (this) {
        // Null sends IDStudioTheme to dynamic or default colours.
        AccentColor.SYSTEM -> null
        // Each value is ARGB with full alpha.
        AccentColor.BLUE -> Color(0xFF2196F3)
        AccentColor.YELLOW -> Color(0xFFFFEB3B)
        AccentColor.RED -> Color(0xFFF44336)
        AccentColor.PURPLE -> Color(0xFF9C27B0)
        AccentColor.GREEN -> Color(0xFF4CAF50)
        AccentColor.ORANGE -> Color(0xFFFF9800)
        AccentColor.PINK -> Color(0xFFE91E63)
        AccentColor.CYAN -> Color(0xFF00BCD4)
        AccentColor.GREY -> Color(0xFF9E9E9E)
    }
