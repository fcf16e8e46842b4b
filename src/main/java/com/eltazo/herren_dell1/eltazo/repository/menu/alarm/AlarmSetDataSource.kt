package com.eltazo.herren_dell1.eltazo.repository.menu.alarm

interface AlarmSetDataSource {

    fun getPushSet( jwtToken : String , onError: (String) -> Unit, callback : (Any) -> Unit )

    /**
     * The chat flag is sent as the chatNotiYn query parameter. All flags are matched by position.
     */
    fun patchPushSet(jwtToken: String, bookNotiYn: String, unSaleNotiYn:String, emplEnterNotiYn: String, naverBookNotiYn: String, chatNotiYn: String,  onError: (String) -> Unit, callback : (Any) -> Unit)

    fun getEmployeeAuth(jwtToken : String, onError: (String) -> Unit, callback : (Any) -> Unit)

}
