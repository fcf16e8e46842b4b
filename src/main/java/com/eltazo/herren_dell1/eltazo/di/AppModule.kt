package com.eltazo.herren_dell1.eltazo.di

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The app's one Retrofit for the backend's base address, which ServiceModule builds its
     * services from.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = NetRetrofit.getRetrofit()
}
