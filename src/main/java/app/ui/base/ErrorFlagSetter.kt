/*
 * Sets a shared boolean flag when a flow reports an error; the collector and error themselves are
 * ignored.
 */
package app.ui.base

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ErrorFlagSetter(private val flag: Ref.BooleanRef) {
    suspend operator fun invoke(flow: FlowCollector<*>, error: Throwable) {
        flag.element = true
    }
}
