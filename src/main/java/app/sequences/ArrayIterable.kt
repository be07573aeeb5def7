/*
 * Iterates one source chosen by kind: 0 walks a FileWalker, 1 to 5 iterate object, int, long,
 * float or double arrays, and any other kind wraps an array taken from the source.
 */
package app.sequences

import androidx.compose.foundation.text.modifiers.d_2
import text.WalkerIterator
import file.walk.FileWalker

class ArrayIterable(private val source: Any?, private val kind: Int) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> WalkerIterator(source as FileWalker)
        1 -> (source as Array<Any?>).iterator()
        2 -> (source as IntArray).iterator()
        3 -> (source as LongArray).iterator()
        4 -> (source as FloatArray).iterator()
        5 -> (source as DoubleArray).iterator()
        else -> WrappedIterator(((source as d_2).i as Array<Any?>).iterator())
    }
}
