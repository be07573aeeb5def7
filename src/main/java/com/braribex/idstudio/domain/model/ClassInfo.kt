package com.braribex.idstudio.domain.model

/**
 * A class of a project with the number of students in it, as the project screen lists it.
 */
data class ClassInfo(
    val classId: Long = 0,
    val projectId: Long = 0,
    val className: String,
    val studentCount: Int
)
