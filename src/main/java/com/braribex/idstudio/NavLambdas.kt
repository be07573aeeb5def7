package com.braribex.idstudio

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The rest of the navigation graph's argument builders and transitions: the apkUrl and imageUri
 * query arguments (may be absent), fades for sign-in and key entry, slides for the image editor.
 */
class NavLambdas<in T, out R>(val mode: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R = when (mode) {
        // Modes 1 and 8: nullable lets the route leave the query argument out, which makes it
        // null.
        1, 8 -> (p1 as NavArgumentBuilder).run {
            type = NavType.StringType
            nullable = true
        }
        // Enters sliding towards the left, that is, in from the right edge.
        2 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        // Leaves sliding to the right, the reverse of mode 2.
        0, 4 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        3, 6 -> fadeIn()
        // 5 and 7
        else -> fadeOut()
    } as R
}
