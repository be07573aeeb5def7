/*
 * One field: a name, a type that defaults to Text, and options, empty by default.
 */
package com.braribex.idstudio.domain.model

data class TeacherField(val name: String, val type: String = "Text", val options: List<String> = emptyList())
