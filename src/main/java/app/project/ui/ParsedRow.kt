/*
 * One parsed import row: the name plus column values keyed by header.
 */
package app.project.ui

import java.util.LinkedHashMap

internal data class ParsedRow(val name: String, val custom: LinkedHashMap<String, String>)
