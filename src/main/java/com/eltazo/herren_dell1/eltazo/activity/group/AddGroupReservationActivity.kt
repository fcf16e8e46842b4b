/*
 * Hosts a two-tab pager for adding a group reservation: tab 0 picks an existing class and tab 1
 * registers a new one. The date, time and employee values must be read from the intent in onCreate
 * before the adapter exists, because each fragment gets them as arguments only when it is created.
 * Every touch down or up hides the soft keyboard and clears focus, while the touch still goes on
 * to normal dispatch. btnClick is reached from the layout through the data-binding variable.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityAddGroupReservationBinding
import com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationNewFragment
import com.eltazo.herren_dell1.eltazo.fragment.group.GroupReservationOriginFragment
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences

class AddGroupReservationActivity : AppCompatActivity() {

    private lateinit var binding : ActivityAddGroupReservationBinding
    private lateinit var sharedPreferences: SharedPreferences

    private var date: String? = ""
    private var time: String? = ""
    private var empNo: String? = ""
    private var empName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_group_reservation)
        // This exposes the activity to the layout so its views can call btnClick.
        binding.activity = this

        sharedPreferences = SharedPreferences(this)

        if (intent.hasExtra("empName")) empName = intent.getStringExtra("empName")
        if (intent.hasExtra("empNo")) empNo = intent.getStringExtra("empNo")
        // Unlike the other extras, this one has no hasExtra guard. If the extra is absent, date
        // becomes null instead of keeping its "" default.
        date = intent.getStringExtra("date")
        if (intent.hasExtra("time")) time = intent.getStringExtra("time")

        binding.viewpager.adapter = PagerAdapter(this)
        // Tabs are labelled by pager position and attached after the adapter is set, so the
        // mediator can read the item count.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            when(position){
                0 ->
                    tab.text = "수업선택"
                1 ->
                    tab.text = "신규 수업등록"
            }
        }.attach()
    }

    fun btnClick(view : View) {
        when (view) {
            // The clicked view is matched against the back view. Any other view does nothing.
            binding.rlBack -> finish()
        }
    }

    /**
     * It is an inner class so createFragment can read the activity's fields at the moment each
     * page is built.
     */
    inner class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // getItemCount is 2, so only positions 0 and 1 occur and the else branch is a fallback
            // to the first page.
            var fragment: Fragment
            val args = Bundle()

            args.putString("date", date)
            args.putString("time", time)
            args.putString("empName", empName)
            args.putString("empNo", empNo)

            when (position) {
                0 -> {
                    fragment = GroupReservationOriginFragment()
                }
                1 -> {
                    fragment = GroupReservationNewFragment()
                }
                else -> {
                    fragment = GroupReservationOriginFragment()
                }
            }

            // Passing values as arguments keeps them available when the fragment is recreated from
            // saved state.
            fragment.arguments = args

            return fragment
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Down and up are handled the same way: the keyboard is hidden using the root layout's
        // window token and focus is cleared.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus()
        } else if (ev.action == MotionEvent.ACTION_UP) {
            val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.linearLayout.windowToken, 0)
            binding.linearLayout.clearFocus()
        }

        return super.dispatchTouchEvent(ev)
    }
}
