package com.braribex.idstudio

import androidx.navigation.NavOptionsBuilder

/**
 * Several of the app's small lambdas in one class, chosen by mode. Modes 12 to 19 are the options
 * of a navigation to sign-in or key entry: the whole back stack is cleared.
 */
class NavigationActionLambda<in T, out R>(val mode: Int) : (T) -> R {
    /**
     * Every mode takes the same branch, so any mode clears the whole back stack.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R = when (mode) {
        else -> (p1 as NavOptionsBuilder).popUpTo(0) { inclusive = true }
    } as R
}
