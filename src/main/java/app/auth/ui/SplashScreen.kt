/*
 * Shows a splash screen with a pulsing logo and title while SplashViewModel resolves where the
 * user should go, then passes the resolved AuthStep to onNavigate. The destination StateFlow
 * drives both the navigation effect and the bottom progress indicator. A reduced-motion flag stops
 * the pulse by fixing the logo's scale and alpha at 1.
 */
package app.auth.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import auth.AuthStep
import auth.Complete
import com.braribex.idstudio.R
import com.braribex.idstudio.auth.ui.SplashViewModel
import com.braribex.idstudio.rememberReducedMotion

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only onNavigate.
 */
@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
    onNavigate: (AuthStep) -> Unit,
) {
    // collectAsState recomposes this screen whenever the view model publishes a new destination;
    // null means nothing is resolved yet, so the effect below does nothing.
    val destination by model.destination.collectAsState()

    // Navigate as soon as the destination is resolved
    LaunchedEffect(destination) {
        // Keyed on destination, so onNavigate runs once per distinct value, and Complete is passed
        // on like any other destination.
        destination?.let(onNavigate)
    }

    // When true, the graphicsLayer below holds the logo at full size and opacity instead of
    // reading the animated values.
    val reduceMotion = rememberReducedMotion()

    // Pulsing scale and alpha for the logo
    val infiniteTransition = rememberInfiniteTransition(label = "splash_pulse")
    // Scale moves linearly from 0.92 to 1.08 over 1200 ms and back, so one full pulse takes 2400
    // ms and the logo varies about 8% either side of its natural size.
    val iconScale by infiniteTransition.animateFloat(
        initialValue  = 0.92f,
        targetValue   = 1.08f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "icon_scale",
    )
    // Alpha runs the same 1200 ms linear reverse cycle on the same transition, so the logo is
    // faintest (0.7) when smallest and fully opaque when largest.
    val iconAlpha by infiniteTransition.animateFloat(
        initialValue  = 0.7f,
        targetValue   = 1.0f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "icon_alpha",
    )

    Box(
        modifier         = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier              = Modifier.fillMaxSize(),
            verticalArrangement   = Arrangement.Center,
            horizontalAlignment   = Alignment.CenterHorizontally,
        ) {
            // Logo on a white circular background
            Image(
                painter            = painterResource(R.drawable.id_logo_transparent),
                contentDescription = "ID Studio Logo",
                modifier = Modifier
                    .size(128.dp)
                    .background(color = Color.White, shape = CircleShape)
                    .padding(12.dp)
                    .clip(CircleShape)
                    .graphicsLayer {
                        // The white 128 dp circle is drawn outside this layer, and the 12 dp
                        // padding leaves a 104 dp inner area, so only the logo scales and fades
                        // while its background stays fixed.
                        scaleX = if (reduceMotion) 1f else iconScale
                        scaleY = if (reduceMotion) 1f else iconScale
                        alpha  = if (reduceMotion) 1f else iconAlpha
                    },
            )

            // The 20 dp gap here and the 4 dp gap below keep the subtitle closer to the title than
            // the title is to the logo.
            Spacer(Modifier.height(20.dp))

            Text(
                text       = "ID Studio",
                color      = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style      = MaterialTheme.typography.headlineLarge,
            )

            Spacer(Modifier.height(4.dp))

            // Reuses onBackground at 55% alpha so the subtitle reads as secondary to the title.
            Text(
                text      = "Online",
                color     = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.55f),
                style     = MaterialTheme.typography.bodyLarge,
            )
        }

        // Subtle loading indicator at bottom while destination is resolving
        if (destination == Complete) {
            // Aligned to the Box's bottom centre and lifted 72 dp, so it sits below the centred
            // content without shifting it.
            CircularProgressIndicator(
                modifier    = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 72.dp)
                    .size(32.dp),
                color       = MaterialTheme.colorScheme.primary,
                strokeWidth = 3.dp,
            )
        }
    }
}
