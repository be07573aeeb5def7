package androidx.core.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Kind 19: the visual transformation of a phone field, which shows the digits as typed. */
class b0(private val kind: Int) : VisualTransformation {
    /**
     * The identity mapping shows the text unchanged, so cursor offsets map one to one.
     */
    override fun filter(text: AnnotatedString): TransformedText = TransformedText(text, OffsetMapping.Identity)
}
