/*
 * Keeps a start value, a second argument and a mode, and defers all work to an iterator picked by
 * mode each time iteration begins.
 */
package file.walk

import java.io.File
import p7.p_2

/**
 * Sequence whose iteration strategy is picked by [mode]; mode 0 walks a file tree bottom-up
 * from [start].
 */
class FileWalker : Sequence<Any?> {

    /**
     * Set once at construction; modes 0 to 5 each map to their own iterator, and 6 or any other
     * value shares the last one.
     */
    @JvmField
    val mode: Int

    @JvmField
    val start: Any?

    @JvmField
    val direction: Any?

    constructor(start: File) {
        this.mode = 0
        this.start = start
        // The File constructor always uses mode 0 with bottom-up direction.
        this.direction = FileWalkDirection.BOTTOM_UP
    }

    constructor(start: Any?, direction: t6.b_2?, mode: Int) {
        this.mode = mode
        this.start = start
        this.direction = direction
    }

    constructor(start: CharSequence, direction: ((Any?, Any?) -> Any?)?) {
        this.mode = 6
        this.start = start
        this.direction = direction
    }

    constructor(start: Sequence<*>?, direction: ((Any?) -> Any?)?, mode: Int) {
        this.mode = mode
        when (mode) {
            5 -> {
                // Mode 5 rejects a null sequence here with NullPointerException, before any
                // iteration.
                start!!
                this.start = start
                this.direction = direction
            }

            else -> {
                this.start = start
                this.direction = direction as kotlin.jvm.internal.r_2?
            }
        }
    }

    /**
     * Each call returns a new iterator object that wraps this instance.
     */
    override fun iterator(): Iterator<Any?> =
        when (mode) {
            0 -> FetchClassesContinuation(this)
            1 -> p7.f_2(this)
            2 -> p7.g_2(this, 0.toByte())
            3 -> p7.f_2(this, 0.toByte())
            4 -> p7.g_2(this)
            5 -> p_2(this)
            else -> q7.b_2(this)
        }
}
