package com.eltazo.herren_dell1.eltazo.model.main

// 로그인 시
data class LoginModel(
    val state: String?,
    val category: String?,
    val user: User?,
    val shop: Shop?
)
