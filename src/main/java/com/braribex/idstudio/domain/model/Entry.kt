package com.braribex.idstudio.domain.model

/**
 * One imported row of a class, its values keyed by schema field name.
 */
data class Entry(
    val entryId: Long,
    val projectId: Long,
    val className: String,
    val fields: Map<String, String>
)
