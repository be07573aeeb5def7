/*
 * Hilt wiring for Room. One AppDatabase on the file idstudio.db lives in the singleton component.
 * The unscoped DAO providers each ask that database for its DAO.
 */
package com.braribex.idstudio.di

import android.content.Context
import androidx.room.Room
import com.braribex.idstudio.data.db.AppDatabase
import com.braribex.idstudio.data.db.ClassDao
import com.braribex.idstudio.data.db.ProjectDao
import com.braribex.idstudio.data.db.StudentDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "idstudio.db").build()

    @Provides
    fun provideClassDao(database: AppDatabase): ClassDao = database.classDao()

    @Provides
    fun provideProjectDao(database: AppDatabase): ProjectDao = database.projectDao()

    @Provides
    fun provideStudentDao(database: AppDatabase): StudentDao = database.studentDao()
}
