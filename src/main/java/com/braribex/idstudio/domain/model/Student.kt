/*
 * One roster row of a project: class, name, father's name, mobile, address and photo file name,
 * plus the raw column map. A new instance gets id 0, a random syncId, state IDLE and isDirty true.
 */
package com.braribex.idstudio.domain.model

import util.TimeConstants
import java.util.UUID

data class Student(
    val id: Long = 0,
    val projectId: Long,
    val syncId: String = UUID.randomUUID().toString(),
    val rowIndex: Int,
    val className: String,
    val studentName: String,
    val fatherName: String,
    val mobileNumber: String,
    val address: String,
    val photoFileName: String,
    val rawRowMap: Map<String, String> = emptyMap(),
    val uploadState: String = "IDLE",
    val isDirty: Boolean = true,
    // Current time shifted by the app-wide clock offset
    val updatedAt: Long = System.currentTimeMillis() + TimeConstants.TIMESTAMP_FUTURE_OFFSET_MS
)
