/*
 * Holds a coroutine context as a chain: each node keeps one element plus the context on its left,
 * and the innermost left is a single element. Lookups walk right to left, folds run left to right,
 * and removal rebuilds only the nodes above the removed element.
 */
package coroutines

import app.teacherlist.LambdaDispatcher
import java.io.Serializable

class CombinedContext(
    val element: Element,
    val left: CoroutineContextHolder
) : CoroutineContextHolder, Serializable {
    override fun <R> fold(
        initial: R,
        operation: (R, Element) -> R
    ): R {
        // Folding the left part first hands elements to operation from the innermost left outward.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var self: CombinedContext = this
        // A loop rather than recursion; the rightmost element matching the key wins.
        while (true) {
            self.element.get(key)?.let { return it }
            val next = self.left
            if (next is CombinedContext) {
                self = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContextHolder {
        val left = this.left
        if (element.get(key) != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so this node is reused; an emptied left
            // collapses to the bare element.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContextHolder): CoroutineContextHolder {
        return if (context === EmptyContext) this else context.fold(this, LambdaDispatcher(21))
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    // Number of elements in this chain of contexts.
    private fun size(): Int {
        // Starts at 2 for this element and its left; e.g. a left that is a node over one element
        // gives 3.
        var size = 2
        var cur: CoroutineContextHolder = this.left
        if (cur !is CombinedContext) {
            return size
        }
        while (true) {
            size++
            cur = cur.left
            if (cur !is CombinedContext) {
                return size
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // The same size and every element found in other means equal, regardless of order.
        if (other.size() != size()) {
            return false
        }
        var cur: CombinedContext = this
        while (true) {
            val curEl = other.get(cur.element.key)
            if (curEl != cur.element) {
                return false
            }
            val curLeft = cur.left
            if (curLeft is CombinedContext) {
                cur = curLeft
            } else {
                val last = curLeft as Element
                return other.get(last.key) == last
            }
        }
    }

    override fun toString(): String {
        return "[" + (fold("", LambdaDispatcher(20)) as String) + "]"
    }
}
