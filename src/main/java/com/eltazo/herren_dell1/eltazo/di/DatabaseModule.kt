/*
 * Builds the single Room database for the app and hands its two DAOs to Hilt.
 */
package com.eltazo.herren_dell1.eltazo.di

import android.content.Context

import androidx.room.Room

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.db.AppDatabase
import com.eltazo.herren_dell1.eltazo.db.CustomerDao
import com.eltazo.herren_dell1.eltazo.db.MessageDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        context.getString(R.string.database_name)
    ).fallbackToDestructiveMigration().build()

    /**
     * These providers are unscoped, but each call returns a DAO from the same singleton database.
     */
    @Provides
    fun provideCustomerDao(appDatabase: AppDatabase): CustomerDao = appDatabase.customerDao()

    @Provides
    fun provideMessageDao(appDatabase: AppDatabase): MessageDao = appDatabase.messageDao()
}
