package androidx.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * App statics that R8 merged into this class.
 */
object x0_2 {
    /** Writes the picked image to destFile as a PNG (StudentPhotoUpdater); false when it can't be decoded. */
    @JvmStatic
    fun y(context: Context, uri: Uri, destFile: File): Boolean {
        // A null stream or an image that can't be decoded returns false before destFile is opened,
        // so no file is written.
        val bitmap = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) ?: return false
        // PNG is lossless, so quality 100 has no effect. The result is compress's success flag.
        return destFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
