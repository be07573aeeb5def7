package app.ui.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Source form of the singletons of ComposableLambdas.java (left out: compiled singletons over a
 * merged class no file holds) that a built caller reads: the home sort menu's item texts, drawn by
 * androidx.compose.material3.carousel.a_2 case 2 with the orders SortMenuAction 1, 2 and 3 pick.
 */
object ComposableLambdas {
    @JvmField
    val lambda07: @Composable () -> Unit = { Text("Newest first") }

    @JvmField
    val lambda08: @Composable () -> Unit = { Text("Name A-Z") }

    @JvmField
    val lambda09: @Composable () -> Unit = { Text("Name Z-A") }
}
