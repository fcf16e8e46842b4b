/*
 * Hosts the reservation screens in one frame. On first creation it picks the by-time fragment or
 * the main reservation fragment from the stored reservation type and hands the chosen fragment the
 * launching intent's extras.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReservationManageActivity : Hilt_ReservationManageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)
        // On recreation the fragment manager restores the fragment already added, so adding again
        // would stack a duplicate.
        if (savedInstanceState != null) return

        val sharedPreferences = SharedPreferences(this)
        val ft = supportFragmentManager.beginTransaction()
        // 예약설정 구분(summary: 시간별)
        if (sharedPreferences.getRsvType() == "summary") {
            // Only a stored type of summary selects the by-time screen, and every other value
            // falls to the main screen.
            ft.add(R.id.frame, ReservationByTimeFragment().apply {
                arguments = intent.extras
            }, "reservationByTime")
        } else {
            ft.add(R.id.frame, ReservationMainFragment().apply {
                arguments = intent.extras
            }, "reservationMain")
        }
        ft.commitAllowingStateLoss()
    }
}
