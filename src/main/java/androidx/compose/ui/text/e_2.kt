package androidx.compose.ui.text

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The navigation graph's argument builders and transitions, one per mode: string and long
 * arguments (query arguments may be absent), fades for the auth and update routes, slides for the
 * student and teacher pages.
 */
class e_2<in T, out R>(val mode: Int) : (T) -> R {
    /**
     * p1's type and the result depend on mode. Because the cast to R is unchecked, a wrong R fails
     * only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R = when (mode) {
        // nullable = true lets these string arguments be left out of the route.
        10, 13, 14, 15 -> (p1 as NavArgumentBuilder).run {
            type = NavType.StringType
            nullable = true
        }
        21 -> (p1 as NavArgumentBuilder).run { type = NavType.StringType }
        // Long arguments are not made nullable, so a value must always be present.
        19, 20, 22, 23, 24, 27, 28 -> (p1 as NavArgumentBuilder).run { type = NavType.LongType }
        25, 29 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        26 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        // Default fadeIn and fadeOut specs, with no custom duration.
        9, 11, 16 -> fadeIn()
        // 12, 17 and 18
        else -> fadeOut()
    } as R
}
