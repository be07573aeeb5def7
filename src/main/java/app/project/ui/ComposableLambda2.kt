/*
 * Renders one small piece of UI, either an icon, a text label or a top app bar, picked by the
 * integer fixed at construction. Callers can also treat an instance as a plain Function2 that
 * takes a Composer and changed flags. That path wraps the parameterless composable and forwards
 * both values, so either entry point draws the same content. The index never changes, so each
 * instance shows the same element on every composition.
 */
package app.project.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.settings.SettingsComposables

// Shared composable snippets of several screens, chosen by index.
class ComposableLambda2(private val index: Int) : Function2<Composer, Int, Unit> {

  // Java's singletons (SettingsComposables) hand an instance to composableLambdaInstance, which calls
  // it with the Composer and the changed flags.
  override fun invoke(composer: Composer, changed: Int) {
    // The parameterless composable is captured in a lambda so that it runs with the composer and
    // changed flags received here rather than with those of a composable caller.
    val content: @Composable () -> Unit = { invoke() }
    (content as ComposableLambda).invoke(composer, changed)
  }


  /**
   * The opt-in covers TopAppBar in branch 18. The JVM name keeps this method apart from
   * invoke(Composer, Int), because a composable invoke() also gains Composer and Int parameters on
   * the JVM.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  @JvmName("content")
  operator fun invoke() {
    // Indices 0 to 28 each map to one element, and any other value, negatives included, falls to
    // the else branch. Several indices draw the same thing; for example, 7, 14, 21, 22 and 26 all
    // show the back arrow.
    when (index) {
      0 ->{
        Icon(Icons.Filled.MoreVert, "Options")
      }
      1 ->{
        Icon(Icons.Filled.Add, "Add Field")
      }
      2 ->{
        // The tint is read from the current MaterialTheme, so it follows the theme's error colour.
        Icon(Icons.Filled.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
      }
      3 ->{
        Text("Field Name (e.g. Subject)")
      }
      4 ->{
        Text("Field Type")
      }
      5 ->{
        Text("Options (comma separated)")
      }
      6 ->{
        Text("Student Schema Editor")
      }
      7 ->{
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
      }
      8 ->{
        Icon(Icons.Filled.Add, "Add Field")
      }
      9 ->{
        Icon(Icons.Filled.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
      }
      10 ->{
        Text("Field Name (e.g. Subject)")
      }
      11 ->{
        Text("Field Type")
      }
      12 ->{
        Text("Options (comma separated)")
      }
      13 ->{
        Text("Teacher Schema Editor")
      }
      14 ->{
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
      }
      15 ->{
        Text("Settings")
      }
      16 ->{
        Text("App Version")
      }
      17 ->{
        Text("2.5.0")
      }
      18 ->{
        // The title is read from SettingsComposables and cast to a no-argument composable. Only
        // the two bottom corners are rounded, by 32 dp, and the colours use the theme's
        // primary-container pair.
        TopAppBar(
            title = SettingsComposables.settingsTitle as @Composable () -> Unit,
            modifier = Modifier.clip(RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp)),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer, titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer))
      }
      19 ->{
        Text("Confirm before delete")
      }
      20 ->{
        Text("Edit Photo")
      }
      21 ->{
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
      }
      22 ->{
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
      }
      23 ->{
        Icon(Icons.Filled.Edit, "Edit")
      }
      24 ->{
        Text("NAME")
      }
      25 ->{
        Text("+91 ")
      }
      26 ->{
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
      }
      27 ->{
        Icon(Icons.Filled.Edit, "Edit")
      }
      28 ->{
        Text("NAME")
      }
      else ->{
        // This branch is reached for index 29 or for any value outside 0 to 28, and it shows the
        // same text as index 25.
        Text("+91 ")
      }
    }
  }
}
