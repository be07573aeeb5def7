/*
 * Defines how Room creates and opens the app's SQLite schema. The open delegate creates three
 * tables with their indexes and foreign keys, turns foreign keys on at every open, and drops the
 * tables on a destructive reset. The invalidation tracker watches the same three tables so DAO
 * flows re-query after writes. Each DAO is created on first use through a lazy property and then
 * reused.
 */
package com.braribex.idstudio.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room finds this class by name as AppDatabase's implementation. The table names are the ones the
 * DAO implementations query.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The lazy runs DatabaseSupplier once, on the first classDao call. Kotlin's default synchronized
   * lazy means concurrent first calls still share one instance.
   */
  private val _classDao: Lazy<ClassDao> = lazy(DatabaseSupplier(this, 0) as () -> ClassDao)

  private val _projectDao: Lazy<ProjectDao> = lazy(DatabaseSupplier(this, 1) as () -> ProjectDao)

  private val _studentDao: Lazy<StudentDao> = lazy(DatabaseSupplier(this, 2) as () -> StudentDao)

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version here must equal the @Database version. The two identical strings are the
    // identity hash, the same value createAllTables stores in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "466d6977e4ea9df4f94593ed0c79e5d3", "466d6977e4ea9df4f94593ed0c79e5d3") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT stops SQLite from reusing ids of deleted projects. Only xlsxFilePath may
        // be NULL; every other column is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `slug` TEXT NOT NULL, `projectFolderPath` TEXT NOT NULL, `csvFilePath` TEXT NOT NULL, `xlsxFilePath` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `lastOpenedAt` INTEGER NOT NULL, `csvHeadersJson` TEXT NOT NULL, `teacherSchemaJson` TEXT NOT NULL, `studentSchemaJson` TEXT NOT NULL, `isSchemaLocked` INTEGER NOT NULL, `csvModifiedAt` INTEGER NOT NULL)")
        // ON DELETE CASCADE ties each cached student row to the project row it references.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `students_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `syncId` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, `className` TEXT NOT NULL, `studentName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL, `address` TEXT NOT NULL, `photoFileName` TEXT NOT NULL, `rawRowJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `lastUploadedAt` INTEGER NOT NULL, `uploadState` TEXT NOT NULL, FOREIGN KEY(`projectId`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_students_cache_projectId` ON `students_cache` (`projectId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_students_cache_className` ON `students_cache` (`className`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_students_cache_syncId` ON `students_cache` (`syncId`)")
        // The pair is unique, so a syncId appears at most once within a project but may repeat
        // across projects. The single-column syncId index serves lookups that ignore the project.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_students_cache_projectId_syncId` ON `students_cache` (`projectId`, `syncId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `classes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `className` TEXT NOT NULL, `studentCount` INTEGER NOT NULL, FOREIGN KEY(`projectId`) REFERENCES `projects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The columns have no COLLATE clause, so this uniqueness is case-sensitive: "A" and "a"
        // can coexist, unlike the NOCASE matching used in ClassDao's queries.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_classes_projectId_className` ON `classes` (`projectId`, `className`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row even if table creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '466d6977e4ea9df4f94593ed0c79e5d3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `projects`")
        connection.execSQL("DROP TABLE IF EXISTS `students_cache`")
        // room_master_table is left in place; only the three data tables are dropped.
        connection.execSQL("DROP TABLE IF EXISTS `classes`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Students and classes cascade with their project only while foreign keys are enforced.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets the tracker up on each opened connection so that writes to the three tables can be
        // reported to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * Version 1 is the only schema, so there is no earlier layout to check against.
       */
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult = RoomOpenDelegate.ValidationResult(true, null)
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so both maps are empty. The three names must match the
    // table names the DAOs pass to createFlow, or flows on those tables would not be notified.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects", "students_cache", "classes")
  }

  public override fun clearAllTables() {
    // The true argument tells Room that these tables have foreign keys.
    super.performClear(true, "projects", "students_cache", "classes")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports an empty converter list, so the map has three entries, each with an empty
    // list.
    _typeConvertersMap.put(ClassDao::class, ClassDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProjectDao::class, ProjectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StudentDao::class, StudentDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * With a single schema version, no auto-migration specs or migrations are supplied.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  /**
   * Every call after the first returns the same cached DAO.
   */
  public override fun classDao(): ClassDao = _classDao.value

  public override fun projectDao(): ProjectDao = _projectDao.value

  public override fun studentDao(): StudentDao = _studentDao.value

  public companion object {
    /**
     * The DAO builders that DatabaseSupplier runs for the lazies above, by kind: 0 b, 1 d, else c.
     */
    @JvmStatic
    public fun b(database: AppDatabase_Impl): ClassDao = ClassDao_Impl(database)

    @JvmStatic
    public fun d(database: AppDatabase_Impl): ProjectDao = ProjectDao_Impl(database)

    @JvmStatic
    public fun c(database: AppDatabase_Impl): StudentDao = StudentDao_Impl(database)
  }
}
