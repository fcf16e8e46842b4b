package com.eltazo.herren_dell1.eltazo.repository

import android.os.Handler
import android.os.Looper
import com.eltazo.herren_dell1.eltazo.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit per backend address, built on first use. No interceptor: every call passes its
 * token in an explicit header.
 */
object NetRetrofit {
    private val retrofitForBase: Retrofit by lazy { build(BuildConfig.BASE_ADDRESS) }

    private val retrofitForChat: Retrofit by lazy { build(BuildConfig.CHAT_HOST) }

    // 디바이스 정보 전송용
    val retrofitForInfo: Retrofit by lazy { build(BuildConfig.INS_ADDRESS) }

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofitForBase

    // The chat services write absolute paths (/api/v1/chat/...).
    fun provideRetrofitForChat(): Retrofit = retrofitForChat

    // Retrofit needs a base URL that ends in '/'. Callbacks run on the main thread, as Retrofit
    // runs them on Android; it tells Android by the VM's name, so a JVM host would get OkHttp's threads.
    private fun build(address: String): Retrofit = Retrofit.Builder()
        .baseUrl(if (address.endsWith("/")) address else "$address/")
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
