/*
 * Lazily yields values from a FileWalker's source in one of two modes, using the result of its
 * direction cast to Boolean. One mode skips the values that are true and the other stops at the
 * first false. Both modes share one look-ahead slot. hasNext runs the compute step until a value
 * is parked or the source runs out. next hands over the parked value and resets the state, so the
 * following call computes again.
 */
package app.sequences

import file.walk.FileWalker

// Consolidated Iterator for FilterNot and TakeWhile
class FilteringIterator private constructor(
    private val sequence: FileWalker,
    private val mode: Int // 0 for filterNot, 1 for takeWhile
) : Iterator<Any?> {
    constructor(sequence: FileWalker) : this(sequence, mode = 0)

    // The Byte parameter only selects the takeWhile mode
    constructor(sequence: FileWalker, marker: Byte) : this(sequence, mode = 1)

    private val iterator = sequence.source.iterator()
    private var state = -1 // -1: compute next, 0: done, 1: value ready
    private var pendingValue: Any? = null

    /**
     * Drops each value whose result is true; with results true, false it skips the first and parks
     * the second.
     */
    fun computeFilterNot() {
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (!(sequence.direction(value) as Boolean)) {
                pendingValue = value
                state = 1
                return
            }
        }
        state = 0
    }

    /**
     * The first false value is consumed and ends iteration for good, since state 0 is never set
     * back to -1.
     */
    fun computeTakeWhile() {
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (sequence.direction(value) as Boolean) {
                pendingValue = value
                state = 1
                return
            } else break
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> { if (state == -1) computeFilterNot(); state == 1 }
            else -> { if (state == -1) computeTakeWhile(); state == 1 }
        }
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> {
                if (state == -1) computeFilterNot()
                if (state == 0) throw NoSuchElementException()
                val value = pendingValue
                pendingValue = null
                state = -1
                value
            }
            else -> {
                if (state == -1) computeTakeWhile()
                if (state == 0) throw NoSuchElementException()
                val value = pendingValue
                pendingValue = null
                state = -1
                value
            }
        }
    }
}
