/*
 * Shows a shop's daily reservation table under a swipeable week calendar, and sends taps on the
 * table to the screens that create or show a reservation. The date comes from the fragment
 * arguments or today into curDate. setTvMonth moves curDate when the calendar changes, and
 * tableRefreshDraw then has ReservationMainView redraw and the view model load shop data for that
 * date. The view model's LiveData fill the view's reservation, employee and shop-info holders, and
 * new shop info triggers a redraw that uses the shop's slot length. Every screen this class opens
 * for a result uses request code 3000, and onActivityResult sets the cancel flag that the next
 * onResume reads to decide whether to reload.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.activity.Pet.AddReservationPetActivity2
import com.eltazo.herren_dell1.eltazo.adapter.CalendarWeekAdapter
import com.eltazo.herren_dell1.eltazo.base.BaseFragment
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageBinding
import com.eltazo.herren_dell1.eltazo.dialog.NaverPayAlertDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationTypeSelectDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.displayMetrics
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getDayString
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.extend.removeZeroYearMonth
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageAPI
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup.CalendarPopUpDialog
import com.eltazo.herren_dell1.eltazo.util.Logger
import com.eltazo.herren_dell1.eltazo.util.OnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class ReservationMainFragment :
    Hilt_ReservationMainFragment() {
    /**
     * instance is set in onCreate and cleared in onDestroy, so it points at the most recently
     * created live fragment, or is null once that one is destroyed.
     */
    companion object {
        @JvmStatic
        var instance: ReservationMainFragment? = null
    }

    /**
     * Created in onViewCreated, so it is null before the view exists; every use goes through a
     * safe call or a null check.
     */
    private var reservationMainView: ReservationMainView? = null
    override val viewModel by viewModels<ReservationMainViewModel>()
    var screenWidth: Int = 0
    /**
     * When true, the next onResume skips its table reload once and resets the flag;
     * onActivityResult and a declined holiday prompt set it.
     */
    var cancel: Boolean = false

    /**
     * Gates date changes in setTvMonth; it is set to false after the first accepted change, and
     * this class never sets it back to true.
     */
    var isClick: Boolean = true
    /**
     * Defaults to "normal" and may be replaced from the arguments; it is sent with every shop-info
     * request and used as the dialog type for group reservations in reservationInfoDialog.
     */
    var type: String = "normal"
    /**
     * Read from preferences on every access, so it reflects any later setGroupYn call; a null
     * stored value reads as an empty string.
     */
    private val groupYn: String
        get() = sharedPreferences.getGroupYn() ?: String.empty

    val category: String
        get() = sharedPreferences.getCategory() ?: String.empty

    /**
     * getDate keeps the date first given to the screen, while curDate follows the date now shown
     * and is what every request and new-reservation screen receives.
     */
    var getDate: String = String.empty
    var curDate: String = String.empty
    var custNo: String = String.empty
    var name: String = String.empty
    override fun getLayoutResId(): Int {
        return R.layout.fragment_main_reservation_manage
    }

    /**
     * Loads shop data for curDate and type through the view model; results come back through the
     * LiveData observed in observeItemStatus.
     */
    private fun requestData() {
        viewModel.getShopInfo(curDate = curDate, type = type)
    }

    /**
     * Slot length taken from the loaded shop info. A missing key gives "30" and then 30, an empty
     * value or the text "null" gives 30, and "15" gives 15.
     */
    private val timeUnit: Int
        get() {
            val timeUnit = reservationMainView?.shopInfo?.get("timeunit") ?: "30"
            return if (timeUnit.isEmpty() || timeUnit == "null") {
                30
            } else {
                timeUnit.toInt()
            }
        }

    /**
     * Empty until shop info has loaded; llAddReservation compares it with "Y" to decide whether to
     * ask for holiday confirmation.
     */
    private val holidayYn: String
        get() = reservationMainView?.shopInfo?.get("holiYn") ?: String.empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before anything else so that code reaching the fragment through instance sees
        // it during the rest of creation.
        instance = this
        if (arguments != null) {
            getDate = arguments!!.getString("date") ?: String.empty
            type = arguments!!.getString("type") ?: "normal"
            // A "pet" screen stores group "N" and pet "Y" in preferences, so later reads of
            // groupYn in this fragment see "N".
            if ("pet" == type) {
                sharedPreferences.setGroupYn("N")
                sharedPreferences.setPetYn("Y")
            }
            // Opens the info dialog only on a fresh creation, not after a restore, so a
            // configuration change does not open it a second time; both bookno and state must be
            // non-empty.
            if (savedInstanceState == null && !TextUtils.isEmpty(arguments!!.getString("bookno")) && !TextUtils.isEmpty(
                    arguments!!.getString("state")
                )
            ) {
                val intent: Intent = Intent(activity, ReservationInfoDialog::class.java)
                    .putExtra("bookno", arguments!!.getString("bookno"))
                    .putExtra("type", arguments!!.getString("state"))
                startActivityForResult(intent, 3000)
            }
        } else {
            // Without arguments the screen opens on today.
            getDate = getTodayString()
        }
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // A customer number in the host activity's intent puts the screen in a mode where new
            // reservations are made for that customer, which selects the second-step screens
            // throughout.
            if (fragmentActivity.intent.hasExtra("custno")) {
                custNo = fragmentActivity.intent.getStringExtra("custno") ?: String.empty
                name = fragmentActivity.intent.getStringExtra("name") ?: String.empty
            }
        }
        curDate = getDate
        screenWidth = displayMetrics.widthPixels
    }

    override fun onDestroy() {
        // Clears the shared reference only if it still points here, so destroying an older
        // fragment does not clear a newer one.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the setup calls and the observers, which all reach the table through
        // reservationMainView.
        reservationMainView = ReservationMainView(this, binding)
        setupUI()
        setupTopButton()
        setupCalendar()
        observeItemStatus()
    }

    /**
     * Returning from a screen opened with 3000 calls onActivityResult before onResume, so the
     * cancel value set there decides whether this reload runs.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPreferences.hasLoggedIn()) {
            if (!cancel) {
                tableRefreshDraw()
            } else {
                cancel = false
            }
            // The waiting flag is fetched on every resume while logged in, whether or not the
            // table was reloaded.
            viewModel.getB2cWaitingFlag()
        }
    }

    /**
     * With init true, the saved scroll position and zoom are reset to the origin and 1.0, so a
     * newly chosen day opens unscrolled and unzoomed; the data request is passed in as the
     * callback of tableRefresh.
     */
    private fun tableRefreshDraw(init: Boolean = false) {
        reservationMainView?.let {
            if (init) {
                it.backupScrollX = 0
                it.backupScrollY = 0
                it.backupScaleX = 1.0f
                it.backupScaleY = 1.0f
            }
            it.tableRefresh {
                requestData()
            }
        }
    }

    private fun setupUI() {
        binding.tvMonth.text = Calendar.getInstance().removeZeroYearMonth()
    }

    /**
     * Inside MainActivity the top buttons and the month switch are shown; in any other host the
     * toolbar gets a back arrow that finishes the activity.
     */
    private fun setupTopButton() {
        if (activity is MainActivity) {
            binding.btReservation.visibility = View.VISIBLE
            binding.btNotification.visibility = View.VISIBLE
            binding.llViewMonth.visibility = View.VISIBLE
            binding.btReservation.setOnClickListener {
                val dialog = CalendarPopUpDialog()
                val bundle = Bundle()
                bundle.putString("type", "top")
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "tag")
                // Closing the calendar popup refetches the waiting flag so the platform icon
                // matches any change made in it.
                dialog.dismissListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        viewModel.getB2cWaitingFlag()
                    }
                })
            }
            binding.btNotification.setOnClickListener {
                val intent = Intent(context, NotificationListActivity::class.java)
                startActivityForResult(intent, 3000)
            }
            // Stores "month" as the view type and has MainActivity rebuild its fragment for
            // curDate.
            binding.llViewMonth.setOnClickListener {
                sharedPreferences.setRsvViewType("month")
                MainActivity.refreshFragment(activity, curDate)
            }
        } else {
            binding.mtTitle.setNavigationIcon(R.drawable.ic_arrow_back)
            binding.mtTitle.setNavigationOnClickListener {
                activity?.finish()
            }
        }
        // The add button has no slot, so time and employee are left empty. A shop holiday needs
        // confirmation first, without a customer the group setting picks the type selector or the
        // plain add screen, and with a customer the shop category picks the pet or normal
        // second-step screen.
        binding.llAddReservation.setOnClickListener {
            if ("Y" == holidayYn) {
                showCustomAlert(
                    activity, "샵 휴일(시간)입니다.\n예약을 진행하시겠습니까?",
                    "휴일 예약 확인",
                    hasCancel = true,
                    func = { isConfirmed, _ ->
                        if (isConfirmed) {
                            addReservationActivity(
                                time = String.empty,
                                empName = String.empty,
                                empNo = String.empty
                            )
                        }
                    })
            } else if ("" == custNo) {
                val intent = (if ("Y" == sharedPreferences.getGroupYn()) {
                    Intent(activity, ReservationTypeSelectDialog::class.java)
                } else {
                    Intent(activity, AddReservationActivity::class.java)
                }).putExtra("date", curDate)
                    .putExtra("time", String.empty)
                startActivityForResult(intent, 3000)
            } else {
                val intent = (if ("애견" == sharedPreferences.getCategory()) {
                    Intent(activity, AddReservationPetActivity2::class.java)
                } else {
                    Intent(activity, AddReservationActivity2::class.java)
                }).putExtra("custno", custNo)
                    .putExtra("regcustyn", "N")
                    .putExtra("type", "new")
                    .putExtra("name", name)
                    .putExtra("date", curDate)
                    .putExtra("time", String.empty)
                startActivityForResult(intent, 3000)
            }
        }
    }

    private fun setupCalendar() {
        // Each week page reports its root view through the listener so the pager height can follow
        // the height of that page.
        val adapter = CalendarWeekAdapter(childFragmentManager)
        binding.calendarWeekPager.setAdapter(adapter)
        adapter.setOnFragmentListener { view ->
            resizeHeight(view);
        }
        adapter.setNumOfWeek(curDate)
        val calendarWeekPager = binding.calendarWeekPager
        // The pager starts at page 50 so the user can swipe back as well as forward from the
        // current week.
        calendarWeekPager.currentItem = 50
        calendarWeekPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Reaching the first page prepends weeks and jumps back to page 50 without
                // animation. Reaching the last page appends weeks and jumps to count - 51, so with
                // a count of 150 after addNext the pager lands on page 99.
                if (position == 0) {
                    adapter.addPrev()
                    calendarWeekPager.setCurrentItem(50, false)
                } else if (position == adapter.count - 1) {
                    adapter.addNext()
                    calendarWeekPager.setCurrentItem(adapter.count - 51, false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun observeItemStatus() {
        // The waiting flag only switches the platform icon between its on and off images.
        viewModel.b2cWaiting.observe(viewLifecycleOwner) {
            if (it) {
                binding.ivReservation.setImageResource(R.drawable.ic_platform_on)
            } else {
                binding.ivReservation.setImageResource(R.drawable.ic_platform)
            }
        }
        // Each new list replaces the view's list after the old contents are cleared; the table is
        // not redrawn here.
        viewModel.reservations.observe(viewLifecycleOwner) {
            reservationMainView?.reservationList?.clear()
            reservationMainView?.reservationList = it
        }
        viewModel.employees.observe(viewLifecycleOwner) {
            reservationMainView?.employeeList?.clear()
            reservationMainView?.employeeList = it
        }
        // shopInfo is assigned before refreshView because timeUnit reads the new map; this is the
        // only observer that triggers a redraw.
        viewModel.shopInformation.observe(viewLifecycleOwner) {
            reservationMainView?.shopInfo?.clear()
            reservationMainView?.shopInfo = it
            reservationMainView?.refreshView(timeUnit)
        }
    }

    //달력 resize  animation
    private fun resizeHeight(mRootView: View) {
        // A height below 1 means the page has not been laid out yet, so it is ignored.
        if (mRootView.height < 1) {
            return
        }
        val layoutParams = binding.calendarWeekPager.layoutParams
        // On the first measurement the pager height is zero or negative (a wrap or match setting),
        // so it is set directly without animation.
        if (layoutParams.height <= 0) {
            layoutParams.height = mRootView.height
            binding.calendarWeekPager.setLayoutParams(layoutParams)
            return
        }
        // Later changes animate over 200 ms from the current height to the page height, for
        // example from 300 to 450 pixels.
        val valueAnimator = ValueAnimator.ofInt(
            binding.calendarWeekPager.layoutParams.height, mRootView.height
        )
        valueAnimator.addUpdateListener { _ ->
            layoutParams.height = valueAnimator.animatedValue as Int
            binding.calendarWeekPager.layoutParams = layoutParams
        }
        valueAnimator.duration = 200
        valueAnimator.start()
    }

    /**
     * The month label always follows the calendar, but the table only reloads when the day differs
     * from curDate and isClick is still true.
     */
    fun setTvMonth(cal: Calendar) {
        binding.tvMonth.text = cal.removeZeroYearMonth()
        val dayString = cal.getDayString()
        Logger.d("setTvMonth() : ", dayString)
        if (curDate != dayString && isClick) {
            isClick = false
            curDate = dayString
            tableRefreshDraw(true)
        }
    }

    //예약 시간 변경
    fun patchReservation(bookno: String?, charge: String?, booktime: String?) {
        // Null arguments are sent as empty strings, and the request carries the stored JWT.
        val retrofit = NetRetrofit.getRetrofit()
        val api = retrofit.create(MainReservationManageAPI::class.java)
        val call = api.patchReservation(
            Preferences.getJwt(),
            bookno.orEmpty(),
            charge.orEmpty(),
            booktime.orEmpty(),
            "1"
        )
        // Only "SUCCESS" and a non-2xx response reload the table; every other result code shows
        // its own toast, and "FAIL_STATE_NAVER" opens the Naver Pay alert screen instead.
        call.enqueue(object : Callback<ResponseBaseLegacy> {
            override fun onResponse(
                call: Call<ResponseBaseLegacy?>, response: Response<ResponseBaseLegacy?>
            ) {
                if (response.isSuccessful) {
                    Logger.d("response on ", response)
                    // A null body becomes an empty result and falls to the generic failure toast.
                    // Non-2xx responses show the same toast and reload the table.
                    when (response.body()?.result ?: String.empty) {
                        "SUCCESS" -> {
                            tableRefreshDraw()
                        }
                        "NOT_HOLI_SHOP" -> {
                            this@ReservationMainFragment.showToast("샵 휴일을 확인하세요.")
                        }
                        "DUPLICATED_BOOK" -> {
                            this@ReservationMainFragment.showToast("예약 시간이 다른 예약과 겹칩니다.")
                        }
                        "NOT_HOLI" -> {
                            this@ReservationMainFragment.showToast("직원 휴일을 확인하세요.")
                        }
                        "NOT_TIME" -> {
                            this@ReservationMainFragment.showToast("샵 설정 예약 가능 시간을 확인하세요.")
                        }
                        "NOT_WEEK" -> {
                            this@ReservationMainFragment.showToast("샵 설정 예약 가능 요일을 확인하세요.")
                        }
                        "NOT_STOP" -> {
                            this@ReservationMainFragment.showToast("직원 예약 가능시간을 확인하세요.")
                        }
                        "NOT_WEEK_STOP" -> {
                            this@ReservationMainFragment.showToast("직원 예약 가능 요일을 확인하세요.")
                        }
                        "NOT LUNCH" -> {
                            this@ReservationMainFragment.showToast("점심시간을 확인하세요.")
                        }
                        "REST_TIME" -> {
                            this@ReservationMainFragment.showToast("직원 휴식 시간을 확인하세요.")
                        }
                        "FAIL_STATE_NAVER" -> {
                            val intent = Intent(activity, NaverPayAlertDialog::class.java)
                                .putExtra("content", getString(R.string.naver_msg))
                            startActivity(intent)                        }
                        "FAIL" -> {
                            this@ReservationMainFragment.showToast("예약 등록 실패")
                        }
                        "CUST_NAME" -> {
                            this@ReservationMainFragment.showToast("고객이름을 입력해주세요.")
                        }
                        "CUST_REG_ERROR" -> {
                            this@ReservationMainFragment.showToast("고객 등록 에러")
                        }
                        else -> {
                            this@ReservationMainFragment.showToast("예약 등록 실패")
                        }
                    }
                } else {
                    this@ReservationMainFragment.showToast("예약 등록 실패")
                    tableRefreshDraw()
                }
            }

            // A network failure only shows the failure toast and leaves the table as it was.
            override fun onFailure(call: Call<ResponseBaseLegacy?>, t: Throwable) {
                this@ReservationMainFragment.showToast("예약 등록 실패")
            }
        })
    }

    /**
     * The employee comes from the last digit of the slot view's id, so id 23 picks
     * employeeList[3]; the time is the tag of the slot's parent view.
     */
    fun reservation(view: View) {
        reservationMainView?.let {
            val indexEmpno = view.id % 10
            val empMap = it.employeeList[indexEmpno]
            // An empty custNo means no customer is preselected, so the group setting picks the
            // type selector or the plain add screen. Otherwise the shop category picks the pet or
            // normal second-step screen, which receives the customer.
            if ("" == custNo) {
                val intent: Intent = (if ("Y" == groupYn) {
                    Intent(context, ReservationTypeSelectDialog::class.java)
                } else {
                    Intent(context, AddReservationActivity::class.java)
                }).putExtra("date", curDate)
                    .putExtra("time", (view.parent as View).tag.toString())
                    .putExtra("empName", empMap["name"])
                    .putExtra("empNo", empMap["empno"])
                startActivityForResult(intent, 3000)
            } else {
                val intent: Intent = (if ("애견" == category) {
                    Intent(context, AddReservationPetActivity2::class.java)
                } else {
                    Intent(context, AddReservationActivity2::class.java)
                }).putExtra("custno", custNo)
                    .putExtra("regcustyn", "N")
                    .putExtra("type", "new")
                    .putExtra("name", name)
                    .putExtra("time", (view.parent as View).tag.toString())
                    .putExtra("date", curDate)
                    .putExtra("empName", empMap["name"])
                    .putExtra("empNo", empMap["empno"])
                startActivityForResult(intent, 3000)
            }
        }
    }

    /**
     * Nothing happens for a null view. With flag set, "Y" always prompts and "H" prompts only when
     * the slot falls in a holiday window. Without flag only "H" is checked. reservation runs
     * directly only when no prompt was shown.
     */
    fun holidayDialog(_view: View?, shopInfo: Map<String, String>, holidayYn: String, flag: Boolean = false) {
        if (_view != null) {
            var isCancel = false
            if (flag) {
                if ("Y" == holidayYn) {
                    isCancel = holidayDialogY(_view)
                } else if ("H" == holidayYn) {
                    isCancel = holidayDialogH(_view, shopInfo)
                }
            } else {
                if ("H" == holidayYn) {
                    isCancel = holidayDialogH(_view, shopInfo)
                }
            }
            if (!isCancel) {
                reservation(_view)
            }
        }
    }

    /**
     * Always returns true, even when the view or table is missing, so holidayDialog never also
     * calls reservation. The confirmed branch reads the employee and time from the view as
     * reservation does, and declining sets cancel so the next onResume does not reload.
     */
    fun holidayDialogY(_view: View?): Boolean {
        reservationMainView?.let {
            if (_view != null) {
                showCustomAlert(
                    activity, "샵 휴일(시간)입니다.\n예약을 진행하시겠습니까?",
                    "휴일 예약 확인",
                    hasCancel = true,
                    func = { isConfirmed, _ ->
                        Logger.d("confirm : ", isConfirmed)
                        if (isConfirmed) {
                            val indexEmpno = _view.id % 10
                            val empMap = it.employeeList[indexEmpno]
                            addReservationActivity(
                                time = (_view.parent as View).tag.toString(),
                                empName = empMap["name"] ?: String.empty,
                                empNo = empMap["empno"] ?: String.empty
                            )
                        } else {
                            cancel = true
                        }
                    }
                )
            }
        }
        return true
    }

    /**
     * Clears cancel and hides the holiday dialog preference before opening a screen, then picks
     * the same targets as llAddReservation using the given time and employee.
     */
    fun addReservationActivity(time: String, empName: String, empNo: String) {
        cancel = false
        sharedPreferences.setHoliDialogVisible(false)
        if ("" == custNo) {
            val intent = (if ("Y" == sharedPreferences.getGroupYn()) {
                Intent(activity, ReservationTypeSelectDialog::class.java)
            } else {
                Intent(activity, AddReservationActivity::class.java)
            }).putExtra("date", curDate)
                .putExtra("time", time)
                .putExtra("empNo", empNo)
                .putExtra("empName", empName)
            startActivityForResult(intent, 3000)
        } else {
            newReservationActivity(time = time, empName = empName, empNo = empNo)
        }
    }

    /**
     * Used only when custNo is set; it passes the customer with registration flag "N" and type
     * "new".
     */
    private fun newReservationActivity(time: String, empName: String, empNo: String) {
        val intent = (if ("애견" == sharedPreferences.getCategory()) {
            Intent(activity, AddReservationPetActivity2::class.java)
        } else {
            Intent(activity, AddReservationActivity2::class.java)
        }).putExtra("custno", custNo)
            .putExtra("regcustyn", "N")
            .putExtra("type", "new")
            .putExtra("time", time)
            .putExtra("name", name)
            .putExtra("date", curDate)
            .putExtra("empName", empName)
            .putExtra("empNo", empNo)
        startActivityForResult(intent, 3000)
    }

    /**
     * cancel is reset first, so each branch starts from false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cancel = false
        // A confirmed 2000 result opens the add screen using the date, time and employee sent back
        // in data. For a preselected customer only the time is taken from data, and the date stays
        // curDate.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            sharedPreferences.setHoliDialogVisible(false)

            if ("" == custNo) {
                val intent = (if ("Y" == sharedPreferences.getGroupYn()) {
                    Intent(activity, ReservationTypeSelectDialog::class.java)
                } else {
                    Intent(activity, AddReservationActivity::class.java)
                }).putExtra("date", data?.getStringExtra("date"))
                    .putExtra("time", data?.getStringExtra("time"))
                    .putExtra("empNo", data?.getStringExtra("empNo"))
                    .putExtra("empName", data?.getStringExtra("empName"))
                startActivityForResult(intent, 3000)
            } else {
                val intent = (if ("애견" == sharedPreferences.getCategory()) {
                    Intent(activity, AddReservationPetActivity2::class.java)
                } else {
                    Intent(activity, AddReservationActivity2::class.java)
                }).putExtra("custno", custNo)
                    .putExtra("regcustyn", "N")
                    .putExtra("type", "new")
                    .putExtra("time", data?.getStringExtra("time"))
                    .putExtra("name", name)
                    .putExtra("date", curDate)
                startActivityForResult(intent, 3000)
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 2000) {
            cancel = true
        } else if (requestCode == 3000) {
            if (sharedPreferences.getChanged()) {
                cancel = false
                sharedPreferences.setChanged(false)
            } else {
                cancel = true
            }
        }
    }

    /**
     * The slot time is the parent view's tag read as an integer, and a missing or zero "cnt" gives
     * false.
     */
    private fun holidayDialogH(_view: View?, shopInfo: Map<String, String>): Boolean {
        if (_view != null && reservationMainView != null) {
            val slotTime = (_view.parent as View).tag.toString().toInt()
            val cnt = shopInfo["cnt"]?.toInt() ?: 0
            if (1 <= cnt) {
                // Windows are checked in order 1..cnt and the first match prompts and returns
                // true. Type "1" matches start <= slot < end (slot 12 with start 10 and end 14
                // matches). Type "2" matches from the start onward, and type "3" matches before
                // the end.
                for (i in 1..cnt) {
                    val type = shopInfo["holiType$i"] ?: String.empty
                    if ("1" == type) {
                        val startTime = shopInfo["holistarttime$i"]?.toInt() ?: 0
                        val endTime = shopInfo["holiendtime$i"]?.toInt() ?: 0
                        if (startTime <= slotTime && slotTime < endTime) {
                            holidayDialogY(_view)
                            return true
                        }
                    } else if ("2" == type) {
                        val startTime = shopInfo["holistarttime$i"]?.toInt() ?: 0
                        if (slotTime >= startTime) {
                            holidayDialogY(_view)
                            return true
                        }
                    } else if ("3" == type) {
                        val endTime = shopInfo["holiendtime$i"]?.toInt() ?: 0
                        if (slotTime < endTime) {
                            holidayDialogY(_view)
                            return true
                        }
                    } else {
                        // An entry of any other type ends the scan with false, so entries after it
                        // are not checked.
                        return false
                    }
                }
            }
        }
        return false
    }

    /**
     * Group reservations pass the fragment's own type as the dialog type, and others pass the
     * reservation's state.
     */
    fun reservationInfoDialog(bookNo: String, isGroup: String, state: String) {
        val intent = Intent(context, ReservationInfoDialog::class.java)
            .putExtra("bookno", bookNo)
        if ("Y" == isGroup) {
            intent.putExtra("type", type)
        } else {
            intent.putExtra("type", state)
        }
        startActivityForResult(intent, 3000)
    }

    override fun setupErrorMessage() {}
}
