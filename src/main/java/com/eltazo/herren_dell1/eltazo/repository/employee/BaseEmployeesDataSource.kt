package com.eltazo.herren_dell1.eltazo.repository.employee

/**
 * Results come back as Any, so callers must cast them to the expected model.
 */
interface BaseEmployeesDataSource {

    //Jwt 로 알바생 정보 리스트 Request
    fun getEmployeeList( jwt : String , errorFunc: (String) -> Unit, callback: (Any) -> Unit)

}
