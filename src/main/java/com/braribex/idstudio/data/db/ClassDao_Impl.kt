/*
 * Carries out ClassDao against Room. Every method prepares a statement on a connection supplied by
 * performSuspending or createFlow, binds arguments by 1-based position, steps it, and closes it in
 * finally. Inserts share one adapter; both reads share readClasses, which turns rows into
 * ClassEntity values. Each write returns the connection's changed-row count.
 */
package com.braribex.idstudio.data.db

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
public class ClassDao_Impl(
  __db: RoomDatabase,
) : ClassDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfClassEntity: EntityInsertAdapter<ClassEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfClassEntity = object : EntityInsertAdapter<ClassEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns a new id. Any other id
      // names a specific row; for example, id 5 replaces row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `classes` (`id`,`projectId`,`className`,`studentCount`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ClassEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.projectId)
        statement.bindText(3, entity.className)
        // studentCount is widened to Long for binding and narrowed back to Int in readClasses.
        statement.bindLong(4, entity.studentCount.toLong())
      }
    }
  }

  /**
   * The arguments mean writable and inside a transaction, so the whole batch commits or none of it
   * does. The result holds one row id per input entity, in input order.
   */
  public override suspend fun insertClasses(classes: List<ClassEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfClassEntity.insertAndReturnIdsList(_connection, classes)
    _result
  }

  public override fun getClassesByProjectId(projectId: Long): Flow<List<ClassEntity>> {
    val _sql: String = "SELECT * FROM classes WHERE projectId = ? ORDER BY className COLLATE NOCASE ASC"
    // The flow re-runs the query each time "classes" is invalidated and emits the new list.
    return createFlow(__db, false, arrayOf("classes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, projectId)
        readClasses(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getClassesByProjectIds(projectIds: List<Long>): List<ClassEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM classes WHERE projectId IN (")
    // One placeholder per id; for example, three ids give IN (?,?,?).
    appendPlaceholders(_stringBuilder, projectIds.size)
    _stringBuilder.append(") ORDER BY className COLLATE NOCASE ASC")
    val _sql: String = _stringBuilder.toString()
    // This is a read-only call with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in projectIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        readClasses(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteClassesByNames(projectId: Long, classNames: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM classes WHERE projectId = ? AND className COLLATE NOCASE IN (")
    appendPlaceholders(_stringBuilder, classNames.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, projectId)
        // Position 1 is already taken by projectId, so the names are bound from position 2.
        var _argIndex: Int = 2
        for (_item: String in classNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Returns the number of rows deleted by this statement on this connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteClassesByProjectId(projectId: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM classes WHERE projectId = ?")
    try {
      _stmt.bindLong(1, projectId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * A null old name binds NULL, which matches no row.
   */
  public override suspend fun renameClass(
    projectId: Long,
    oldClassName: String?,
    newClassName: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE classes SET className = ? WHERE projectId = ? AND className COLLATE NOCASE = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, newClassName)
      _stmt.bindLong(2, projectId)
      if (oldClassName == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindText(3, oldClassName)
      }
      _stmt.step()
      // Returns the number of rows renamed; zero when nothing matched.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Columns are found by name, so their order in SELECT * does not matter; a missing column
   * throws.
   */
  private fun readClasses(_stmt: SQLiteStatement): List<ClassEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
    val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
    val _columnIndexOfStudentCount: Int = getColumnIndexOrThrow(_stmt, "studentCount")
    val _result: MutableList<ClassEntity> = mutableListOf()
    // step returns false once the rows run out, so an empty result gives an empty list.
    while (_stmt.step()) {
      _result.add(
          ClassEntity(id = _stmt.getLong(_columnIndexOfId), projectId = _stmt.getLong(_columnIndexOfProjectId), className = _stmt.getText(_columnIndexOfClassName), studentCount = _stmt.getLong(_columnIndexOfStudentCount).toInt()))
    }
    return _result
  }

  public companion object {
    /**
     * No type converters are needed, as every column is bound and read directly as a number or
     * text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
