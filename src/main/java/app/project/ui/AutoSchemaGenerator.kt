/*
 * Collects the headers whose mapping choice is "Create New Field", keeping header order, and asks
 * the view model to generate schema fields for the class from them.
 */
package app.project.ui

import com.braribex.idstudio.ui.project.ProjectViewModel

internal class AutoSchemaGenerator(private val headers: List<String>, private val model: ProjectViewModel, private val classId: Long, private val className: String, private val choices: Map<String, String>) {

    suspend fun run() {
        val schemaCustomColumnNames: MutableList<String> = ArrayList<String>()
        val iterator = headers.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Headers missing from choices give null here and are left out.
            if (choices[item] == "Create New Field") {
                schemaCustomColumnNames.add(item)
            }
        }
        // No schema call is made when no header qualifies.
        if (schemaCustomColumnNames.isNotEmpty()) {
            model.autoGenerateSchemaFromHeaders(classId, className, schemaCustomColumnNames)
        }
    }
}
