/*
 * Lists the user's registered shops, shows the current shop in a header, and runs the add, edit,
 * delete and leave flows for them. After the observers are registered in onViewCreated,
 * getShopList is called. Its shopList result fills the header and triggers getShop, whose
 * patchShop result updates stored tokens and flags. Deletes and leaves go through
 * ShopDeleteDialog: a view model event opens it, and a result with type "ok" calls
 * viewModel.delete. Adding or editing opens another activity and reloads the list on RESULT_OK.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.JoinWorkerActivity
import com.eltazo.herren_dell1.eltazo.databinding.FragmentShopRegisterInfoBinding
import com.eltazo.herren_dell1.eltazo.dialog.ShopDeleteDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.restartApplication
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.ui.tab.menu.AddShopActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopRegisterInfoFragment : Hilt_ShopRegisterInfoFragment<FragmentShopRegisterInfoBinding>() {
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the host
     * activity.
     */
    val viewModel: ShopRegisterInfoViewModel by viewModels()

    /**
     * True only when the "type" argument equals "menu". It decides whether leaving a shop restarts
     * the application.
     */
    var fromMenu = false

    /**
     * Shop number of the current shop, set by the shopList observer. It is passed as the last
     * argument to delete in the leave flow and stays empty when state is "NOT_REGISTERED".
     */
    var currentShop: String = String.empty
    /**
     * Shop number awaiting confirmation. The delete and withdraw observers set it, but only
     * shopDeleteResult reads it and resets it to empty.
     */
    var deleteShop: String = String.empty
    /**
     * Created in onViewCreated and stays null before then, so the safe calls skip the logo load.
     */
    var glide: RequestManager? = null
    var isEmployee = false
    /**
     * Read from the arguments. The value "NOT_REGISTERED" hides the header and skips current-shop
     * matching.
     */
    var state: String = String.empty
    /**
     * Only a result whose data carries type "ok" deletes. A dismissal without data leaves
     * deleteShop as it was.
     */
    private val shopDeleteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result?.data?.let { data ->
            if (data.getStringExtra("type") == "ok") {
                viewModel.delete(deleteShop)
                deleteShop = String.empty
            }
        }
    }

    /**
     * The dialog returns the seq, state and shopno extras that the withdraw observer sent. A
     * missing extra becomes an empty string.
     */
    private val shopLeaveResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { data ->
            if (data.getStringExtra("type") == "ok") {
                viewModel.delete(
                    data.getStringExtra("seq") ?: String.empty,
                    data.getStringExtra("state") ?: String.empty,
                    data.getStringExtra("shopno") ?: String.empty,
                    currentShop
                )
            }
        }
    }

    /**
     * Reloads the list only on RESULT_OK, after an add or edit screen closes.
     */
    private val replaceResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            viewModel.getShopList()
        }
    }

    override fun setupErrorMessage() {
        onToastForError(viewModel.errorLiveData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read before the views exist, because initHeader and the shopList
        // observer depend on state.
        initArgs()
        // Back press finishes the whole host activity instead of popping the fragment. The
        // callback is tied to this fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            activity?.finish()
        }
    }

    private fun initArgs() {
        arguments?.let {
            fromMenu = it.getString("type") == "menu"
            state = it.getString("state") ?: String.empty
            // Compares the stored role with the employee role value. The result picks which screen
            // the add button opens.
            isEmployee = sharedPreferences.roll == "직원"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        glide = Glide.with(this)
        initToolbar()
        initHeader()
        initAdapter()
        initDataObserver()
        // Called last, so every observer is already attached when the list arrives.
        viewModel.getShopList()
    }

    private fun initToolbar() {
        binding.mtTitle.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.tvShopAdd.setOnClickListener {
            // Employees open JoinWorkerActivity; others open AddShopActivity with type "new". Both
            // go through replaceResult, so a successful return reloads the list.
            if (isEmployee) {
                replaceResult.launch(
                    Intent(context, JoinWorkerActivity::class.java).apply {
                        putExtra("add_shop", "add_shop")
                    }
                )
            } else {
                replaceResult.launch(
                    Intent(context, AddShopActivity::class.java).apply {
                        putExtra("add_shop", "add_shop")
                        putExtra("type", "new")
                    }
                )
            }
        }
    }

    private fun initHeader() {
        if (state == "NOT_REGISTERED") {
            binding.viewLine.visibility = View.GONE
            binding.tvCurrent.visibility = View.GONE
            binding.viewLineCurrent.visibility = View.GONE
            binding.layCurrent.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        binding.rv.setHasFixedSize(true)
        // The adapter receives this fragment. Stable ids and a fixed size go with the full
        // notifyDataSetChanged rebind below.
        binding.rv.adapter = ShopRegisterInfoAdapter(this@ShopRegisterInfoFragment).apply {
            setHasStableIds(true)
        }
    }

    private fun initDataObserver() {
        // The loop fills the header only from the row whose shopno equals data.currentShop, and
        // calls getShop once per matching row. Example: with currentShop "12" and three rows, only
        // row "12" fills the header. If no row matches, the header keeps its old values and
        // getShop is not called.
        viewModel.shopList.observe(viewLifecycleOwner) { data ->
            data.list.forEach { shopInfo ->
                if (state != "NOT_REGISTERED") {
                    if (shopInfo.shopno == data.currentShop) {
                        currentShop = data.currentShop ?: String.empty
                        binding.tvAddress.text = TextUtils.concat(shopInfo.addr, shopInfo.addrdetail)
                        binding.tvPhonenum.text = shopInfo.contact
                        binding.tvShopName.text = shopInfo.name
                        sharedPreferences.shopName = shopInfo.name
                        if (!TextUtils.isEmpty(shopInfo.logourl)) {
                            glide?.load(shopInfo.logourl)
                                ?.transition(DrawableTransitionOptions.withCrossFade(100))
                                ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                                ?.into(binding.ivNowShop)
                        } else binding.ivNowShop.setImageDrawable(null)
                        viewModel.getShop()
                    }
                }
            }
            (binding.rv.adapter as ShopRegisterInfoAdapter).apply {
                // submitList is followed by notifyDataSetChanged, so every row is rebound even
                // when the list content looks equal.
                submitList(data.list)
            }.notifyDataSetChanged()
        }

        viewModel.shopCount.observe(viewLifecycleOwner) {
            // Zero or a negative count hides the icon and number with INVISIBLE, which keeps their
            // layout space.
            if (it > 0) {
                binding.tvLikeCount.text = it.toString()
                binding.ivLike.visibility = View.VISIBLE
                binding.tvLikeCount.visibility = View.VISIBLE
            } else {
                binding.ivLike.visibility = View.INVISIBLE
                binding.tvLikeCount.visibility = View.INVISIBLE
            }
        }

        viewModel.patchShop.observe(viewLifecycleOwner) {
            sharedPreferences.category = it.category
            // Null tokens are stored as empty strings, so the old jwt and chat token are always
            // replaced.
            Preferences.jwt = it.employee?.token ?: String.empty
            Preferences.jwtChat = it.b2cChatToken ?: String.empty
            Log.d("CHAT_TEST", it.b2cChatToken ?: "NULL")
            // Only this category forces groupYn to "N" and petYn to "Y". Any other category
            // changes petYn alone and leaves groupYn as it was.
            if (it.category == "애견") {
                sharedPreferences.groupYn = "N"
                sharedPreferences.petYn = "Y"
            } else sharedPreferences.petYn = "N"
        }

        // The extras carry the shop being edited. The address goes under the key "add", and type
        // "modify" puts AddShopActivity in edit mode.
        viewModel.modifyShop.observe(viewLifecycleOwner, Observer {
            replaceResult.launch(
                Intent(context, AddShopActivity::class.java).apply {
                    putExtra("type", "modify")
                    putExtra("name", it.name)
                    putExtra("contact", it.contact)
                    putExtra("add", it.addr)
                    putExtra("addrdetail", it.addrdetail)
                    putExtra("logo", it.logourl)
                    putExtra("shopno", it.shopno)
                }
            )
        })

        viewModel.deleteShopFail.observe(viewLifecycleOwner, Observer {
            // An alert is shown only on true; a false value does nothing.
            if (it) showCustomAlert("현재관리샵은 삭제하실 수 없습니다.")
        })

        viewModel.deleteShopNo.observe(viewLifecycleOwner, Observer {
            // The dialog gets empty state and seq extras. Its confirmation comes back to
            // shopDeleteResult, which calls the single-argument delete with deleteShop.
            shopDeleteResult.launch(
                Intent(context, ShopDeleteDialog::class.java).apply {
                    putExtra("title", "샵 삭제")
                    putExtra("content", "샵 삭제시 직원에게도 자동 삭제됩니다.\n정말 삭제하시겠습니까?")
                    putExtra("state", "")
                    putExtra("seq", "")
                    putExtra("shopno", it)
                }
            )
            // Setting deleteShop after launch is enough, because the result callback runs only
            // after the dialog closes.
            deleteShop = it
        })

        viewModel.deleteShopNoMatch.observe(viewLifecycleOwner, Observer {
            showCustomAlert(
                "샵 삭제 시 신청 된 이용권은\n" +
                    "자동취소 되지 않으므로 고객센터로 \n" +
                    "문의 부탁드립니다. ☎1600-0000"
            )
        })
        viewModel.withdraw.observe(
            viewLifecycleOwner,
            Observer {
                shopLeaveResult.launch(
                    Intent(context, ShopDeleteDialog::class.java).apply {
                        putExtra("seq", it.seq)
                        // Each of the two state values gets its own dialog text and state extra.
                        // Any other state sends only seq, so the dialog returns empty state and
                        // shopno.
                        if (it.state == "대기") {
                            putExtra("content", "정말 취소 신청하시겠습니까?")
                            putExtra("title", "취소 신청")
                            putExtra("state", "삭제")
                            putExtra("shopno", it.shopno)
                        } else if (it.state == "등록") {
                            putExtra("content", "정말 퇴사 하시겠습니까?")
                            putExtra("title", "퇴사하기")
                            putExtra("state", "퇴사")
                            putExtra("shopno", it.shopno)
                        }
                        deleteShop = it.shopno ?: String.empty
                    }
                )
            }
        )
        viewModel.shopLeave.observe(
            viewLifecycleOwner,
            Observer {
                // Only true clears the login flag and the cached shop name and hours. The
                // application restarts only when the screen was opened from the menu.
                if (it) {
                    sharedPreferences.setHasLoggedIn(false)
                    sharedPreferences.shopName = ""
                    sharedPreferences.shopEndTime = ""
                    sharedPreferences.shopStartTime = ""
                    if (fromMenu) {
                        restartApplication()
                    }
                }
            }
        )
    }

    override fun getLayoutResId(): Int = R.layout.fragment_shop_register_info
}
