/*
 * Draws a bitmap through a color-matrix filter into a new ARGB_8888 bitmap and saves that copy as
 * a PNG at a destination given as a URI string. The public constructor fixes kind to 0 and stores
 * its arguments in untyped fields, which writeBitmap casts back; invoke only runs writeBitmap.
 */
package app.studentdetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

// Kind 0 writes a color-filtered PNG copy of a bitmap.
class BitmapWriteLambda private constructor(
    private val kind: Int,
    private val source: Any?,
    private val filter: Any?,
    private val path: Any?,
    private val context: Any?
) {
    constructor(bitmap: Bitmap, filter: ColorMatrix, path: String, context: Context) : this(
        0,
        bitmap,
        filter,
        path,
        context
    )

    operator fun invoke(): Any? = writeBitmap()

    private fun writeBitmap(): Any? {
        val src = source as Bitmap
        // The try yields compress's Boolean on success, null on an early return, and Unit from
        // printStackTrace when anything throws.
        return try {
            val canvas = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val work = Canvas(canvas)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(filter as ColorMatrix) }
            work.drawBitmap(src, 0f, 0f, paint)

            val uri = Uri.parse(path as String)
            // A file: URI is written straight to its path; any other scheme goes through the
            // content resolver.
            val stream = if (uri.scheme == "file") {
                val filePath = uri.path ?: return null
                FileOutputStream(File(filePath))
            } else {
                (context as Context).contentResolver.openOutputStream(uri, "wt") ?: return null
            }
            // use closes the stream even if compress throws.
            stream.use {
                canvas.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
