/*
 * Stores and reads ProjectEntity rows in the projects table through a RoomDatabase. On the way in,
 * each entity becomes bound statement parameters; on the way out, each row becomes an entity
 * again, column by column. Writes go through three reusable adapters (insert-or-replace, update by
 * id, delete by id) or through plain DELETE statements, and each runs inside a write transaction
 * via performSuspending. getAllProjects and getProjectById return Flows from createFlow that query
 * again whenever the projects table changes, while getProjectBySlug runs once on a read-only
 * connection. The nullable xlsxFilePath and the Boolean isSchemaLocked are the only fields with
 * special handling, as NULL and as 1/0 integers.
 */
package com.braribex.idstudio.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds a single RoomDatabase; each method borrows a connection from it for the length of one
 * call, so the instance keeps no per-call state beyond the three adapters.
 */
internal class ProjectDao_Impl(
    private val __db: RoomDatabase
) : ProjectDao {
    /**
     * Reused by insertProject. With OR REPLACE, a row whose key clashes with the new one is
     * removed and the new row written in its place instead of the insert failing, so inserting an
     * entity whose id already exists overwrites that project.
     */
    private val __insertAdapterOfProjectEntity: EntityInsertAdapter<ProjectEntity> = object : EntityInsertAdapter<ProjectEntity>() {
            // nullif(?, 0) sends an id of 0 to SQLite as NULL, so an entity built with id 0 lets
            // the table choose the id, while any other id, such as 7, is written as 7. The 14
            // column names must stay in the same order as the bind indexes below.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `projects` (`id`,`displayName`,`slug`,`projectFolderPath`,`csvFilePath`,`xlsxFilePath`,`createdAt`,`updatedAt`,`lastOpenedAt`,`csvHeadersJson`,`teacherSchemaJson`,`studentSchemaJson`,`isSchemaLocked`,`csvModifiedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter indexes are 1-based and follow the column list of createQuery; a new
            // column has to be added here, in the query and in the update adapter at matching
            // positions.
            public override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.displayName)
                statement.bindText(3, entity.slug)
                statement.bindText(4, entity.projectFolderPath)
                statement.bindText(5, entity.csvFilePath)
                // xlsxFilePath is the one nullable field, so a null has to be bound with bindNull
                // instead of bindText.
                val _tmpXlsxFilePath: String? = entity.xlsxFilePath
                if (_tmpXlsxFilePath == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpXlsxFilePath)
                }
                statement.bindLong(7, entity.createdAt)
                statement.bindLong(8, entity.updatedAt)
                statement.bindLong(9, entity.lastOpenedAt)
                statement.bindText(10, entity.csvHeadersJson)
                statement.bindText(11, entity.teacherSchemaJson)
                statement.bindText(12, entity.studentSchemaJson)
                // SQLite has no Boolean type, so true is stored as 1 and false as 0; the readers
                // below turn any non-zero value back into true.
                val _tmp: Int = if (entity.isSchemaLocked) 1 else 0
                statement.bindLong(13, _tmp.toLong())
                statement.bindLong(14, entity.csvModifiedAt)
            }
        }

    /**
     * Only the id is bound, so the other fields of the passed entity do not decide which row is
     * removed; a stale copy carrying the right id still deletes the row.
     */
    private val __deleteAdapterOfProjectEntity: EntityDeleteOrUpdateAdapter<ProjectEntity> = object : EntityDeleteOrUpdateAdapter<ProjectEntity>() {
            public override fun createQuery(): String = "DELETE FROM `projects` WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
                statement.bindLong(1, entity.id)
            }
        }

    private val __updateAdapterOfProjectEntity: EntityDeleteOrUpdateAdapter<ProjectEntity> = object : EntityDeleteOrUpdateAdapter<ProjectEntity>() {
            // OR ABORT makes a constraint clash fail the statement instead of replacing rows. The
            // row is found by id in the WHERE clause, and id is also in SET, but both placeholders
            // receive the same entity.id, so the key itself never changes here.
            public override fun createQuery(): String = "UPDATE OR ABORT `projects` SET `id` = ?,`displayName` = ?,`slug` = ?,`projectFolderPath` = ?,`csvFilePath` = ?,`xlsxFilePath` = ?,`createdAt` = ?,`updatedAt` = ?,`lastOpenedAt` = ?,`csvHeadersJson` = ?,`teacherSchemaJson` = ?,`studentSchemaJson` = ?,`isSchemaLocked` = ?,`csvModifiedAt` = ? WHERE `id` = ?"

            // Indexes 1 to 14 mirror the insert adapter's binding; index 15 fills the WHERE
            // placeholder.
            public override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.displayName)
                statement.bindText(3, entity.slug)
                statement.bindText(4, entity.projectFolderPath)
                statement.bindText(5, entity.csvFilePath)
                val _tmpXlsxFilePath: String? = entity.xlsxFilePath
                if (_tmpXlsxFilePath == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpXlsxFilePath)
                }
                statement.bindLong(7, entity.createdAt)
                statement.bindLong(8, entity.updatedAt)
                statement.bindLong(9, entity.lastOpenedAt)
                statement.bindText(10, entity.csvHeadersJson)
                statement.bindText(11, entity.teacherSchemaJson)
                statement.bindText(12, entity.studentSchemaJson)
                val _tmp: Int = if (entity.isSchemaLocked) 1 else 0
                statement.bindLong(13, _tmp.toLong())
                statement.bindLong(14, entity.csvModifiedAt)
                // Bound last because the WHERE parameter is the 15th placeholder in the query
                // text.
                statement.bindLong(15, entity.id)
            }
        }

    /**
     * The two flags ask for a writable connection inside a transaction. insertAndReturnId returns
     * the row id SQLite reports for the written row; for an entity with id 0 this is the id the
     * table assigned.
     */
    public override suspend fun insertProject(project: ProjectEntity): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _result: Long = __insertAdapterOfProjectEntity.insertAndReturnId(_connection, project)
        _result
    }

    /**
     * Returns the number of rows the UPDATE changed: 1 when a project with entity.id exists and 0
     * when none does, so callers can detect a missing row from the result.
     */
    public override suspend fun updateProject(project: ProjectEntity): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _result: Int = __updateAdapterOfProjectEntity.handle(_connection, project)
        _result
    }

    /**
     * Returns how many rows were deleted, which is 0 if no row had entity.id.
     */
    public override suspend fun deleteProject(project: ProjectEntity): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _result: Int = __deleteAdapterOfProjectEntity.handle(_connection, project)
        _result
    }

    /**
     * createFlow watches the projects table. It runs the block below again and emits a fresh list
     * after each committed change to that table, so every insert, update or delete in this class
     * produces a new emission for active collectors. An empty table emits an empty list, not null.
     */
    public override fun getAllProjects(): Flow<List<ProjectEntity>> {
        // Most recently opened comes first: lastOpenedAt values 300, 100 and 200 come out as 300,
        // 200, 100. Rows with equal values have no defined order.
        val _sql: String = "SELECT * FROM projects ORDER BY lastOpenedAt DESC"
        return createFlow(__db, false, arrayOf("projects")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are looked up by name once per query run, so the mapping does not depend
                // on the column order SELECT * returns. A missing column throws before any row is
                // read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                val _columnIndexOfProjectFolderPath: Int = getColumnIndexOrThrow(_stmt, "projectFolderPath")
                val _columnIndexOfCsvFilePath: Int = getColumnIndexOrThrow(_stmt, "csvFilePath")
                val _columnIndexOfXlsxFilePath: Int = getColumnIndexOrThrow(_stmt, "xlsxFilePath")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastOpenedAt: Int = getColumnIndexOrThrow(_stmt, "lastOpenedAt")
                val _columnIndexOfCsvHeadersJson: Int = getColumnIndexOrThrow(_stmt, "csvHeadersJson")
                val _columnIndexOfTeacherSchemaJson: Int = getColumnIndexOrThrow(_stmt, "teacherSchemaJson")
                val _columnIndexOfStudentSchemaJson: Int = getColumnIndexOrThrow(_stmt, "studentSchemaJson")
                val _columnIndexOfIsSchemaLocked: Int = getColumnIndexOrThrow(_stmt, "isSchemaLocked")
                val _columnIndexOfCsvModifiedAt: Int = getColumnIndexOrThrow(_stmt, "csvModifiedAt")
                val _result: MutableList<ProjectEntity> = mutableListOf()
                // step() advances one row at a time and returns false after the last row, which
                // ends the loop.
                while (_stmt.step()) {
                    val _item: ProjectEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpSlug: String
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    val _tmpProjectFolderPath: String
                    _tmpProjectFolderPath = _stmt.getText(_columnIndexOfProjectFolderPath)
                    val _tmpCsvFilePath: String
                    _tmpCsvFilePath = _stmt.getText(_columnIndexOfCsvFilePath)
                    // isNull is checked first because xlsxFilePath may hold NULL; the other text
                    // columns are read with getText directly.
                    val _tmpXlsxFilePath: String?
                    if (_stmt.isNull(_columnIndexOfXlsxFilePath)) {
                        _tmpXlsxFilePath = null
                    } else {
                        _tmpXlsxFilePath = _stmt.getText(_columnIndexOfXlsxFilePath)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpLastOpenedAt: Long
                    _tmpLastOpenedAt = _stmt.getLong(_columnIndexOfLastOpenedAt)
                    val _tmpCsvHeadersJson: String
                    _tmpCsvHeadersJson = _stmt.getText(_columnIndexOfCsvHeadersJson)
                    val _tmpTeacherSchemaJson: String
                    _tmpTeacherSchemaJson = _stmt.getText(_columnIndexOfTeacherSchemaJson)
                    val _tmpStudentSchemaJson: String
                    _tmpStudentSchemaJson = _stmt.getText(_columnIndexOfStudentSchemaJson)
                    val _tmpIsSchemaLocked: Boolean
                    val _tmp: Int
                    // Read as Long and narrowed to Int before the non-zero test, matching the 1 or
                    // 0 written by the adapters.
                    _tmp = _stmt.getLong(_columnIndexOfIsSchemaLocked).toInt()
                    _tmpIsSchemaLocked = _tmp != 0
                    val _tmpCsvModifiedAt: Long
                    _tmpCsvModifiedAt = _stmt.getLong(_columnIndexOfCsvModifiedAt)
                    // Arguments are positional, so this order must match the ProjectEntity
                    // constructor's parameter order.
                    _item = ProjectEntity(_tmpId,_tmpDisplayName,_tmpSlug,_tmpProjectFolderPath,_tmpCsvFilePath,_tmpXlsxFilePath,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastOpenedAt,_tmpCsvHeadersJson,_tmpTeacherSchemaJson,_tmpStudentSchemaJson,_tmpIsSchemaLocked,_tmpCsvModifiedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the project with the given id, or null when none exists, and emits again on any change
     * to projects; a later delete of that row shows up as a null emission.
     */
    public override fun getProjectById(projectId: Long): Flow<ProjectEntity?> {
        val _sql: String = "SELECT * FROM projects WHERE id = ?"
        return createFlow(__db, false, arrayOf("projects")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite placeholders are numbered from 1.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, projectId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                val _columnIndexOfProjectFolderPath: Int = getColumnIndexOrThrow(_stmt, "projectFolderPath")
                val _columnIndexOfCsvFilePath: Int = getColumnIndexOrThrow(_stmt, "csvFilePath")
                val _columnIndexOfXlsxFilePath: Int = getColumnIndexOrThrow(_stmt, "xlsxFilePath")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastOpenedAt: Int = getColumnIndexOrThrow(_stmt, "lastOpenedAt")
                val _columnIndexOfCsvHeadersJson: Int = getColumnIndexOrThrow(_stmt, "csvHeadersJson")
                val _columnIndexOfTeacherSchemaJson: Int = getColumnIndexOrThrow(_stmt, "teacherSchemaJson")
                val _columnIndexOfStudentSchemaJson: Int = getColumnIndexOrThrow(_stmt, "studentSchemaJson")
                val _columnIndexOfIsSchemaLocked: Int = getColumnIndexOrThrow(_stmt, "isSchemaLocked")
                val _columnIndexOfCsvModifiedAt: Int = getColumnIndexOrThrow(_stmt, "csvModifiedAt")
                val _result: ProjectEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpSlug: String
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    val _tmpProjectFolderPath: String
                    _tmpProjectFolderPath = _stmt.getText(_columnIndexOfProjectFolderPath)
                    val _tmpCsvFilePath: String
                    _tmpCsvFilePath = _stmt.getText(_columnIndexOfCsvFilePath)
                    val _tmpXlsxFilePath: String?
                    if (_stmt.isNull(_columnIndexOfXlsxFilePath)) {
                        _tmpXlsxFilePath = null
                    } else {
                        _tmpXlsxFilePath = _stmt.getText(_columnIndexOfXlsxFilePath)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpLastOpenedAt: Long
                    _tmpLastOpenedAt = _stmt.getLong(_columnIndexOfLastOpenedAt)
                    val _tmpCsvHeadersJson: String
                    _tmpCsvHeadersJson = _stmt.getText(_columnIndexOfCsvHeadersJson)
                    val _tmpTeacherSchemaJson: String
                    _tmpTeacherSchemaJson = _stmt.getText(_columnIndexOfTeacherSchemaJson)
                    val _tmpStudentSchemaJson: String
                    _tmpStudentSchemaJson = _stmt.getText(_columnIndexOfStudentSchemaJson)
                    val _tmpIsSchemaLocked: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSchemaLocked).toInt()
                    _tmpIsSchemaLocked = _tmp != 0
                    val _tmpCsvModifiedAt: Long
                    _tmpCsvModifiedAt = _stmt.getLong(_columnIndexOfCsvModifiedAt)
                    _result = ProjectEntity(_tmpId,_tmpDisplayName,_tmpSlug,_tmpProjectFolderPath,_tmpCsvFilePath,_tmpXlsxFilePath,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastOpenedAt,_tmpCsvHeadersJson,_tmpTeacherSchemaJson,_tmpStudentSchemaJson,_tmpIsSchemaLocked,_tmpCsvModifiedAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-shot lookup. The flags ask for a read-only connection without a transaction, and no
     * Flow is created, so later changes are not observed.
     */
    public override suspend fun getProjectBySlug(slug: String): ProjectEntity? {
        // With LIMIT 1, only one row is returned when several rows share a slug; without an ORDER
        // BY, the query does not define which one.
        val _sql: String = "SELECT * FROM projects WHERE slug = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The slug is bound as a parameter instead of being joined into the SQL text, so
                // quotes or other characters in it need no escaping.
                _stmt.bindText(_argIndex, slug)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                val _columnIndexOfProjectFolderPath: Int = getColumnIndexOrThrow(_stmt, "projectFolderPath")
                val _columnIndexOfCsvFilePath: Int = getColumnIndexOrThrow(_stmt, "csvFilePath")
                val _columnIndexOfXlsxFilePath: Int = getColumnIndexOrThrow(_stmt, "xlsxFilePath")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfLastOpenedAt: Int = getColumnIndexOrThrow(_stmt, "lastOpenedAt")
                val _columnIndexOfCsvHeadersJson: Int = getColumnIndexOrThrow(_stmt, "csvHeadersJson")
                val _columnIndexOfTeacherSchemaJson: Int = getColumnIndexOrThrow(_stmt, "teacherSchemaJson")
                val _columnIndexOfStudentSchemaJson: Int = getColumnIndexOrThrow(_stmt, "studentSchemaJson")
                val _columnIndexOfIsSchemaLocked: Int = getColumnIndexOrThrow(_stmt, "isSchemaLocked")
                val _columnIndexOfCsvModifiedAt: Int = getColumnIndexOrThrow(_stmt, "csvModifiedAt")
                val _result: ProjectEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpSlug: String
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    val _tmpProjectFolderPath: String
                    _tmpProjectFolderPath = _stmt.getText(_columnIndexOfProjectFolderPath)
                    val _tmpCsvFilePath: String
                    _tmpCsvFilePath = _stmt.getText(_columnIndexOfCsvFilePath)
                    val _tmpXlsxFilePath: String?
                    if (_stmt.isNull(_columnIndexOfXlsxFilePath)) {
                        _tmpXlsxFilePath = null
                    } else {
                        _tmpXlsxFilePath = _stmt.getText(_columnIndexOfXlsxFilePath)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpLastOpenedAt: Long
                    _tmpLastOpenedAt = _stmt.getLong(_columnIndexOfLastOpenedAt)
                    val _tmpCsvHeadersJson: String
                    _tmpCsvHeadersJson = _stmt.getText(_columnIndexOfCsvHeadersJson)
                    val _tmpTeacherSchemaJson: String
                    _tmpTeacherSchemaJson = _stmt.getText(_columnIndexOfTeacherSchemaJson)
                    val _tmpStudentSchemaJson: String
                    _tmpStudentSchemaJson = _stmt.getText(_columnIndexOfStudentSchemaJson)
                    val _tmpIsSchemaLocked: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSchemaLocked).toInt()
                    _tmpIsSchemaLocked = _tmp != 0
                    val _tmpCsvModifiedAt: Long
                    _tmpCsvModifiedAt = _stmt.getLong(_columnIndexOfCsvModifiedAt)
                    _result = ProjectEntity(_tmpId,_tmpDisplayName,_tmpSlug,_tmpProjectFolderPath,_tmpCsvFilePath,_tmpXlsxFilePath,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastOpenedAt,_tmpCsvHeadersJson,_tmpTeacherSchemaJson,_tmpStudentSchemaJson,_tmpIsSchemaLocked,_tmpCsvModifiedAt)
                } else {
                    // A slug that matches no row returns null instead of throwing.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes by id without needing a loaded entity, and runs in a write transaction like the
     * adapter methods.
     */
    public override suspend fun deleteProjectById(projectId: Long): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM projects WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, projectId)
            // A DELETE yields no rows, so a single step() runs it to completion.
            _stmt.step()
            // getTotalChangedRows reads the connection's count of rows changed by the last
            // statement, here the DELETE just run: 1 for an existing id and 0 otherwise.
            val _result: Int = getTotalChangedRows(_connection)
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every project in one statement and returns how many rows were removed, which is 0 on
     * an empty table.
     */
    public override suspend fun deleteAllProjects(): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM projects"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
            // Read right after step() and before any other statement runs on the connection, so
            // the count belongs to this DELETE.
            val _result: Int = getTotalChangedRows(_connection)
            _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Empty because every column maps directly to Long, String or Boolean, so this table needs
         * no type converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
