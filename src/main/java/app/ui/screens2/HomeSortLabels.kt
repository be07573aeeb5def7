package app.ui.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The home sort menu's item texts (ComposableLambdas.java's lambda07-09, read by the menu in
 * androidx.compose.material3.carousel.a_2 case 2), in source form; ComposableLambdas.java, whose
 * bodies sit in merged classes no file holds, stays out of the build.
 */
object ComposableLambdas {
    @JvmField val lambda07: @Composable () -> Unit = { Text("Newest first") }
    // The fourth order (ProjectSortOrder.DATE_ASC, SortMenuAction 4), which the three compiled items lack.
    @JvmField val oldestFirst: @Composable () -> Unit = { Text("Oldest first") }
    @JvmField val lambda08: @Composable () -> Unit = { Text("Name A-Z") }
    @JvmField val lambda09: @Composable () -> Unit = { Text("Name Z-A") }
}
