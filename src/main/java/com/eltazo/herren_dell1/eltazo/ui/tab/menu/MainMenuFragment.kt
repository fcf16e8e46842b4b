/*
 * Shows the shop management menu as a RecyclerView list and sends each row tap to the matching
 * screen, gating many of them on the stored role and on per-area employee permissions. One mutable
 * list of DataMenu rows is handed to MenuAdapter by reference, so later edits change that list in
 * place and then notify the adapter at the same index. On view creation the LiveData observers are
 * wired first, the view model is asked for the latest version when online and, for the role "직원",
 * for that employee's permissions, and only then is the adapter built. Permission results land in
 * employeeAuth asynchronously and each gated tap reads it at click time. onResume refreshes the
 * title and adds or removes the group-class row at index 3 from the stored groupYn flag.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AlbumActivity
import com.eltazo.herren_dell1.eltazo.activity.CMSActivity
import com.eltazo.herren_dell1.eltazo.activity.CosmeticMenuSettingActivity
import com.eltazo.herren_dell1.eltazo.activity.CustomerCenterActivity
import com.eltazo.herren_dell1.eltazo.activity.JoinModifyActivity
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.activity.MemberShipManageActivity
import com.eltazo.herren_dell1.eltazo.activity.PointManageActivity
import com.eltazo.herren_dell1.eltazo.activity.PointSettingActivity
import com.eltazo.herren_dell1.eltazo.activity.SettingShopActivity
import com.eltazo.herren_dell1.eltazo.activity.SettingWorkerActivity
import com.eltazo.herren_dell1.eltazo.activity.TicketManageActivity
import com.eltazo.herren_dell1.eltazo.activity.TodayManageActivity
import com.eltazo.herren_dell1.eltazo.activity.WebViewActivity
import com.eltazo.herren_dell1.eltazo.activity.WorkerIncentiveActivity
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageAuthActivity
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageCurrentActivity
import com.eltazo.herren_dell1.eltazo.activity.group.GroupClassManageActivity
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainMenuBinding
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.repository.model.DataMenu
import com.eltazo.herren_dell1.eltazo.repository.model.EmployeeAuth
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement.ShopRegisterInfoActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm.AlarmActivity
import com.eltazo.herren_dell1.eltazo.util.Logger
import com.eltazo.herren_dell1.eltazo.util.NetworkStatus

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes along with the
     * fragment, and its LiveData is observed with viewLifecycleOwner below.
     */
    private val viewModel : MainMenuViewModel by viewModels()

    /**
     * Holds per-area flags such as procedure, membership, employee and eventpoint; a gated branch
     * opens its screen only when the matching flag equals "1".
     */
    var employeeAuth: EmployeeAuth? = null

    /**
     * Set from the view model's shoppingMallUrl LiveData; an empty value is stored but never
     * opened.
     */
    private var shoppingMallUrl : String? = null

    // view types: 0 header, 1 section title, 2 menu item, 3 version footer
    private var list: MutableList<DataMenu> = mutableListOf(
        DataMenu(0, "header", "header"),

        DataMenu(1, "상품 관리", "상품 관리"),
        DataMenu(2, "시술 관리", "시술 관리"),
        DataMenu(2, "그룹수업관리", "그룹수업관리"),

        DataMenu(1, "회원권 관리", "회원권 관리"),
        DataMenu(2, "정액권관리", "정액권관리"),
        DataMenu(2, "티켓관리", "티켓관리"),

        DataMenu(1, "샵 정보 관리", "샵 정보 관리"),
        DataMenu(2, "샵 등록사항/변경", "샵 등록사항/변경"),
        DataMenu(2, "샵 영업 시간 설정", "샵 운영설정"),
        DataMenu(2, "포인트 적립 설정", "포인트 적립 설정"),
        DataMenu(2, "우리샵 앨범", "우리샵 앨범"),

        DataMenu(1, "직원 정보 관리", "직원 정보 관리"),
        DataMenu(2, "직원 등록 현황", "직원 등록 현황"),
        DataMenu(2, "직원 권한 관리", "직원 권한 관리"),
        DataMenu(2, "직원 인센티브 관리", "직원 인센티브 관리"),
        DataMenu(2, "직원 영업시간 관리", "직원 영업시간 관리"),

        DataMenu(1, "마이페이지", "마이페이지"),
        DataMenu(2, "가입 정보 변경", "가입 정보 변경"),
        DataMenu(2, "공비서 포인트 내역", "공비서 포인트 내역"),
        DataMenu(2, "알림 설정", "알림 설정"),
        DataMenu(2, "로그아웃", "로그아웃"),
        DataMenu(3, "", "")
    )

    /**
     * Layout inflated for this fragment; binding.rvMenu and binding.tvShopName are the views used
     * from it.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_main_menu
    }
    override fun setupErrorMessage() {

    }
    /**
     * Observers are registered before the requests are sent, so a fast response is not lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is no longer attached, since the steps below call
        // requireContext().
        if(!isAdded) return

        initTitle()
        observeItemStatus()
        // Only the version request depends on connectivity; the permission request below is sent
        // regardless.
        getNetworkStatus(requireContext())

        // Owners and other roles skip the request, and their taps are never checked against
        // employeeAuth.
        if ("직원" == sharedPreferences.roll) {
            viewModel.getEmployeeAuth()
        }
        initRecyclerView()
    }

    private fun initTitle(){
        // A null shop name falls back to the "메뉴" title; an empty string is shown as is.
        binding.tvShopName.text = sharedPreferences.shopName ?: "메뉴"
    }

    private fun observeItemStatus(){
        // employeeAuth stays null until a response carries a non-null auth. Until
        // then, the permission-gated click handlers treat the permission as not granted.
        viewModel.employeeAuth.observe(viewLifecycleOwner){ auth->
            auth.auth?.let { employeeAuth = it }
        }

        // Every non-empty URL that arrives opens an external ACTION_VIEW intent, so a tap on the
        // store row leads to the browser only after the view model's request completes.
        viewModel.shoppingMallUrl.observe(viewLifecycleOwner){ data->
            data?.let {
                shoppingMallUrl = it
                if(it.isNotEmpty())
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shoppingMallUrl)))
            }
        }

        // The version footer (view type 3) is the last row, and it stays last because the
        // group-class row is only ever inserted at index 3; it receives the installed version and
        // the server's version text in place.
        viewModel.newVersion.observe(viewLifecycleOwner){
            val menu = list[list.size-1]
            menu.menu = getCurrentVersion(requireContext())
            menu.content = it
            // A null adapter before initRecyclerView simply skips the refresh; the edited row is
            // still drawn once the adapter is attached.
            binding.rvMenu.adapter?.notifyItemChanged(list.size-1)
        }
    }

    /**
     * Reads the installed versionName and strips the "-BlogForCall" suffix, so "1.2.3-BlogForCall"
     * becomes "1.2.3"; names without the suffix are returned unchanged.
     */
    private fun getCurrentVersion(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName.replace("-BlogForCall", "")
    }

    /**
     * Only connectivity codes 1 and 2 trigger a version request; any other code logs the offline
     * message and leaves the footer as built.
     */
    private fun getNetworkStatus(context: Context){
        val status = NetworkStatus.getConnectivityStatus(context.applicationContext)
        if (status == 1 || status == 2) {
            viewModel.getNewVersion()
        } else {
            Logger.e("인터넷 연결 안됨")
        }
    }

    private fun initRecyclerView(){
        binding.rvMenu.apply {
            // The divider is added only when the drawable resolves; if it returns null the list is
            // shown without separators.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.line_pale_gray, null)
            drawable?.let {
                val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                itemDecorator.setDrawable(it)
                addItemDecoration(itemDecorator)
            }
            // The click lambda receives the row's key string and the when below dispatches on it;
            // a string with no branch does nothing.
            adapter = MenuAdapter(
                list
            ) {
                // The opening-hours row has different second and third arguments ("샵 영업 시간 설정" and
                // "샵 운영설정"), and only the third has a branch here, so renaming a row must keep it
                // matching its branch.
                when (it) {
                    "시술 관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            // A null employeeAuth makes auth?.procedure null, and null != "1" is
                            // true, so an employee whose permissions have not arrived yet gets the
                            // "권한이 없습니다." toast.
                            if ("1" != auth?.procedure) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, CosmeticMenuSettingActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, CosmeticMenuSettingActivity::class.java))
                        }
                    }
                    "그룹수업관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            if ("1" != auth?.procedure) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, GroupClassManageActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, GroupClassManageActivity::class.java))
                        }
                    }
                    "정액권관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            if ("1" != auth?.membership) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, MemberShipManageActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, MemberShipManageActivity::class.java))
                        }
                    }
                    "티켓관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            if ("1" != auth?.membership) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, TicketManageActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, TicketManageActivity::class.java))
                        }
                    }
                    "샵 등록사항/변경" -> {
                        // Both roles reach the same screen; employees get the extra "type" set to
                        // "menu" while other roles get no extra.
                        Logger.d("click shop reg : ", sharedPreferences.roll)
                        if ("직원" == sharedPreferences.roll ) {
                            val tworegintent = Intent(context, ShopRegisterInfoActivity::class.java)
                            tworegintent.putExtra("type", "menu")
                            startActivity(tworegintent)
                        } else {
                            startActivity(Intent(context, ShopRegisterInfoActivity::class.java))
                        }
                    }
                    "샵 운영설정" -> {
                        // Blocked for every employee by role alone, with no lookup in
                        // employeeAuth.
                        if ("직원" == sharedPreferences.roll ) {
                            Toast.makeText(context, "권한이 없습니다", Toast.LENGTH_SHORT).show()
                        } else {
                            startActivity(Intent(context, SettingShopActivity::class.java))
                        }
                    }
                    "직원 등록 현황" -> {
                        if ("직원" == sharedPreferences.roll ) {
                            val auth = employeeAuth
                            if ("1" != auth?.employee) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, WorkerManageCurrentActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, WorkerManageCurrentActivity::class.java))
                        }
                    }
                    "직원 권한 관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            if ("1" != auth?.employee) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, WorkerManageAuthActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, WorkerManageAuthActivity::class.java))
                        }
                    }
                    "직원 영업시간 관리" -> {
                        // No role or permission check here; any signed-in role can open this
                        // screen, as with the album, join-info and alarm rows.
                        startActivity(Intent(context, SettingWorkerActivity::class.java))
                    }
                    "포인트 적립 설정" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            if ("1" != auth?.eventpoint) {
                                Toast.makeText(context, "권한이 없습니다", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, PointSettingActivity::class.java))
                            }
                        } else {
                            startActivity(Intent(context, PointSettingActivity::class.java))
                        }
                    }
                    "우리샵 앨범" -> {
                        startActivity(Intent(context, AlbumActivity::class.java))
                    }
                    /*=== user basic info */
                    "가입 정보 변경" -> {

                        startActivity(Intent(context, JoinModifyActivity::class.java))
                    }
                    /*=== my point */
                    "공비서 포인트 내역" -> {
                        // Blocked for employees by role alone, like the opening-hours and "이용권정보"
                        // rows.
                        if ("직원" == sharedPreferences.roll) {
                            Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                        } else {
                            startActivity(Intent(context, PointManageActivity::class.java))
                        }
                    }

                    "직원 인센티브 관리" -> {
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth

                            if ("1" != auth?.employee) {
                                Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                startActivity(Intent(context, WorkerIncentiveActivity::class.java))
                            }

                        } else {
                            startActivity(Intent(context, WorkerIncentiveActivity::class.java))
                        }
                    }
                    "샵통계현황" -> {
                        // Owners get no extras; employees get "today" and "saleOfShop" from
                        // employeeAuth, each defaulting to "0" when permissions have not loaded.
                        val mTodayIntent = Intent(context, TodayManageActivity::class.java)
                        if ("직원" == sharedPreferences.roll) {
                            val auth = employeeAuth
                            mTodayIntent.putExtra("today", if (auth != null) auth.today else "0")
                            mTodayIntent.putExtra("saleOfShop", if (auth != null) auth.saleOfShop else "0")
                        }
                        startActivity(mTodayIntent)
                    }
                    "공비서스토어" -> {
                        // Opens nothing directly; the shoppingMallUrl observer starts the browser
                        // once the view model posts a non-empty URL.
                        viewModel.postShoppingMallUrl()
                    }
                    "이용약관" -> {
                        val intent = Intent(context, WebViewActivity::class.java)
                        // The terms and privacy pages are loaded in WebViewActivity from paths
                        // appended to BuildConfig.BASE_ADDRESS, while the PC-version row opens
                        // BASE_ADDRESS itself in an external viewer.
                        intent.putExtra("url", BuildConfig.BASE_ADDRESS + "crm/terms.html")
                        startActivity(intent)
                    }
                    "개인정보취급방침" -> {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", BuildConfig.BASE_ADDRESS + "privacy.html")
                        startActivity(intent)
                    }
                    "앱 최신 버전 다운" -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                    }
                    "PC버전" -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.BASE_ADDRESS)))
                    }
                    "고객센터" -> {
                        startActivity(Intent(context, CustomerCenterActivity::class.java))
                    }
                    "알림 설정" -> {
                        startActivity(Intent(context, AlarmActivity::class.java))
                    }
                    "이용권정보" -> {

                        if ("직원" == sharedPreferences.roll ) {
                            Logger.e("권한이 없습니다.")
                            Toast.makeText(context, "권한이 없습니다.", Toast.LENGTH_SHORT).show()
                        } else {
                            startActivity(Intent(context, CMSActivity::class.java))
                        }
                    }
                    "로그아웃" -> {
                        // Nothing is cleared unless the user confirms; cancelling leaves the
                        // session as it was.
                        showCustomAlert("로그아웃 하시겠습니까?", "알림", hasCancel = true) { yes_no_click, _ ->
                            if (yes_no_click) {
                                // The session fields are reset to their logged-out defaults,
                                // groupYn "N" and rsvType "hourly", before the refresh and
                                // navigation below, so code that reads them afterward sees the
                                // cleared values.
                                sharedPreferences.setHasLoggedIn(false)
                                Preferences.jwt = ""
                                sharedPreferences.shopName = ""
                                sharedPreferences.shopEndTime = ""
                                sharedPreferences.shopStartTime = ""
                                sharedPreferences.roll = ""
                                sharedPreferences.id = ""
                                sharedPreferences.pw = ""
                                sharedPreferences.setCMSYN(false)
                                sharedPreferences.groupYn = "N"
                                sharedPreferences.rsvType = "hourly"
                                MainActivity.login = false
                                // The cast throws if the fragment has been detached by the time
                                // the dialog is confirmed.
                                MainActivity.refreshFragment(activity as Activity, getTodayString())
                                val logIntent = Intent(context, LoginActivity::class.java)
                                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                                // LoginActivity in the task rather than stacking a second one on
                                // top.
                                logIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(logIntent)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs on each return to this fragment, so a shop name or group flag changed on another screen
     * shows up here.
     */
    override fun onResume() {
        super.onResume()

        binding.tvShopName.text = sharedPreferences.shopName ?: "메뉴"

        // On the first onResume the list still holds the group-class row from its declaration, so
        // an account with groupYn other than "Y" has it removed here before the user can tap it.
        showGroupClass(list,
                       binding.rvMenu.adapter,
                       sharedPreferences.groupYn)
    }

    /**
     * Keeps the "그룹수업관리" row in step with groupYn; a null or any value other than "Y" counts as
     * off. Index 3 is its slot right after the header, the product section title and "시술 관리", so
     * reordering the start of the list would break this.
     */
    private fun showGroupClass(list : MutableList<DataMenu>, adapter: RecyclerView.Adapter<*>?, groupYn: String?){
        val data = DataMenu(2, "그룹수업관리", "그룹수업관리")
        // contains depends on DataMenu's equals to match this new instance against the row already
        // in the list.
        if(list.contains(data)){
            if ("Y" != groupYn) {
                // With groupYn "N", the row at index 3 is removed and "회원권 관리" moves up to index
                // 3; a second call finds no match and leaves the list alone.
                list.removeAt(3)
                adapter?.notifyItemRemoved(3)
            }
        }
        else {
            if ("Y" == groupYn) {
                // With groupYn "Y" and the row missing, it is inserted back at index 3 and every
                // row below it, the footer included, shifts down by one.
                list.add(3, data)
                adapter?.notifyItemInserted(3)
            }
        }
    }
}
