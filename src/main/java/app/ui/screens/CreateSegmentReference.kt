/*
 * Exposes createSegment as one shared function value of a Long and a SemaphoreSegment.
 */
package app.ui.screens

import kotlinx.coroutines.sync.SemaphoreSegment
import kotlinx.coroutines.sync.createSegment

// Function reference for CreateSegment
object CreateSegmentReference {
    val instance: (Long, SemaphoreSegment) -> SemaphoreSegment = ::createSegment
}
