package com.eltazo.herren_dell1.eltazo.repository.model

//キャンセル待機の予約一覧
data class DataReservationWaitingList(
        val bookList: List<DataReservation> = arrayListOf()
) : ResponseBaseLegacy()
