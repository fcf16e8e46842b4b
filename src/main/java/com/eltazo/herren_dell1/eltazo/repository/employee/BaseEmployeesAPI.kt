/*
 * Declares a Retrofit GET call for the employee list, sending the token in the GD-Auth-Token
 * header.
 */
package com.eltazo.herren_dell1.eltazo.repository.employee

import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface BaseEmployeesAPI {

    @GET("/v1/shop/empl")
    fun getEmployeeList( @Header("GD-Auth-Token") token : String ) : Call<DataEmployeeList>

}
