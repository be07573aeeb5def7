package app.ui.compose

import app.ui.screens2.ProjectComparator
import app.ui.screens2.ProjectSortOrder
import app.project.ui.ClassNameComparator
import app.project.ui.SortOrder
import classlist.ClassSortOrder
import com.braribex.idstudio.domain.model.ClassInfo
import com.braribex.idstudio.domain.model.Project
import com.braribex.idstudio.domain.model.Student
import java.util.Locale

/**
 * Filters and sorts one of three item kinds; arity picks the kind, and items and sortType must
 * match it or the casts throw.
 */
class SearchFilterLambda(private val arity: Int) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(items: List<Any>, sortType: Any, filterText: String): List<Any> = when (arity) {
        0 -> filterStudents(items as List<Student>, sortType as ClassSortOrder, filterText)
        1 -> filterProjects(items as List<Project>, sortType as ProjectSortOrder, filterText)
        else -> filterClasses(items as List<ClassInfo>, sortType as SortOrder, filterText)
    }

    private fun filterStudents(
        students: List<Student>,
        sortType: ClassSortOrder,
        filterText: String
    ): List<Student> {
        // Blank text, including whitespace only, keeps every item, and the result is still sorted.
        val filtered = if (filterText.isBlank()) {
            students
        } else {
            students.filter {
                // Name and father name match case-insensitively using the root locale, mobile
                // number matches as typed, and a one-based serial such as "3" matches rowIndex 2
                // exactly.
                it.studentName.lowercase(Locale.ROOT).contains(filterText.lowercase(Locale.ROOT)) ||
                it.mobileNumber.contains(filterText) ||
                it.fatherName?.lowercase(Locale.ROOT)?.contains(filterText.lowercase(Locale.ROOT)) == true ||
                (it.rowIndex + 1).toString() == filterText
            }
        }

        // sort the filtered list
        return when (sortType) {
            ClassSortOrder.ID_ASC -> filtered.sortedWith(NameComparator(0))
            ClassSortOrder.NAME_ASC -> filtered.sortedWith(NameComparator(1))
            ClassSortOrder.NAME_DESC -> filtered.sortedWith(NameComparator(2))
        }
    }

    private fun filterProjects(
        projects: List<Project>,
        sortType: ProjectSortOrder,
        filterText: String
    ): List<Project> {
        val filtered = if (filterText.isBlank()) {
            projects
        } else {
            projects.filter {
                it.displayName.lowercase(Locale.ROOT).contains(filterText.lowercase(Locale.ROOT))
            }
        }

        // sort the filtered list
        return when (sortType) {
            // Ascending uses comparator mode 1 and descending mode 0, so the two enum entries map
            // to swapped indices.
            ProjectSortOrder.NAME_ASC -> filtered.sortedWith(ProjectComparator(1))
            ProjectSortOrder.NAME_DESC -> filtered.sortedWith(ProjectComparator(0))
            ProjectSortOrder.DATE_DESC -> filtered.sortedWith(ProjectComparator(2))
        }
    }

    private fun filterClasses(
        classes: List<ClassInfo>,
        sortType: SortOrder,
        filterText: String
    ): List<ClassInfo> {
        val filtered = if (filterText.isBlank()) {
            classes
        } else {
            classes.filter {
                it.className.lowercase(Locale.ROOT).contains(filterText.lowercase(Locale.ROOT))
            }
        }

        // sort the filtered list
        return when (sortType) {
            // Sorting returns a new list; the input list is left in its order.
            SortOrder.NAME_ASC -> filtered.sortedWith(ClassNameComparator(0))
            SortOrder.NAME_DESC -> filtered.sortedWith(ClassNameComparator(1))
            SortOrder.ENTRY_COUNT_ASC -> filtered.sortedBy { it.studentCount }
            SortOrder.ENTRY_COUNT_DESC -> filtered.sortedByDescending { it.studentCount }
        }
    }
}
