/*
 * Turns the injected Retrofit instance into implementations of two HTTP service interfaces. The
 * providers are unscoped, so each injection calls retrofit.create again. Retrofit itself must be
 * provided by another module.
 */
package com.eltazo.herren_dell1.eltazo.di

import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventService
import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {
    @Provides
    fun provideStoreEventService(retrofit: Retrofit): StoreEventService = retrofit.create(StoreEventService::class.java)

    @Provides
    fun provideSearchCustomerService(retrofit: Retrofit): SearchCustomerService = retrofit.create(SearchCustomerService::class.java)
}
