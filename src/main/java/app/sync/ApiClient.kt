package app.sync

import app.project.repository.ProjectFileStorage
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import javax.inject.Inject

/**
 * What the step before each push reads (androidx.room.u0_2 case 5, the orphan-file cleanup): the
 * projects, their students' photo names and the project folders.
 */
class ApiClient @Inject constructor(
    val projectDao: ProjectDao,
    val studentDao: StudentDao,
    val fileStorage: ProjectFileStorage
)
