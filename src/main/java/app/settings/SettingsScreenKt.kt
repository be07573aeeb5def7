/*
 * Builds the settings screen. SettingsScreen collects the view model's theme, account, access and
 * auth flows into Compose state and watches the auth state for logout. It then lays out a scaffold
 * whose body is SettingsListContent. That list passes the State objects themselves, not their
 * values, to ScreenBuilderLambda, so each item reads the current value when it composes. DevCard
 * and SettingsSectionTitle are small building blocks for the list. The JvmName annotation fixes
 * the generated JVM class name as SettingsScreenKt.
 */
@file:JvmName("SettingsScreenKt")

package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.project.repository.AccentColor
import app.project.repository.ThemeMode
import app.ui.screens2.ScreenBuilderLambda
import app.ui.screens2.StateObserverEffect
import app.ui.screens.ComposeLambda
import com.braribex.idstudio.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import model.AccessInfo
import model.AuthSession

/**
 * A clickable card: both the click action and the card body receive the same context and the same
 * selector value.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DevCard() {
    val context = LocalContext.current
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = ExternalLinkLambda(context, 2) as () -> Unit),
        shape = RoundedCornerShape(16.dp),
        colors = colors,
        content = ComposeLambda(context, 2) as @Composable ColumnScope.() -> Unit,
    )
}

/**
 * When no model is passed, hiltViewModel supplies one scoped to the current navigation entry or
 * owner.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
    @Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onLoggedOut: () -> Unit,
) {
    // Both theme flows start from their current value, so the first frame uses the saved theme
    // without a default frame in between.
    val themePreference = model.themePreferenceFlow.collectAsState(model.themePreferenceFlow.value)
    val themePreset = model.themePresetFlow.collectAsState(model.themePresetFlow.value)
    val googleUser = model.googleUserFlow.collectAsState()
    val accessGrant = model.accessGrantFlow.collectAsState()
    val authState = model.authStateFlow.collectAsState()

    // Keyed on the auth value, this effect restarts on every auth change, and StateObserverEffect
    // gets onLoggedOut and the state so it can decide whether to call it.
    LaunchedEffect(authState.value, StateObserverEffect(onLoggedOut, authState, null, 1) as suspend CoroutineScope.() -> Unit)

    // WindowInsets(0.dp) stops the scaffold from adding system-bar insets, so the content padding
    // holds only the space the top bar takes.
    Scaffold(
        topBar = SettingsComposables.topBar as @Composable () -> Unit,
        contentWindowInsets = WindowInsets(0.dp),
        content = SettingsListContent(googleUser, accessGrant, model, themePreference, themePreset, onNavigateBack),
    )
}

/**
 * The settings list; its items are built in order by ScreenBuilderLambda's settings branch.
 * onBack runs after logging out.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsListContent(
    googleUser: State<AuthSession?>,
    accessGrant: State<AccessInfo?>,
    model: SettingsViewModel,
    themePreference: State<ThemeMode>,
    themePreset: State<AccentColor>,
    onBack: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ScreenBuilderLambda(googleUser, accessGrant, model, themePreset, themePreference, onBack, 2)
            as LazyListScope.() -> Unit,
    )
}

/**
 * This is the heading shown first in each SettingsItemContent section, styled as bold titleMedium
 * in the theme's primary colour.
 */
@Composable
fun SettingsSectionTitle(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}
