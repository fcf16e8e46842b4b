package com.eltazo.herren_dell1.eltazo.repository.menu.alarm

interface AlarmSetDataSource {

    fun getPushSet( jwt : String , errorFunc: (String) -> Unit, callback : (Any) -> Unit )

    /**
     * chatYn is sent as the chatNotiYn query parameter. All flags are matched by position.
     */
    fun patchPushSet(jwt: String, bookNotiYn: String, unSaleNotiYn:String, emplEnterNotiYn: String, naverBookNotiYn: String, chatYn: String,  errorFunc: (String) -> Unit, callback : (Any) -> Unit)

    fun getEmployeeAuth(jwt : String, errorFunc: (String) -> Unit, callback : (Any) -> Unit)

}
