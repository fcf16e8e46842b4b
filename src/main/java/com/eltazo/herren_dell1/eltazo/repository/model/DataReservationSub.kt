package com.eltazo.herren_dell1.eltazo.repository.model

/**
 *予約登録画面で利用しているデータのサブクラス。
 *予約登録画面のレイアウトにバインドするデータ以外の要素を含むデータ。
 *1.予約登録画面で実際にbindingするデータ「data」。
 */
data  class DataReservationSub (
        var sort: Int,
        var lunch: Boolean = false,
        var holiday: Boolean = false,
    var data: DataReservation? = null,
    var dataEmployee: DataEmployeeHoliday? =null
)
