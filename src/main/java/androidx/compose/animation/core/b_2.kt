/*
 * Collects several screens' no-argument click actions in one class. The integer c picks the branch
 * in invoke, and i and r are the two captured values that the branch casts and uses. Callers build
 * an instance with a fixed c and pass it wherever a () -> Unit is expected. Branches that read r
 * as a State look at its current value on each click.
 */
package androidx.compose.animation.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.project.repository.ThemeMode
import app.studentdetail.StudentDetailUiState
import com.braribex.idstudio.auth.ui.KeyEntryViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel
import model.AccessInfo
import teacherdetail.TeacherDetailUiState

/**
 * Zero-argument action chosen by c; the casts of i and r must match the types that case expects.
 * Source form of b_2.java with the kinds the app's screens construct (12 to 17).
 */
class b_2(
    // Selects which action invoke() performs and how i and r are cast.
    @JvmField val c: Int,
    @JvmField val i: Any?,
    @JvmField val r: Any?,
) : () -> Unit {

    override fun invoke() {
        when (c) {
            12 -> {
                val viewModel = i as SettingsViewModel
                // The view model logs out before the caller's callback runs, so onLogout is only
                // called after logout() has returned.
                val onLogout = r as () -> Unit
                viewModel.logout()
                onLogout.invoke()
            }
            13 -> {
                val context = i as Context
                val accessInfo = r as AccessInfo
                // "clipboard" is the Context service name for the ClipboardManager cast on the
                // next line. The copied text comes from accessInfo.key.
                val systemService = context.getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Access Key", accessInfo.key))
                Toast.makeText(context, "Key copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            14 -> (i as SettingsViewModel).setThemePreference(r as ThemeMode)
            15 -> {
                val viewModel = i as StudentDetailViewModel
                // The UI state is read when the click happens. While isSaving is true the click
                // does nothing, so repeated taps during a save do not start a second one.
                if (!((r as State<*>).value as StudentDetailUiState).isSaving) {
                    viewModel.saveChanges()
                }
            }
            16 -> {
                val viewModel = i as TeacherDetailViewModel
                if (!((r as State<*>).value as TeacherDetailUiState).isSaving) {
                    viewModel.saveChanges()
                }
            }
            else -> {
                // KeyEntryScreen builds this class with c 17, which lands here. It uses the same
                // logout-then-callback order as case 12, but on the key entry view model.
                val viewModel = i as KeyEntryViewModel
                val onLogout = r as () -> Unit
                viewModel.logout()
                onLogout.invoke()
            }
        }
    }
}
