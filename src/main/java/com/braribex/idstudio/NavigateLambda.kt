package com.braribex.idstudio

import androidx.navigation.NavHostController

/**
 * The bottom bar's clicks: kind 2 opens the projects (home), any other kind the settings, unless
 * the current route already is that one.
 */
class NavigateLambda(val route: String?, val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        val target = if (kind == 2) "home" else "settings"
        if (route != target) navController.navigate(target) { launchSingleTop = true }
    }
}
