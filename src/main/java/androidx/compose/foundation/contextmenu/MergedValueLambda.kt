package androidx.compose.foundation.contextmenu

import android.content.Context

import androidx.camera.view.PreviewView
import androidx.compose.runtime.State

import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel

// Source form of the merged one-argument lambda e_2 (e_2.kt stays out of the build: its library
// cases call compiled internals of foundation, room, work, serialization). Only the kinds the built
// callers construct are here: 11 camera preview, 14 home search, 17 settings delete confirmation,
// 18 student detail item key.
public class e_2(
  val target: Any?,
  val kind: Int,
) : (Any?) -> Any? {
  /**
   * What is returned depends on kind: the PreviewView for 11, the entry's key for 18, Unit for all
   * others.
   */
  override fun invoke(arg: Any?): Any? =
      when (kind) {
        // arg is cast to Context only to check its type; the PreviewView is returned unchanged.
        11 -> (target as PreviewView).also { arg as Context }
        // Each edit reaches the view model exactly as typed.
        14 -> {
          (target as HomeViewModel).setSearchQuery(arg as String)
          Unit
        }
        17 -> {
          (target as SettingsViewModel).setConfirmDelete(arg as Boolean)
          Unit
        }
        // The list must hold Map.Entry items. An index outside the list throws
        // IndexOutOfBoundsException.
        18 -> {
          @Suppress("UNCHECKED_CAST")
          val targetValue = target as State<List<*>>
          val index = arg as Int
          (targetValue.value.get(index) as Map.Entry<*, *>).key
        }
        // The library kinds of the original are left out with e_2.kt.
        else -> Unit
      }
}
