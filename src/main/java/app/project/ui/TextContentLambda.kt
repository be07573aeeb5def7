package app.project.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import java.util.Locale

// Composable text content for several screens and dialogs; kind selects which one is drawn.
class TextContentLambda(val text: String, val kind: Int) : @Composable () -> Unit {

    // Any kind above 7 falls through to the force-update content.
    @Composable
    override fun invoke() {
        // Kinds 0, 1, 3, 4 and 6 draw the text unchanged.
        when (kind) {
            // Project screen.
            0, 1 -> Text(text)
            // The name is placed between single quotes as given; an empty name still produces the
            // full sentence with an empty pair of quotes.
            2 -> Text("Are you sure you want to delete '$text'? This will delete all students inside it.")
            // Schema editors, teacher detail.
            3, 4, 6 -> Text(text)
            // Locale.ROOT keeps the upper-casing the same on every device locale; some default
            // locales, such as Turkish, would map letters differently.
            5 -> Text(text.uppercase(Locale.ROOT))
            7 -> Column {
                // This heading line is always shown, even when there are no release notes.
                Text("A new version of ID Studio is available.")
                // Blank notes, including an empty string or whitespace only, skip both the spacer
                // and the notes heading, so the dialog shows only the first line.
                if (text.isNotBlank()) {
                    // The 8 dp spacer separates the notes heading from the first line.
                    Spacer(Modifier.height(8.dp))
                    Text("What's new:", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                    Text(text, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // Unlike the optional dialog, this screen always shows the heading and notes, even
            // when the notes string is blank. The 16 dp padding applies around the whole column.
            else -> Column(modifier = Modifier.padding(16.dp)) {
                // This heading uses titleMedium, which is larger than the bodyMedium heading of
                // kind 7.
                Text("What's new:", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(8.dp))
                Text(text, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
