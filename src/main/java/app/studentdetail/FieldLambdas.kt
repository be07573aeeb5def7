package app.studentdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.project.ui.ComposableLambda2

/** Composable pieces of the student detail screen that take no arguments. */
object FieldLambdas {
    @JvmField
    val divider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }

    // Back arrow of the top bar
    @JvmField
    val lambdaA: @Composable () -> Unit = { ComposableLambda2(22)() }

    // Edit icon of the save button
    @JvmField
    val lambdaB: @Composable () -> Unit = { ComposableLambda2(23)() }

    @JvmField
    val studentNameLabel: @Composable () -> Unit = { ComposableLambda2(24)() }

    // "+91 " before a phone number
    @JvmField
    val trailingIcon: @Composable () -> Unit = { ComposableLambda2(25)() }
}
