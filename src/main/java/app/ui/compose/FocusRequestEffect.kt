/*
 * Requests input focus for the component bound to the given FocusRequester.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
