/*
 * Holds single-argument callbacks for the settings and student detail screens. c picks the branch,
 * i and r are the captured values, and obj is the caller's argument, whose type also depends on c.
 * Case 27 fills a lazy list, case 28 is a keyboard action that may save, and the default branch
 * receives a picked image Uri.
 */
package androidx.compose.animation.core

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.project.repository.AccentColor
import app.ui.screens2.ListItemContent
import com.braribex.idstudio.ui.settings.SettingsViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import widgets.ArrayItemLambda

/**
 * Single-argument lambda shared by several call sites; c selects the body.
 * Source form of g_2.java with the kinds the app's screens construct (27, 28 and the default).
 */
class g_2(
    @JvmField val c: Int,
    @JvmField val i: Any?,
    // Second captured value; like i, its type is fixed by c.
    @JvmField val r: Any?,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (c) {
            27 -> {
                val settingsViewModel = i as SettingsViewModel
                val state = r as State<*>
                val lazyListScope = obj as LazyListScope
                val values = AccentColor.values()
                // There is one item per AccentColor constant, in declaration order. For example,
                // five constants give indices 0 to 4, and every row gets the same view model and
                // state.
                lazyListScope.items(values.size, null, ArrayItemLambda(values, 2)) { index ->
                    ListItemContent(values, settingsViewModel, state, 2).invoke(this, index)
                }
            }
            28 -> {
                val studentDetailViewModel = i as StudentDetailViewModel
                val list = (r as State<*>).value as List<*>
                obj as KeyboardActionScope
                // The save runs only while the list read from the state is empty. Any entry in
                // that list makes the keyboard action do nothing.
                if (list.isEmpty()) {
                    studentDetailViewModel.saveChanges()
                }
            }
            else -> {
                val studentDetailViewModel2 = i as StudentDetailViewModel
                @Suppress("UNCHECKED_CAST")
                val mutableState3 = r as MutableState<Boolean>
                val uri = obj as Uri
                // The flag is set to false before the photo is handed to the view model, so it is
                // already false when savePhoto runs.
                mutableState3.value = false
                studentDetailViewModel2.savePhoto(uri)
            }
        }
    }
}
