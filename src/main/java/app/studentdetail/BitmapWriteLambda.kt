package app.studentdetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import w1.l_2
import java.io.File
import java.io.FileOutputStream

// Kind 0 writes a color-filtered PNG copy of a bitmap; kind 1 finishes entry transitions.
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

    constructor(
        transition: androidx.compose.animation.core.Transition<*>,
        map: MutableMap<Any, Boolean>,
        state: androidx.compose.runtime.State<List<l_2>>,
        controller: x1.i_2
    ) : this(1, transition, map, state, controller)

    operator fun invoke(): Any? = if (kind == 0) writeBitmap() else pruneEntries()

    /**
     * Every failure, including a missing file path or a null output stream, returns null without
     * throwing to the caller.
     */
    private fun writeBitmap(): Any? {
        val src = source as Bitmap
        return try {
            // Drawing onto a new ARGB_8888 bitmap of the same size bakes the color filter into the
            // pixels, and the source bitmap is left unchanged.
            val canvas = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val work = Canvas(canvas)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(filter as ColorMatrix) }
            work.drawBitmap(src, 0f, 0f, paint)

            val uri = Uri.parse(path as String)
            val stream = if (uri.scheme == "file") {
                val filePath = uri.path ?: return null
                FileOutputStream(File(filePath))
            } else {
                (context as Context).contentResolver.openOutputStream(uri, "wt") ?: return null
            }
            stream.use {
                canvas.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pruneEntries() {
        val transition = source as androidx.compose.animation.core.Transition<*>
        val map = filter as MutableMap<Any?, Boolean>
        // Entries are pruned only once the transition has settled, and any key other than the
        // target's Z is removed from the map.
        if (transition.currentState == transition.targetState) {
            val entries = (path as androidx.compose.runtime.State<List<l_2>>).value
            val controller = context as x1.i_2
            entries.forEach { controller.b().b(it) }
            val live = (transition.targetState as l_2).Z
            map.keys.filter { it != live }.forEach { map.remove(it) }
        }
    }
}
