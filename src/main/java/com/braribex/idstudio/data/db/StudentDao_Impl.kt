/*
 * Implements StudentDao over the students_cache table using Room's SQLite statement APIs. Three
 * adapters built once in init handle insert-or-replace, full-row update by id and delete by id;
 * every other method prepares, binds, steps and closes its own statement on the connection it is
 * lent. Writes run through performSuspending as write transactions and report changed rows via
 * getTotalChangedRows, and one-shot reads run read-only outside a transaction. getStudentsByClass
 * instead returns a Flow that is queried again whenever students_cache changes. Removal comes in
 * two forms: hard deletes drop rows, while the mark methods keep them with uploadState 'DELETED'
 * and isDirty 1, so the listing queries hide them but getDirtyStudents and
 * getAllStudentsByProjectIdIncludingDeleted still return them. Each read maps columns by name into
 * StudentEntity and turns the stored 0/1 isDirty into a Boolean.
 */
package com.braribex.idstudio.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class StudentDao_Impl(
  __db: RoomDatabase,
) : StudentDao {
  /**
   * The database every method borrows a connection from, through performSuspending for one-shot
   * calls and createFlow for the observed query. The adapters below are handed those same
   * connections.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertStudent and insertStudents. Each call runs the adapter's SQL on the connection
   * passed in, so one instance serves every insert.
   */
  private val __insertAdapterOfStudentEntity: EntityInsertAdapter<StudentEntity>

  /**
   * Deletes by primary key only. bind reads just entity.id, so the other fields of the entity
   * given to deleteStudent have no effect on which row is removed.
   */
  private val __deleteAdapterOfStudentEntity: EntityDeleteOrUpdateAdapter<StudentEntity>

  /**
   * Rewrites every column of the row whose id equals entity.id. The id is bound twice: once as the
   * new value and once in the WHERE clause.
   */
  private val __updateAdapterOfStudentEntity: EntityDeleteOrUpdateAdapter<StudentEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE removes any row that clashes on the primary key or a unique constraint and
    // writes the new one in its place, so re-inserting a cached student overwrites it instead of
    // failing. nullif(?, 0) sends an id of 0 as NULL, so for an integer primary key SQLite assigns
    // a fresh rowid. For example, id 0 gets a new key, while id 42 replaces row 42.
    this.__insertAdapterOfStudentEntity = object : EntityInsertAdapter<StudentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `students_cache` (`id`,`projectId`,`syncId`,`rowIndex`,`className`,`studentName`,`fatherName`,`mobileNumber`,`address`,`photoFileName`,`rawRowJson`,`updatedAt`,`isDirty`,`lastUploadedAt`,`uploadState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding positions match the column list in createQuery one to one. Adding or reordering a
      // column means changing both together, and the update adapter below repeats the same order.
      protected override fun bind(statement: SQLiteStatement, entity: StudentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.projectId)
        statement.bindText(3, entity.syncId)
        statement.bindLong(4, entity.rowIndex.toLong())
        statement.bindText(5, entity.className)
        statement.bindText(6, entity.studentName)
        statement.bindText(7, entity.fatherName)
        statement.bindText(8, entity.mobileNumber)
        statement.bindText(9, entity.address)
        statement.bindText(10, entity.photoFileName)
        statement.bindText(11, entity.rawRowJson)
        statement.bindLong(12, entity.updatedAt)
        // isDirty is stored as an integer: true becomes 1 and false 0. This matches the isDirty =
        // 1 checks in the SQL further down and the != 0 test used when rows are read back.
        val _tmp: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindLong(14, entity.lastUploadedAt)
        statement.bindText(15, entity.uploadState)
      }
    }
    this.__deleteAdapterOfStudentEntity = object : EntityDeleteOrUpdateAdapter<StudentEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `students_cache` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StudentEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // UPDATE OR ABORT makes a constraint clash end the statement with an error. The error
    // propagates out of the transaction, so the row keeps its old values rather than being skipped
    // or replaced.
    this.__updateAdapterOfStudentEntity = object : EntityDeleteOrUpdateAdapter<StudentEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `students_cache` SET `id` = ?,`projectId` = ?,`syncId` = ?,`rowIndex` = ?,`className` = ?,`studentName` = ?,`fatherName` = ?,`mobileNumber` = ?,`address` = ?,`photoFileName` = ?,`rawRowJson` = ?,`updatedAt` = ?,`isDirty` = ?,`lastUploadedAt` = ?,`uploadState` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StudentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.projectId)
        statement.bindText(3, entity.syncId)
        statement.bindLong(4, entity.rowIndex.toLong())
        statement.bindText(5, entity.className)
        statement.bindText(6, entity.studentName)
        statement.bindText(7, entity.fatherName)
        statement.bindText(8, entity.mobileNumber)
        statement.bindText(9, entity.address)
        statement.bindText(10, entity.photoFileName)
        statement.bindText(11, entity.rawRowJson)
        statement.bindLong(12, entity.updatedAt)
        val _tmp: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindLong(14, entity.lastUploadedAt)
        statement.bindText(15, entity.uploadState)
        // The 16th placeholder is the WHERE id = ?. Because it reuses entity.id, an update never
        // moves a row to a new key. An entity whose id is absent from the table matches nothing
        // and counts as 0.
        statement.bindLong(16, entity.id)
      }
    }
  }

  /**
   * Runs as a write transaction (isReadOnly false, inTransaction true). It returns the rowid of
   * the written row, which for an entity with id 0 is the newly assigned key.
   */
  public override suspend fun insertStudent(student: StudentEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfStudentEntity.insertAndReturnId(_connection, student)
    _result
  }

  /**
   * All inserts share one transaction, so an exception partway rolls back the earlier ones in the
   * list too. The returned ids follow the order of the input list, and an empty list yields an
   * empty result.
   */
  public override suspend fun insertStudents(students: List<StudentEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfStudentEntity.insertAndReturnIdsList(_connection,
        students)
    _result
  }

  /**
   * handle returns the number of rows changed. The result is 1 when a row with student.id exists
   * and 0 when none does; starting from 0 and adding gives the single call's count.
   */
  public override suspend fun updateStudent(student: StudentEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfStudentEntity.handle(_connection, student)
    _result
  }

  /**
   * Uses the same count rule as updateStudent: 1 if the id was present and removed, 0 otherwise.
   * This is a hard delete, unlike markStudentsAsDeleted, so the row no longer appears in
   * getDirtyStudents either.
   */
  public override suspend fun deleteStudent(student: StudentEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfStudentEntity.handle(_connection, student)
    _result
  }

  /**
   * The SQL text depends on the list length, so it is built before the transaction starts, with
   * one placeholder per id. For ids [7, 9] the statement reads DELETE FROM students_cache WHERE id
   * IN (?,?), with 7 bound to slot 1 and 9 to slot 2. An empty list produces IN (), which SQLite
   * accepts and which matches nothing, giving 0.
   */
  public override suspend fun deleteStudentsByIds(studentIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM students_cache WHERE id IN (")
    val _inputSize: Int = studentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, so the index starts there and stays in step with the
        // order of studentIds. A duplicate id just binds the same value twice, and its row is
        // deleted once.
        var _argIndex: Int = 1
        for (_item: Long in studentIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A DELETE produces no result rows, so a single step runs it to completion.
        _stmt.step()
        // getTotalChangedRows asks this same connection how many rows the statement just run
        // changed. Reading it here, before any other statement runs on the connection, is what
        // ties the count to this delete.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        // The exception then leaves the block and the transaction is rolled back.
        _stmt.close()
      }
    }
  }

  /**
   * Soft delete: matched rows stay in the table with uploadState 'DELETED' and isDirty 1. The
   * returned count includes rows that were already marked, because SQLite counts every row the
   * WHERE matched, even when the values do not change.
   */
  public override suspend fun markStudentsAsDeleted(studentIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE students_cache SET uploadState = 'DELETED', isDirty = 1 WHERE id IN (")
    val _inputSize: Int = studentIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in studentIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the project outright, soft-deleted ones included, and returns how many
   * went. A project with no rows gives 0.
   */
  public override suspend fun deleteStudentsByProjectId(projectId: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM students_cache WHERE projectId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, projectId)
      _stmt.step()
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Class names match case-insensitively. NOCASE folds only ASCII letters, so 'class a' removes
   * rows stored as 'Class A', but accented letters must match exactly. projectId takes slot 1 and
   * the names fill slots 2 onward: for names ['A', 'b'] the SQL ends IN (?,?), binding 'A' to 2
   * and 'b' to 3.
   */
  public override suspend fun deleteStudentsByClassNames(projectId: Long, classNames: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM students_cache WHERE projectId = ? AND className COLLATE NOCASE IN (")
    val _inputSize: Int = classNames.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, projectId)
        // Reset to 2 because projectId occupies slot 1 and the class-name placeholders follow it
        // in the SQL text.
        _argIndex = 2
        for (_item: String in classNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same project scope, case-insensitive matching and slot layout as
   * deleteStudentsByClassNames. It is a soft delete instead: matched rows get uploadState
   * 'DELETED' and isDirty 1 and remain in the table.
   */
  public override suspend fun markStudentsAsDeletedByClassNames(projectId: Long, classNames: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE students_cache SET uploadState = 'DELETED', isDirty = 1 WHERE projectId = ? AND className COLLATE NOCASE IN (")
    val _inputSize: Int = classNames.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, projectId)
        _argIndex = 2
        for (_item: String in classNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row of the project whose className equals oldClassName, ignoring ASCII case, is set to
   * newClassName exactly as given, so 'grade 1' and 'Grade 1' both take the new spelling.
   * Soft-deleted rows are renamed too, and isDirty, uploadState and updatedAt are left unchanged.
   */
  public override suspend fun renameClass(
    projectId: Long,
    oldClassName: String,
    newClassName: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE students_cache SET className = ? WHERE projectId = ? AND className COLLATE NOCASE = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Slot order follows the SQL text. The SET value comes before the two WHERE values, so
      // newClassName is bound first even though it is the last parameter.
      _stmt.bindText(_argIndex, newClassName)
      _argIndex = 2
      _stmt.bindLong(_argIndex, projectId)
      _argIndex = 3
      _stmt.bindText(_argIndex, oldClassName)
      _stmt.step()
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only and outside a transaction (isReadOnly true, inTransaction false). At most one step
   * is taken, so the first matching row is returned, or null when no row has that id.
   */
  public override suspend fun getStudentById(studentId: Long): StudentEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM students_cache WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, studentId)
      // Columns are looked up by name on the prepared SELECT *, so the mapping does not depend on
      // the column order of the table. A missing column throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfRowIndex: Int = getColumnIndexOrThrow(_stmt, "rowIndex")
      val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
      val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
      val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_stmt, "fatherName")
      val _columnIndexOfMobileNumber: Int = getColumnIndexOrThrow(_stmt, "mobileNumber")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhotoFileName: Int = getColumnIndexOrThrow(_stmt, "photoFileName")
      val _columnIndexOfRawRowJson: Int = getColumnIndexOrThrow(_stmt, "rawRowJson")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfLastUploadedAt: Int = getColumnIndexOrThrow(_stmt, "lastUploadedAt")
      val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt, "uploadState")
      val _result: StudentEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpProjectId: Long
        _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpRowIndex: Int
        // rowIndex is read as a 64-bit integer and narrowed to Int to fit the entity field.
        _tmpRowIndex = _stmt.getLong(_columnIndexOfRowIndex).toInt()
        val _tmpClassName: String
        _tmpClassName = _stmt.getText(_columnIndexOfClassName)
        val _tmpStudentName: String
        _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
        val _tmpFatherName: String
        _tmpFatherName = _stmt.getText(_columnIndexOfFatherName)
        val _tmpMobileNumber: String
        _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPhotoFileName: String
        _tmpPhotoFileName = _stmt.getText(_columnIndexOfPhotoFileName)
        val _tmpRawRowJson: String
        _tmpRawRowJson = _stmt.getText(_columnIndexOfRawRowJson)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        // Any non-zero stored value reads as true, so only 0 means not dirty.
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp != 0
        val _tmpLastUploadedAt: Long
        _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt)
        val _tmpUploadState: String
        _tmpUploadState = _stmt.getText(_columnIndexOfUploadState)
        _result = StudentEntity(id=_tmpId,projectId=_tmpProjectId,syncId=_tmpSyncId,rowIndex=_tmpRowIndex,className=_tmpClassName,studentName=_tmpStudentName,fatherName=_tmpFatherName,mobileNumber=_tmpMobileNumber,address=_tmpAddress,photoFileName=_tmpPhotoFileName,rawRowJson=_tmpRawRowJson,updatedAt=_tmpUpdatedAt,isDirty=_tmpIsDirty,lastUploadedAt=_tmpLastUploadedAt,uploadState=_tmpUploadState)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Not suspending: the query runs when the Flow is collected and runs again whenever
   * students_cache is written, since that table is the one passed to createFlow. The false runs
   * each query outside a transaction. Every emission is a new list, and a class with no rows emits
   * an empty list.
   */
  public override fun getStudentsByClass(projectId: Long, className: String): Flow<List<StudentEntity>> {
    // Because the WHERE already limits rows to one class ignoring case, the className sort only
    // orders different casings of that class. studentName then sorts ignoring ASCII case, so
    // 'alice' comes before 'Bob'. Rows marked 'DELETED' are left out.
    val _sql: String = "SELECT * FROM students_cache WHERE projectId = ? AND className COLLATE NOCASE = ? AND uploadState != 'DELETED' ORDER BY className COLLATE NOCASE ASC, studentName COLLATE NOCASE ASC"
    return createFlow(__db, false, arrayOf("students_cache")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, projectId)
        _argIndex = 2
        _stmt.bindText(_argIndex, className)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
        val _columnIndexOfRowIndex: Int = getColumnIndexOrThrow(_stmt, "rowIndex")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
        val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_stmt, "fatherName")
        val _columnIndexOfMobileNumber: Int = getColumnIndexOrThrow(_stmt, "mobileNumber")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhotoFileName: Int = getColumnIndexOrThrow(_stmt, "photoFileName")
        val _columnIndexOfRawRowJson: Int = getColumnIndexOrThrow(_stmt, "rawRowJson")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
        val _columnIndexOfLastUploadedAt: Int = getColumnIndexOrThrow(_stmt, "lastUploadedAt")
        val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt, "uploadState")
        // Rows are appended in ORDER BY order. With no match the loop never runs and the empty
        // list is returned.
        val _result: MutableList<StudentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StudentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProjectId: Long
          _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId)
          val _tmpSyncId: String
          _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
          val _tmpRowIndex: Int
          _tmpRowIndex = _stmt.getLong(_columnIndexOfRowIndex).toInt()
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpStudentName: String
          _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
          val _tmpFatherName: String
          _tmpFatherName = _stmt.getText(_columnIndexOfFatherName)
          val _tmpMobileNumber: String
          _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpPhotoFileName: String
          _tmpPhotoFileName = _stmt.getText(_columnIndexOfPhotoFileName)
          val _tmpRawRowJson: String
          _tmpRawRowJson = _stmt.getText(_columnIndexOfRawRowJson)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpIsDirty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
          _tmpIsDirty = _tmp != 0
          val _tmpLastUploadedAt: Long
          _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt)
          val _tmpUploadState: String
          _tmpUploadState = _stmt.getText(_columnIndexOfUploadState)
          _item =
              StudentEntity(id=_tmpId,projectId=_tmpProjectId,syncId=_tmpSyncId,rowIndex=_tmpRowIndex,className=_tmpClassName,studentName=_tmpStudentName,fatherName=_tmpFatherName,mobileNumber=_tmpMobileNumber,address=_tmpAddress,photoFileName=_tmpPhotoFileName,rawRowJson=_tmpRawRowJson,updatedAt=_tmpUpdatedAt,isDirty=_tmpIsDirty,lastUploadedAt=_tmpLastUploadedAt,uploadState=_tmpUploadState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Spans every project and has no ORDER BY, so row order is whatever SQLite's scan yields. A row
   * qualifies when its uploadState is 'IDLE', 'DIRTY' or 'DELETED', or when isDirty is 1 whatever
   * its state. For example, a row in state 'DIRTY' with isDirty 0 is included, while a row in any
   * other state with isDirty 0 is not.
   */
  public override suspend fun getDirtyStudents(): List<StudentEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM students_cache WHERE uploadState IN ('IDLE', 'DIRTY', 'DELETED') OR isDirty = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfRowIndex: Int = getColumnIndexOrThrow(_stmt, "rowIndex")
      val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
      val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
      val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_stmt, "fatherName")
      val _columnIndexOfMobileNumber: Int = getColumnIndexOrThrow(_stmt, "mobileNumber")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhotoFileName: Int = getColumnIndexOrThrow(_stmt, "photoFileName")
      val _columnIndexOfRawRowJson: Int = getColumnIndexOrThrow(_stmt, "rawRowJson")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfLastUploadedAt: Int = getColumnIndexOrThrow(_stmt, "lastUploadedAt")
      val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt, "uploadState")
      val _result: MutableList<StudentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpProjectId: Long
        _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpRowIndex: Int
        _tmpRowIndex = _stmt.getLong(_columnIndexOfRowIndex).toInt()
        val _tmpClassName: String
        _tmpClassName = _stmt.getText(_columnIndexOfClassName)
        val _tmpStudentName: String
        _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
        val _tmpFatherName: String
        _tmpFatherName = _stmt.getText(_columnIndexOfFatherName)
        val _tmpMobileNumber: String
        _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPhotoFileName: String
        _tmpPhotoFileName = _stmt.getText(_columnIndexOfPhotoFileName)
        val _tmpRawRowJson: String
        _tmpRawRowJson = _stmt.getText(_columnIndexOfRawRowJson)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp != 0
        val _tmpLastUploadedAt: Long
        _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt)
        val _tmpUploadState: String
        _tmpUploadState = _stmt.getText(_columnIndexOfUploadState)
        _item =
            StudentEntity(id=_tmpId,projectId=_tmpProjectId,syncId=_tmpSyncId,rowIndex=_tmpRowIndex,className=_tmpClassName,studentName=_tmpStudentName,fatherName=_tmpFatherName,mobileNumber=_tmpMobileNumber,address=_tmpAddress,photoFileName=_tmpPhotoFileName,rawRowJson=_tmpRawRowJson,updatedAt=_tmpUpdatedAt,isDirty=_tmpIsDirty,lastUploadedAt=_tmpLastUploadedAt,uploadState=_tmpUploadState)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works like getStudentsByClass over a whole project, but as a one-shot suspending read.
   * Soft-deleted rows are excluded, and the list is ordered by class and then student name, both
   * ignoring ASCII case.
   */
  public override suspend fun getStudentsByProjectId(projectId: Long): List<StudentEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM students_cache WHERE projectId = ? AND uploadState != 'DELETED' ORDER BY className COLLATE NOCASE ASC, studentName COLLATE NOCASE ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, projectId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfRowIndex: Int = getColumnIndexOrThrow(_stmt, "rowIndex")
      val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
      val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
      val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_stmt, "fatherName")
      val _columnIndexOfMobileNumber: Int = getColumnIndexOrThrow(_stmt, "mobileNumber")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhotoFileName: Int = getColumnIndexOrThrow(_stmt, "photoFileName")
      val _columnIndexOfRawRowJson: Int = getColumnIndexOrThrow(_stmt, "rawRowJson")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfLastUploadedAt: Int = getColumnIndexOrThrow(_stmt, "lastUploadedAt")
      val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt, "uploadState")
      val _result: MutableList<StudentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpProjectId: Long
        _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpRowIndex: Int
        _tmpRowIndex = _stmt.getLong(_columnIndexOfRowIndex).toInt()
        val _tmpClassName: String
        _tmpClassName = _stmt.getText(_columnIndexOfClassName)
        val _tmpStudentName: String
        _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
        val _tmpFatherName: String
        _tmpFatherName = _stmt.getText(_columnIndexOfFatherName)
        val _tmpMobileNumber: String
        _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPhotoFileName: String
        _tmpPhotoFileName = _stmt.getText(_columnIndexOfPhotoFileName)
        val _tmpRawRowJson: String
        _tmpRawRowJson = _stmt.getText(_columnIndexOfRawRowJson)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp != 0
        val _tmpLastUploadedAt: Long
        _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt)
        val _tmpUploadState: String
        _tmpUploadState = _stmt.getText(_columnIndexOfUploadState)
        _item =
            StudentEntity(id=_tmpId,projectId=_tmpProjectId,syncId=_tmpSyncId,rowIndex=_tmpRowIndex,className=_tmpClassName,studentName=_tmpStudentName,fatherName=_tmpFatherName,mobileNumber=_tmpMobileNumber,address=_tmpAddress,photoFileName=_tmpPhotoFileName,rawRowJson=_tmpRawRowJson,updatedAt=_tmpUpdatedAt,isDirty=_tmpIsDirty,lastUploadedAt=_tmpLastUploadedAt,uploadState=_tmpUploadState)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Targets rows by projectId plus syncId rather than by id. If several rows match, all are
   * updated; if none match, nothing changes. The method returns Unit, so callers cannot tell which
   * case occurred.
   */
  public override suspend fun updateUploadState(
    projectId: Long,
    syncId: String,
    state: String,
    isDirty: Boolean,
    uploadedAt: Long,
  ) {
    // The text is fixed, so it is built outside the transaction block. Values are bound in the
    // order state, isDirty, uploadedAt, projectId, syncId, matching the placeholders from left to
    // right.
    val _sql: String = "UPDATE students_cache SET uploadState = ?, isDirty = ?, lastUploadedAt = ? WHERE projectId = ? AND syncId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        // Passing isDirty false stores 0. getDirtyStudents then returns the row only if the new
        // state is 'IDLE', 'DIRTY' or 'DELETED'.
        val _tmp: Int = if (isDirty) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, uploadedAt)
        _argIndex = 4
        _stmt.bindLong(_argIndex, projectId)
        _argIndex = 5
        _stmt.bindText(_argIndex, syncId)
        // The UPDATE yields no rows, so one step runs it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same ordering as getStudentsByProjectId but has no uploadState filter. Rows marked
   * 'DELETED' by the two mark methods are returned alongside live ones.
   */
  public override suspend fun getAllStudentsByProjectIdIncludingDeleted(projectId: Long): List<StudentEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM students_cache WHERE projectId = ? ORDER BY className COLLATE NOCASE ASC, studentName COLLATE NOCASE ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, projectId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
      val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
      val _columnIndexOfRowIndex: Int = getColumnIndexOrThrow(_stmt, "rowIndex")
      val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
      val _columnIndexOfStudentName: Int = getColumnIndexOrThrow(_stmt, "studentName")
      val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_stmt, "fatherName")
      val _columnIndexOfMobileNumber: Int = getColumnIndexOrThrow(_stmt, "mobileNumber")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfPhotoFileName: Int = getColumnIndexOrThrow(_stmt, "photoFileName")
      val _columnIndexOfRawRowJson: Int = getColumnIndexOrThrow(_stmt, "rawRowJson")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
      val _columnIndexOfLastUploadedAt: Int = getColumnIndexOrThrow(_stmt, "lastUploadedAt")
      val _columnIndexOfUploadState: Int = getColumnIndexOrThrow(_stmt, "uploadState")
      val _result: MutableList<StudentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StudentEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpProjectId: Long
        _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId)
        val _tmpSyncId: String
        _tmpSyncId = _stmt.getText(_columnIndexOfSyncId)
        val _tmpRowIndex: Int
        _tmpRowIndex = _stmt.getLong(_columnIndexOfRowIndex).toInt()
        val _tmpClassName: String
        _tmpClassName = _stmt.getText(_columnIndexOfClassName)
        val _tmpStudentName: String
        _tmpStudentName = _stmt.getText(_columnIndexOfStudentName)
        val _tmpFatherName: String
        _tmpFatherName = _stmt.getText(_columnIndexOfFatherName)
        val _tmpMobileNumber: String
        _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpPhotoFileName: String
        _tmpPhotoFileName = _stmt.getText(_columnIndexOfPhotoFileName)
        val _tmpRawRowJson: String
        _tmpRawRowJson = _stmt.getText(_columnIndexOfRawRowJson)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpIsDirty: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDirty).toInt()
        _tmpIsDirty = _tmp != 0
        val _tmpLastUploadedAt: Long
        _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt)
        val _tmpUploadState: String
        _tmpUploadState = _stmt.getText(_columnIndexOfUploadState)
        _item =
            StudentEntity(id=_tmpId,projectId=_tmpProjectId,syncId=_tmpSyncId,rowIndex=_tmpRowIndex,className=_tmpClassName,studentName=_tmpStudentName,fatherName=_tmpFatherName,mobileNumber=_tmpMobileNumber,address=_tmpAddress,photoFileName=_tmpPhotoFileName,rawRowJson=_tmpRawRowJson,updatedAt=_tmpUpdatedAt,isDirty=_tmpIsDirty,lastUploadedAt=_tmpLastUploadedAt,uploadState=_tmpUploadState)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field is bound and read directly as a long or text, so
     * no type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
