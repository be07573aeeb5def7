package app.ui.screens

import kotlinx.coroutines.sync.SemaphoreSegment
import kotlinx.coroutines.sync.createSegment

// Second function reference for createSegment
object CreateSegmentReferenceAlt { val instance: (Long, SemaphoreSegment) -> SemaphoreSegment = ::createSegment                                                         }
