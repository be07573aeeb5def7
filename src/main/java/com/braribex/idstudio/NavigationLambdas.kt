/*
 * Holds the fixed composable slots for the bottom bar's two items. Each slot is a parameterless
 * lambda, created once as a property of the object and reused by every composition.
 */
package com.braribex.idstudio

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The bottom bar's icons and labels. */
object NavigationLambdas {
    /**
     * The content description repeats the visible label, so accessibility services announce the
     * same word the user sees.
     */
    val homeIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Home, contentDescription = "Projects") }
    val homeLabel: @Composable () -> Unit = { Text("Projects") }
    val settingsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Settings, contentDescription = "Settings") }
    val settingsLabel: @Composable () -> Unit = { Text("Settings") }
}
