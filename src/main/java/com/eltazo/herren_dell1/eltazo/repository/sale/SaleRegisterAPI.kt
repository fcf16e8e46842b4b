/*
 * Declares sale-registration endpoints on top of those inherited from BaseEmployeesAPI. The
 * category and product lookups are suspend functions that return the decoded body directly and
 * throw when the response is unsuccessful. getSaleDetail returns a Call that the caller must run.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.employee.BaseEmployeesAPI
import com.eltazo.herren_dell1.eltazo.repository.model.DataLargeCategories
import com.eltazo.herren_dell1.eltazo.repository.model.DataProductList
import com.eltazo.herren_dell1.eltazo.repository.model.DataSmallCategoryList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
interface SaleRegisterAPI : BaseEmployeesAPI {
    //대분류 카테고리 조회
    @GET("v1/sale/kind")
    suspend fun getKind(@Header("GD-Auth-Token") token : String,
                       @Query("custno") custno : String) : DataLargeCategories

    //소분류 카테고리 조회
    @GET("v1/sale/kind/{kind}")
    suspend fun getKindDetail(@Header("GD-Auth-Token") token : String,
                              @Path("kind") kind : String,
                              @Query("custno") custno : String)
        : DataSmallCategoryList

    //제품 목록 조회
    @GET("v1/sale/product")
    suspend fun getProduct(@Header("GD-Auth-Token") token: String) : DataProductList

    /**
     * The Unit body type means any response content is discarded, so only success or failure can
     * be observed.
     */
    @GET("v1/sale/{saleno}")
    fun getSaleDetail(@Header("GD-Auth-Token") token: String,
                      @Path("saleno") saleno: String) : Call<Unit>

    companion object {
        fun create() : SaleRegisterAPI {
            return NetRetrofit.getRetrofit().create(SaleRegisterAPI::class.java)
        }
    }
}
