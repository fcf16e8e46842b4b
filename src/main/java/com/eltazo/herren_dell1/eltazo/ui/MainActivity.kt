/*
 * Hosts five bottom tabs and routes push and deep-link payloads to the screens they name. onCreate
 * builds the tab bar, starts the login, shop-setting, customer and popup requests, installs the
 * chat message handler and connects the socket. Each tab tap passes through bottomSetItem, which
 * recolors the bar and has getFragment build a fresh fragment for the container. Payloads arrive
 * as intent extras in onNewIntent or as JSON in push, and both map the same "kind" codes to
 * activities or to the chat tab. The companion's login flag and messageHandler, plus Preferences,
 * hold state shared with other classes.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.CMSActivity
import com.eltazo.herren_dell1.eltazo.activity.CustomerAddContactActivity
import com.eltazo.herren_dell1.eltazo.activity.JoinOwnerActivity2
import com.eltazo.herren_dell1.eltazo.activity.PopUpActivity
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageCurrentActivity
import com.eltazo.herren_dell1.eltazo.databinding.ActivityMainBinding
import com.eltazo.herren_dell1.eltazo.dialog.LoginMessageDialog
import com.eltazo.herren_dell1.eltazo.extend.JavaRequestPermissionsResult
import com.eltazo.herren_dell1.eltazo.extend.OnAlertListener
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.RECEIVE_CHAT_MESSAGE
import com.eltazo.herren_dell1.eltazo.extend.SEND_CHAT_MESSAGE
import com.eltazo.herren_dell1.eltazo.extend.checkNumeric
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.model.main.LoginModel
import com.eltazo.herren_dell1.eltazo.model.main.PopupModel
import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.model.main.ShoppingMallModel
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.SenderToMain
import com.eltazo.herren_dell1.eltazo.service.LoginService
import com.eltazo.herren_dell1.eltazo.service.PopupService
import com.eltazo.herren_dell1.eltazo.service.ShopInfoService
import com.eltazo.herren_dell1.eltazo.service.ShoppingMallService
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.chat.ChatFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.customers.CustomersFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.MainMenuFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesFragment
import com.eltazo.herren_dell1.eltazo.util.CValue
import com.eltazo.herren_dell1.eltazo.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * The static helpers here act only when the given Activity is a MainActivity; any other
     * activity, or null, is ignored.
     */
    companion object {
        /**
         * These are values of the "kind" extra in notification intents.
         */
        private const val NOTIFICATION_NEW_RESERVATION = 11
        private const val NOTIFICATION_NEW_SALES = 12
        private const val NOTIFICATION_NEW_RESERVATION_VIA_NAVER = 13
        private const val NOTIFICATION_NEW_EMPLOYEE = 21
        private const val NOTIFICATION_NEW_RESERVATION_WAITING_VIA_B2C = 31
        private const val NOTIFICATION_NEW_RESERVATION_VIA_B2C = 32
        private const val NOTIFICATION_NEW_CHAT = 41
        private const val NOTIFICATION = 42

        /**
         * Static flag. Besides onCreate, onRestart and the OVER_DUE answer, request code 4000 also
         * sets it when the dialog returns type "ok".
         */
        var login: Boolean = false

        /**
         * Stores the date and reselects tab 0, so getFragment rebuilds the day view with it. The
         * reselect goes through the 500 ms tap guard and is dropped if it comes within 500 ms of
         * the last accepted tap.
         */
        @JvmStatic
        fun refreshFragment(activity: Activity?, date: String) {
            if (activity is MainActivity) {
                activity.curDate = date
                activity.bottomSetItem(0)
            }
        }

        /**
         * Shows the day reservation view for a booking number and state without touching the tab
         * bar highlight.
         */
        @JvmStatic
        fun refreshFragmentB2C(activity: Activity?, curDate: String, bookno: String, state: String) {
            if (activity is MainActivity) {
                activity.fragmentReplaceB2C(curDate, bookno, state)
            }
        }


        /**
         * Public and static, so any class can post SEND_CHAT_MESSAGE or RECEIVE_CHAT_MESSAGE to
         * it. initLiveDataObservers replaces it and onDestroy sets it to null.
         */
        var messageHandler: Handler? = null
    }

    private val viewModel: MainViewModel by viewModels()

    // 하단 바 선택 폰트 색상
    private var colorSelect = 0

    // 하단 바 선택되지 않은 폰트 색상
    private var colorUnSelect = 0
    /**
     * Parallel lists indexed 0 to 4, in the same order as the click listeners in setupListener.
     * They stay null until setupUI fills them, and bottomSetItem changes no icons before then.
     */
    private var bottomTabImage: List<ImageView>? = null
    private var bottomTabText: List<TextView>? = null
    /**
     * Date handed to the day reservation fragment as its "date" argument. It starts as today and
     * is changed by refreshFragment.
     */
    var curDate: String? = null

    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private val FINISH_INTERVAL_TIME: Long = 2000
    private var backPressedTime: Long = 0


    /**
     * Elapsed-realtime stamp of the last accepted tab change, read by the 500 ms guard in
     * bottomSetItem.
     */
    private var lastClickTime: Long = 0


    /**
     * Tab index chosen in bottomSetItem; updateChatMenuIcon reads it to pick the on or off chat
     * icon.
     */
    private var currentSelectedTabPosition = 0

    private var popUpYn = true
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        curDate = getTodayString()
        // Resets the static flag, since its value outlives any earlier instance of this activity.
        login = false

        setupUI()
        setupListener()

        var url_link = ""
        // A SHOPPING link opens the shopping-mall URL, but only for a user marked logged in.
        // Otherwise onCreate returns here and skips the login, popup, observer and socket setup
        // below.
        if (intent.hasExtra("linkKind") && intent.getStringExtra("linkKind") == "SHOPPING") {
            if (!sharedPreferences.hasLoggedIn())
                return

            getShoppingMall()
        } else if (intent.hasExtra("linkValue") && intent.getStringExtra("linkValue") != "") {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(intent.getStringExtra("linkValue"))
                )
            )
        }

        // requestLogin is asynchronous, so getShopSetting and getSearch start before its answer
        // arrives and use the JWT already held in Preferences.
        requestLogin()
        getShopSetting()
        getSearch()

        // Tab 0 builds after this point use the day view.
        sharedPreferences.rsvViewType = "day"
        // Subscribes this device to the "notice" FCM topic so that topic's messages reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("notice")


        popUpYn = false
        // With no stored popup date, the popup is fetched. Otherwise it is fetched only when
        // compareDate finds at least 3 whole days between that date and now. For example, a date
        // stored 4 days ago gives 4 and fetches, while one stored 2 days ago gives 2 and does not.
        if ("" != sharedPreferences.popUpDate) {
            if (compareDate(sharedPreferences.popUpDate ?: url_link) >= 3) {
                getPopup()
            }
        } else {
            getPopup()
        }

        // Installs the chat handler and the unread-chat observer before the chat requests start.
        initLiveDataObservers()
        viewModel.getUnreadChatCount()
        onSocketConnect()
    }

    private fun setupUI() {
        // Colors are resolved once here; bottomSetItem applies them as icon tint and text color.
        colorSelect = ContextCompat.getColor(this, R.color.tealish_two)
        colorUnSelect = ContextCompat.getColor(this, R.color.gray_two)

        // Icon order matches tab indices 0 to 4. Index 3 is the chat icon, which bottomSetItem
        // swaps by drawable instead of tinting.
        bottomTabImage = arrayListOf(
            binding.ivHome, binding.ivAccount, binding.ivGraph, binding.ivChat, binding.ivMenu
        )

        bottomTabText = arrayListOf(
            binding.tvHome, binding.tvAccount, binding.tvGraph, binding.tvChat, binding.tvMenu
        )

        // select main page
        bottomSetItem(0)
    }

    private fun setupListener() {
        // 하단 바 리스너 등록
        binding.home.setOnClickListener { bottomSetItem(0) }
        binding.customer.setOnClickListener { bottomSetItem(1) }
        binding.manage.setOnClickListener { bottomSetItem(2) }
        binding.chat.setOnClickListener { bottomSetItem(3) }
        binding.menu.setOnClickListener { bottomSetItem(4) }
    }

    /**
     * Highlights one of the five tabs, dims the rest and replaces the container fragment for the
     * chosen index only. Reselecting the current tab still builds a new fragment.
     */
    private fun bottomSetItem(_index: Int, check: Boolean = true) {
        // prevent multi click change fragments
        if (SystemClock.elapsedRealtime() - lastClickTime < 500 && check) return
        lastClickTime = SystemClock.elapsedRealtime()
        currentSelectedTabPosition = _index

        // The unread flag is read from sharedPreferences, which the hasUnreadChat observer keeps
        // current. The chat icon therefore shows the "new" art whether it is selected or not.
        bottomTabImage?.forEachIndexed { index, item ->
            if (index == _index) {
                if (index == 3) {
                    item.setImageResource(
                        if (sharedPreferences.hasUnreadChat()) R.drawable.ic_chatting_new_on
                        else R.drawable.ic_chatting_on
                    )
                } else {
                    item.setColorFilter(colorSelect)
                }
                bottomTabText!![index].setTextColor(colorSelect)
                // Called inside the loop, so it runs once, for the matching index. An index
                // outside 0 to 4 matches nothing and leaves the container as it is.
                fragmentReplace(_index)
            } else {
                if (index == 3) {
                    item.setImageResource(
                        if (sharedPreferences.hasUnreadChat()) R.drawable.ic_chatting_new_off
                        else R.drawable.ic_chatting_off
                    )
                } else {
                    item.setColorFilter(colorUnSelect)
                }
                bottomTabText!![index].setTextColor(colorUnSelect)
            }
        }
    }

    /**
     * The tab is recorded before the fragment is built, so Preferences.currentTabPosition is set
     * even when getFragment returns null. The RECEIVE_CHAT_MESSAGE branch reads it.
     */
    private fun fragmentReplace(reqNewFragmentIndex: Int) {
        Preferences.currentTabPosition = reqNewFragmentIndex

        val fragment: Fragment? = getFragment(reqNewFragmentIndex)

        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // replace removes whatever fragment sits in the container, so only one tab fragment is
            // attached to it at a time.
            transaction.replace(R.id.container, fragment)
            transaction.commit()
        }
    }

    /**
     * Always builds a day-view fragment, picked by rsvType as in getFragment's tab 0, and adds
     * bookno and state to the date and type arguments. The tab highlight and
     * Preferences.currentTabPosition stay as they were.
     */
    fun fragmentReplaceB2C(date: String, bookno: String, state: String) {

        // The stored category maps to "pet" only on an exact match with this literal; any other
        // value, including null, gives "normal".
        val type = if (sharedPreferences.category == "애견") "pet" else "normal"
        val currentFragment: Fragment =
            if (sharedPreferences.rsvType == "hourly") {
                ReservationMainFragment()
            } else {
                ReservationByTimeFragment()
            }

        val bundle = Bundle()
        bundle.putString("date", date)
        bundle.putString("type", type)
        bundle.putString("bookno", bookno)
        bundle.putString("state", state)
        currentFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, currentFragment)
        transaction.commit()
    }

    /**
     * Builds a new fragment on every call; positions outside 0 to 4 return null.
     */
    private fun getFragment(position: Int): Fragment? {
        val type = if (sharedPreferences.category == "애견") "pet" else "normal"

        var fragment: Fragment? = null

        when (position) {
            0 -> {
                // Tab 0 depends on two stored settings. An rsvViewType other than "day" gives the
                // monthly view with no arguments. In day view, rsvType "hourly" picks
                // ReservationMainFragment and anything else picks ReservationByTimeFragment, each
                // given curDate and the type.
                if (sharedPreferences.rsvViewType == "day") {
                    if (sharedPreferences.rsvType == "hourly") {
                        fragment = ReservationMainFragment()
                    } else {
                        fragment = ReservationByTimeFragment()
                    }
                    val bundle = Bundle()
                    bundle.putString("date", curDate)
                    bundle.putString("type", type)
                    fragment.arguments = bundle
                } else {
                    fragment = ReservationMonthlyFragment()
                }
            }

            // The customers tab gets only the type argument.
            1 -> {
                fragment = CustomersFragment()
                val bundle = Bundle()
                bundle.putString("type", type)
                fragment.arguments = bundle
            }

            2 -> {
                fragment = SalesFragment()
            }

            3 -> {
                fragment = ChatFragment()
            }

            4 -> {
                fragment = MainMenuFragment()
            }
        }

        return fragment
    }


    /**
     * A "message" extra takes precedence and is handed to push as JSON. Otherwise the int "kind"
     * extra chooses the screen, and "klink" carries its detail. A missing kind reads as -1, which
     * no branch matches.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Both the check and the payload read the newly delivered intent. push ignores a blank
        // payload.
        if (intent?.hasExtra("message") == true) {
            push(intent?.getStringExtra("message") ?: String.empty)
        } else {
            if (intent == null) {
                return
            }

            if (intent.hasExtra("kind")) {

                when (intent.getIntExtra("kind", -1)) {
                    // A new employee opens the worker list with no extras.
                    NOTIFICATION_NEW_EMPLOYEE -> {
                        run {
                            startActivity(
                                Intent(
                                    baseContext,
                                    WorkerManageCurrentActivity::class.java
                                )
                            )
                        }
                    }

                    //Push로 받아오는 매출등록
                    NOTIFICATION_NEW_SALES -> {
                        // Here klink is the booking number. The return ends onNewIntent once the
                        // sale screen has started.
                        run {
                            val intent1 = Intent(
                                baseContext,
                                SaleRegisterActivity::class.java
                            )
                            intent1.putExtra("bookno", intent.getStringExtra("klink"))
                            startActivity(intent1)
                            return
                        }
                    }

                    NOTIFICATION_NEW_CHAT -> {
                        // Here klink is the chat room id. A blank id opens nothing; otherwise
                        // moveChatRoom runs inside launch.
                        val tempRoomId = intent.getStringExtra("klink") ?: String.empty
                        if (tempRoomId.isNotBlank()) {
                            launch {
                                moveChatRoom(tempRoomId)
                            }
                        }
                    }

                    // All four reservation kinds open the same reservation screen, with klink
                    // passed as its date.
                    NOTIFICATION_NEW_RESERVATION, NOTIFICATION_NEW_RESERVATION_VIA_NAVER,
                    NOTIFICATION_NEW_RESERVATION_WAITING_VIA_B2C, NOTIFICATION_NEW_RESERVATION_VIA_B2C -> {
                        // Push로 받아오는 예약 관련 페이지로 이동하기
                        val intent1 = Intent(
                            baseContext,
                            ReservationManageActivity::class.java
                        )
                        intent1.putExtra("date", intent.getStringExtra("klink"))
                        startActivity(intent1)
                    }

                    NOTIFICATION -> {
                        startActivity(
                            Intent(
                                baseContext,
                                NotificationListActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Hands the room id to ChatFragment through its static placeIdFromOther, then selects tab 3
     * without the 500 ms guard so a new ChatFragment is built. An id that checkNumeric rejects
     * becomes 0, while "125" gives 125L.
     */
    private fun moveChatRoom(tempRoomId: String) {
        val placeId = if (tempRoomId.checkNumeric()) tempRoomId.toLong() else 0L

        ChatFragment.placeIdFromOther = placeId
        bottomSetItem(3, false)
    }


    /**
     * Only three request codes are handled. 2000 reselects home through its click listener, so the
     * 500 ms guard applies. 4000 is the login message dialog started by requestLogin. 5000 clears
     * popUpYn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i("result.resultCode : ", resultCode, " , request ", requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2000 -> binding.home.performClick()
            4000 -> {
                if (data != null && data.getStringExtra("type") == "ok") {
                    login = true
                }
            }

            5000 -> popUpYn = false
        }
    }

    override fun onRestart() {
        super.onRestart()
        // login is static and reset in onCreate. Once it is true, later restarts skip reloading
        // login, shop settings and customers; an OVER_DUE answer clears it, so the next restart
        // checks again.
        if (!login) {
            if (popUpYn) {
                popUpYn = false
                if ("" == sharedPreferences.popUpDate) {
                    getPopup()
                } else if (getTodayString() != sharedPreferences.popUpDate) {
                    getPopup()
                }
            }
            requestLogin()
            getShopSetting()
            getSearch()
            login = true
        }
    }

    private fun initLiveDataObservers() {
        // The handler is static, so one left by an earlier instance has its pending messages
        // removed before it is replaced.
        if (messageHandler != null) {
            messageHandler!!.removeCallbacksAndMessages(null)
        }

        // SEND_CHAT_MESSAGE: send a chat message, RECEIVE_CHAT_MESSAGE: refresh the open chat tab
        messageHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                SEND_CHAT_MESSAGE -> {
                    // A message whose obj is null sends nothing.
                    val obj = msg.obj as SenderToMain?
                    if (obj != null) {
                        viewModel.sendMessageStomp(obj.roomId, obj.message)
                    }
                }

                RECEIVE_CHAT_MESSAGE -> {
                    // Acts only while tab 3 is recorded as current. Only the first attached
                    // ChatFragment gets replaceChatRoom.
                    if (Preferences.currentTabPosition == 3) {
                        val fragments = supportFragmentManager.fragments
                        val chatFragment = fragments.filterIsInstance<ChatFragment>()
                        if (chatFragment.isNotEmpty()) {
                            chatFragment[0].replaceChatRoom()
                        }
                    }
                }
            }
            false
        }

        // The flag is stored as well as drawn, because bottomSetItem reads the stored value on
        // later tab changes.
        viewModel.hasUnreadChat.observe(this) { hasUnreadChat ->
            sharedPreferences.setHasUnreadChat(hasUnreadChat)
            updateChatMenuIcon(hasUnreadChat)
        }


    }

    /**
     * Picks one of four drawables: unread or not, crossed with whether tab 3 is selected. For
     * example, unread while on another tab gives ic_chatting_new_off.
     */
    private fun updateChatMenuIcon(hasUnreadChat: Boolean) {

        val chatIcon = if (hasUnreadChat) {
            if (currentSelectedTabPosition == 3) R.drawable.ic_chatting_new_on
            else R.drawable.ic_chatting_new_off
        } else {
            if (currentSelectedTabPosition == 3) R.drawable.ic_chatting_on
            else R.drawable.ic_chatting_off
        }

        binding.ivChat.setImageResource(chatIcon)
    }

    /**
     * The customers tab asks for READ_CONTACTS (REQUEST_READ_CONTACT) before the contact import;
     * it opens once allowed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The listener does not look at result; it starts CustomerAddContactActivity every time it
        // is called.
        JavaRequestPermissionsResult(this, requestCode, permissions, grantResults, object : OnAlertListener {
            override fun onListener(result: Boolean) = startActivity(Intent(this@MainActivity, CustomerAddContactActivity::class.java))
        })
    }

    override fun onResume() {
        super.onResume()
        // This stored flag asks for one customer reload. Clearing it first keeps the next resume
        // from reloading again.
        if (sharedPreferences.custInfoChange) {
            sharedPreferences.setCustInfoChange(false)
            getSearch()
        }

        // A pending deep-link payload is cleared before push runs, so it is acted on only on the
        // first resume after it was stored.
        val deeplinkExec = Preferences.deepLinkExec ?: String.empty
        if (!TextUtils.isEmpty(deeplinkExec)) {
            Preferences.deepLinkExec = String.empty
            push(deeplinkExec)
        }
    }

    /**
     * Delegates to the view model. onCreate calls it, and onDestroy pairs it with onSocketDestroy.
     */
    fun onSocketConnect() {
        viewModel.onSocketConnect()
    }

    override fun onDestroy() {
        // Clears the static field so it no longer holds a handler whose callback refers to this
        // activity.
        if (messageHandler != null) {
            messageHandler!!.removeCallbacksAndMessages(null)
            messageHandler = null
        }

        viewModel.onSocketDestroy()
        super.onDestroy()
    }

    /**
     * Parses a JSON payload with an int "kind" and a string "klink" and opens the matching screen,
     * using the same kind codes as onNewIntent. A blank message returns before parsing.
     */
    private fun push(message: String) {
        Logger.d("push in $message")
        if (message.isBlank()) {
            return
        }
        val json = JSONObject(message)

        // A missing "kind" or "klink" is swallowed by the catch below, and nothing opens.
        try {
            when (json.getInt("kind")) {
                // These two kinds, and the two B2C kinds in separate branches below, all open the
                // reservation screen with klink as the date.
                NOTIFICATION_NEW_RESERVATION, NOTIFICATION_NEW_RESERVATION_VIA_NAVER ->                 // Push로 받아오는 예약 관련 페이지로 이동하기
                {
                    val intent0 = Intent(
                        baseContext,
                        ReservationManageActivity::class.java
                    )
                    intent0.putExtra("date", json.getString("klink"))
                    startActivity(intent0)
                }

                NOTIFICATION_NEW_SALES ->                 //Push로 받아오는 매출등록
                {
                    val intent = Intent(
                        baseContext,
                        SaleRegisterActivity::class.java
                    )
                    intent.putExtra("bookno", json.getString("klink"))
                    startActivity(intent)
                }

                NOTIFICATION_NEW_RESERVATION_VIA_B2C ->                 // Push로 받아오는 B2C예약 관련 페이지로 이동하기
                {
                    val intent2 = Intent(
                        baseContext,
                        ReservationManageActivity::class.java
                    )
                    intent2.putExtra("date", json.getString("klink"))
                    startActivity(intent2)
                }

                NOTIFICATION_NEW_RESERVATION_WAITING_VIA_B2C ->                 // Push로 받아오는 B2C예약 관련 페이지로 이동하기
                {
                    val intent2 = Intent(
                        baseContext,
                        ReservationManageActivity::class.java
                    )
                    intent2.putExtra("date", json.getString("klink"))
                    startActivity(intent2)
                }

                NOTIFICATION_NEW_EMPLOYEE -> {
                    startActivity(
                        Intent(
                            baseContext,
                            WorkerManageCurrentActivity::class.java
                        )
                    )
                }

                // klink is the chat room id and is handled as in onNewIntent.
                NOTIFICATION_NEW_CHAT -> {
                    val tempRoomId = json.getString("klink") ?: String.empty
                    if (tempRoomId.isNotBlank()) {
                        launch {
                            moveChatRoom(tempRoomId)
                        }
                    }
                }

                NOTIFICATION -> {
                    startActivity(
                        Intent(
                            baseContext,
                            NotificationListActivity::class.java
                        )
                    )
                }


            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends the stored id and password, each URL-encoded as UTF-8 with null sent as empty, plus
     * the platform string and the FCM token, then acts on the answer's state. A failed call is
     * ignored.
     */
    private fun requestLogin() {
        val service =
            NetRetrofit.getRetrofit().create(LoginService::class.java)
        val call = service.getLogin(
            CValue.BASE_TOKEN,
            URLEncoder.encode(sharedPreferences.id ?: "", "UTF-8"),
            URLEncoder.encode(sharedPreferences.pw ?: "", "UTF-8"),
            "ANDROID",
            sharedPreferences.fcmToken ?: ""
        )
        call.enqueue(object : Callback<LoginModel?> {
            override fun onResponse(call: Call<LoginModel?>, response: Response<LoginModel?>) {
                var state = ""
                var category = ""
                var token = ""
                var kind = ""
                var duedate = ""
                // On a successful response, the category, role, employee number (default "0") and
                // JWT are stored whatever the state. The chat auth request gets the token even
                // when it is empty.
                if (response.isSuccessful) {
                    val body = response.body()

                    state = body?.state ?: ""
                    category = body?.category ?: ""
                    token = body?.user?.token ?: ""
                    kind = body?.user?.activeKind ?: ""
                    val empno = body?.user?.empno ?: "0"

                    sharedPreferences.setCategory(category)
                    sharedPreferences.setRoll(kind)
                    sharedPreferences.setEmpNo(empno)
                    Preferences.jwt = token

                    Logger.i("fcm   : " + if (sharedPreferences.fcmToken.isNullOrEmpty()) "empty" else "set")
                    Logger.i("로그인2 : " + if (token.isEmpty()) "empty" else "set")

                    // Due date and shop name are read only for these three states; otherwise
                    // duedate stays empty.
                    if (state == "SUCCESS" || state == "OVER_DUE_UNDER_7" || state == "OVER_DUE") {
                        duedate = body?.shop?.duedate ?: ""
                        sharedPreferences.setShopName(body?.shop?.name ?: "")
                    }
                    // 채팅 서버 토큰, ID 요청
                    viewModel.getChatAuth(token)
                }
                // The state branches below run only on HTTP 200. A non-successful response leaves
                // state empty, so no branch matches.
                if (response.code() == 200) {
                    // An unregistered account goes to shop registration when the role just stored
                    // from activeKind equals this literal, and to the owner join flow otherwise.
                    if (state == "NOT_REGISTERED") {
                        if (sharedPreferences.roll == "직원") {
                            val intent = Intent(
                                this@MainActivity,
                                ShopRegisterInfoActivity::class.java
                            )
                            intent.putExtra("state", "NOT_REGISTERED")
                            startActivity(intent)
                        } else {
                            val intent2 =
                                Intent(
                                    this@MainActivity,
                                    JoinOwnerActivity2::class.java
                                )
                            startActivity(intent2)
                        }
                    } else if (state == "SUCCESS") {
                        sharedPreferences.setHasLoggedIn(true)
                        sharedPreferences.setType("success")
                    } else if (state == "OVER_DUE_UNDER_7") {
                        sharedPreferences.setHasLoggedIn(true)
                        sharedPreferences.setType("under")
                        val intent = Intent(
                            this@MainActivity,
                            LoginMessageDialog::class.java
                        )
                        intent.putExtra("duedate", duedate)
                        startActivityForResult(intent, 4000)
                    } else if (state == "OVER_DUE") {
                        login = false
                        val intent = Intent(
                            this@MainActivity,
                            CMSActivity::class.java
                        )
                        sharedPreferences.setType("overdue")
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call<LoginModel?>, t: Throwable) {}
        })
    }

    /**
     * Reads business hours and flags for the shop using the JWT held now. A missing busi block
     * stores "0000" for both times and false for the charge flag.
     */
    private fun getShopSetting() {
        val service = NetRetrofit.getRetrofit().create(ShopInfoService::class.java)
        val call = service.getShopInfo(Preferences.jwt)

        call.enqueue(object : Callback<ShopInformation?> {
            override fun onResponse(
                call: Call<ShopInformation?>,
                response: Response<ShopInformation?>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        sharedPreferences.setShopStartTime(response.body()!!.busi?.starttime ?: "0000")
                        sharedPreferences.setShopEndTime(response.body()!!.busi?.endtime ?: "0000")
                        // True only when nochargeyn equals "Y" exactly; null or any other value
                        // gives false.
                        sharedPreferences.setChargeYN(
                            TextUtils.equals(
                                response.body()!!.busi?.nochargeyn,
                                "Y"
                            )
                        )
                        sharedPreferences.setGroupYn(response.body()!!.busi?.bookgroupyn)
                    }
                }
            }

            override fun onFailure(call: Call<ShopInformation?>, t: Throwable) {}
        })
    }

    /**
     * Opens the URL the server returns through ACTION_VIEW. An empty or missing URL, or a failed
     * call, opens nothing.
     */
    private fun getShoppingMall() {
        val service = NetRetrofit.getRetrofit().create(ShoppingMallService::class.java)
        val call = service.getShoppingMall(Preferences.jwt)

        call.enqueue(object : Callback<ShoppingMallModel?> {
            override fun onResponse(
                call: Call<ShoppingMallModel?>,
                response: Response<ShoppingMallModel?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val url = body?.url ?: ""

                    if (!TextUtils.isEmpty(url)) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call<ShoppingMallModel?>, t: Throwable) {}
        })
    }

    /**
     * Customer loading is left to the view model, with the JWT held at call time.
     */
    private fun getSearch() {
        viewModel.getCustomers(Preferences.jwt)
    }

    /**
     * Stores popNotSeeDay from any successful answer, using 0 when it is missing. PopUpActivity
     * opens only when popYn is "Y".
     */
    private fun getPopup() {
        val service = NetRetrofit.getRetrofit().create(PopupService::class.java)
        val call = service.getPopup(Preferences.jwt)

        call.enqueue(object : Callback<PopupModel?> {
            override fun onResponse(call: Call<PopupModel?>, response: Response<PopupModel?>) {
                var popYn = ""
                var popupNotSeeDay = 0
                if (response.isSuccessful) {
                    val body = response.body()
                    popYn = body?.popYn ?: ""
                    popupNotSeeDay = body?.popNotSeeDay ?: 0

                    sharedPreferences.setPopNotSeeDay(popupNotSeeDay)

                    if (popYn == "Y") {
                        val intent = Intent(
                            this@MainActivity.baseContext,
                            PopUpActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call<PopupModel?>, t: Throwable) {}
        })
    }

    /**
     * Two-press exit: the first press records the time and shows a toast, and a second press 0 to
     * 2000 ms later finishes normally. Presses 1500 ms apart therefore close the activity, while
     * presses 2500 ms apart show the toast again.
     */
    override fun onBackPressed() {
        val tempTime = System.currentTimeMillis()
        val intervalTime = tempTime - backPressedTime

        // backPressedTime starts at 0, so the first press gives a large interval and falls through
        // to the toast.
        if (intervalTime in 0..FINISH_INTERVAL_TIME) {
            super.onBackPressed()
        } else {
            backPressedTime = tempTime
            Toast.makeText(
                this,
                "뒤로버튼을 한번 더 누르시면 종료됩니다.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 화면 터치시 소프트 키패드 내림
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Down and up both hide the keyboard for the root layout's window and clear focus there.
        // The event is still passed on, so taps keep reaching child views.
        if (ev.action == MotionEvent.ACTION_DOWN) {

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.layout.windowToken, 0)
            binding.layout.clearFocus()
        } else if (ev.action == MotionEvent.ACTION_UP) {

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.layout.windowToken, 0)
            binding.layout.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the absolute whole-day distance between a yyyyMMdd date, read as local midnight, and
     * now. Integer division drops the remainder: midnight 3 days ago, seen at noon today, is 3.5
     * days and gives 3. A future date counts the same, and unparseable input yields 0.
     */
    private fun compareDate(orgPopupDate: String): Long {

        val formatter = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val currentTime = Date()
        var different: Long = 0
        try {

            val beginTime = formatter.parse(orgPopupDate)
            val diff = currentTime.time - beginTime.time
            // 24 * 60 * 60 * 1000 = 86,400,000 ms in one day.
            different = diff / (24 * 60 * 60 * 1000)

        } catch (e: ParseException) {
            e.printStackTrace()

        }
        return Math.abs(different)
    }

}
