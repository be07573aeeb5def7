package com.braribex.idstudio.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The app's local store: projects, their classes and their students. Room opens it through the
 * handwritten AppDatabase_Impl, which holds the schema.
 */
@Database(
    entities = [ProjectEntity::class, StudentEntity::class, ClassEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * The entities, version 1 and the identity hash in AppDatabase_Impl describe one schema. Changing
 * the entities means updating all of them.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun classDao(): ClassDao

    abstract fun projectDao(): ProjectDao

    abstract fun studentDao(): StudentDao
}
