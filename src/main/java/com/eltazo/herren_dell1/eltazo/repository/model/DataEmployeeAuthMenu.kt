/*
 * Holds one menu's permission entry as three nullable strings, each defaulting to String.empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

data class DataEmployeeAuthMenu(
        val menuno:String? = String.empty,//메뉴번호
        val authmod:String? = String.empty,//수정권한
        val authdel:String? = String.empty//삭제권한
)
