package com.braribex.idstudio

import androidx.navigation.NavHostController

/**
 * The bottom bar's clicks: kind 2 opens the projects (home), kind 0 the settings, unless the
 * current route already is that one. Kind 1 skips the optional update: on to its next destination,
 * clearing the back stack.
 */
class NavigateLambda(val route: String?, val navController: NavHostController, val kind: Int) : () -> Unit {
    /**
     * This constructor always passes a route, which the !! for kind 1 depends on.
     */
    constructor(navController: NavHostController, nextDest: String) : this(nextDest, navController, 1)

    override fun invoke() {
        if (kind == 1) {
            // popUpTo(0) with inclusive removes every entry, so back cannot return to the update
            // screen.
            navController.navigate(route!!) { popUpTo(0) { inclusive = true } }
            return
        }
        val target = if (kind == 2) "home" else "settings"
        // The route check skips a no-op navigation, and launchSingleTop keeps a second copy of the
        // target off the stack.
        if (route != target) navController.navigate(target) { launchSingleTop = true }
    }
}
