package com.braribex.idstudio

import android.provider.Settings
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.contextmenu.i_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

@Composable
fun MainNavigation() {
    val navController = rememberNavController()
    // Reading this as state recomposes the scaffold on every destination change, keeping the
    // bottom bar and selection current.
    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    val currentRoute = navBackStackEntry?.destination?.route
    val reduceMotion = rememberReducedMotion()

    // Keyed on the route, this restarts on each navigation and reports the screen's name to
    // Crashlytics.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(currentRoute, ScreenLoadCoroutine(currentRoute, null, 0) as suspend CoroutineScope.() -> Unit)

    // These are route patterns, not filled-in routes, because destination.route holds the declared
    // template.
    val showBottomBar = currentRoute in listOf("home", "project/{projectId}", "class/{projectId}/{className}", "settings")

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                // Only two items exist; the Projects item is also selected on the project and
                // class routes.
                @Suppress("UNCHECKED_CAST")
                NavigationBar(content = i_2(2, currentRoute, navController) as @Composable RowScope.() -> Unit)
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "splash",
            modifier = Modifier.padding(innerPadding),
            enterTransition = { if (reduceMotion) EnterTransition.None else fadeIn() },
            exitTransition = { if (reduceMotion) ExitTransition.None else fadeOut() }
        ) {
            // All destinations are registered through the handler's mode 4, passing this builder
            // as its argument.
            NavActionHandler(navController, 4).invoke(this)
        }
    }
}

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
    return scale == 0f
}
