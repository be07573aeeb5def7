/*
 * Adapts one source to a Sequence, choosing the iterator by kind on each iterator call; kind 1
 * returns the same Iterator every time, so a second pass continues where the first stopped.
 */
package app.sequences

import com.google.android.gms.internal.auth.u0_2
import text.CharSequenceIterator

// kind: 0 coroutine block, 1 iterator, 2 string, 3 array, otherwise an iterable
class SourceSequence(private val source: Any?, private val kind: Int) : Sequence<Any?> {

    constructor(block: (Any?, Any?) -> Any?) : this(block, 0)

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> @Suppress("UNCHECKED_CAST") u0_2.R(source as (Any?, Any?) -> Any?)
        1 -> @Suppress("UNCHECKED_CAST") (source as Iterator<Any?>)
        2 -> CharSequenceIterator(source as String)
        3 -> (source as Array<Any?>).iterator()
        else -> (source as Iterable<Any?>).iterator()
    }
}
