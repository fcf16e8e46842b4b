/*
 * Holds the state for the shop management screen: a list of registered shops, a per-shop
 * mark-place count, and the outcomes of patching, selecting, withdrawing and deleting shops, each
 * exposed as read-only LiveData. Every action calls ShopInformationDataSource with an onComplete
 * callback and routes failures to transferError. Results are pushed into the matching private
 * MutableLiveData. Patching and most deletes end by reloading the shop list, so shopList stays in
 * step with the server. Deletion is checked first: deleteCheck rejects registered shops, or the
 * case where the count is 1 or less, and otherwise confirms the shop against the unregistered-shop
 * list.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation.ShopInformationDataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataShop
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationPatch
import com.eltazo.herren_dell1.eltazo.repository.model.DataShops
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import java.net.URLEncoder
import javax.inject.Inject

class ShopRegisterInfoViewModel @Inject constructor(private val dataSource: ShopInformationDataSource) : BaseViewModel() {

    /**
     * Each private MutableLiveData is written only inside this class, and observers see it through
     * the read-only getter beneath it.
     */
    private val _shopList = MutableLiveData<DataShopInformationList>()
    val shopList: LiveData<DataShopInformationList>
        get() = _shopList

    private val _patchShop = MutableLiveData<DataShopInformationPatch>()
    val patchShop: LiveData<DataShopInformationPatch>
        get() = _patchShop

    private val _modifyShop = MutableLiveData<DataShopInformation>()
    val modifyShop: LiveData<DataShopInformation>
        get() = _modifyShop

    private val _withdraw = MutableLiveData<DataShopInformation>()
    val withdraw: LiveData<DataShopInformation>
        get() = _withdraw

    private val _deleteShopFail = MutableLiveData<Boolean>()
    val deleteShopFail: LiveData<Boolean>
        get() = _deleteShopFail

    private val _shopOnly = MutableLiveData<Boolean>()
    val shopOnly: LiveData<Boolean>
        get() = _shopOnly

    private val _deleteShopNo = MutableLiveData<String>()
    val deleteShopNo: LiveData<String>
        get() = _deleteShopNo

    private val _deleteShopNoMatch = MutableLiveData<Boolean>()
    val deleteShopNoMatch: LiveData<Boolean>
        get() = _deleteShopNoMatch

    private val _shopCount = MutableLiveData<Int>()
    val shopCount: LiveData<Int>
        get() = _shopCount

    private val _shopLeave = MutableLiveData<Boolean>()
    val shopLeave: LiveData<Boolean>
        get() = _shopLeave

    /**
     * An empty shopNo leaves currentShop as the server returned it; patchShop passes its own
     * shopNo so the reloaded list marks that shop as current.
     */
    fun getShopList(shopNo: String = String.empty) {

        dataSource.getShopList(
            onError = ::transferError,
            onComplete = {
                if(it is DataShopInformationList) {

                    if (!TextUtils.isEmpty(shopNo)) {
                        it.currentShop = shopNo
                    }

                    // Responses of any other type are dropped, so shopList keeps its previous
                    // value.
                    _shopList.value = it
                }
            }
        )
    }

    fun getShop() {
        dataSource.getShop(
            onError = ::transferError,
            onComplete = { data ->
                val markPlaceCount = if (data is DataShop) {
                    // A response that is not DataShop, a null shop, or a null count all yield 0.
                    data.shop?.markPlaceCount ?: 0
                } else 0

                _shopCount.value = markPlaceCount
            }
        )
    }

    fun patchShop(shopNo: String) {

        dataSource.patchShop(
            shopNo = shopNo,
            onError = ::transferError,
            onComplete = {
                if(it is DataShopInformationPatch) {
                    _patchShop.value = it
                }
                getShopList(shopNo)
            }
        )
    }

    fun modify(data: DataShopInformation) {
        // Only relays the chosen item to observers; no request is made.
        _modifyShop.value = data
    }

    fun withdraw(data: DataShopInformation) {
        _withdraw.value = data
    }

    fun deleteCheck(data: DataShopInformation, totalCount: Int) {

        // Shops whose registeryn is "Y" cannot be deleted, so the flow stops here with
        // deleteShopFail.
        if(data.registeryn == "Y") {
            _deleteShopFail.value = true
        } else {

            // With a totalCount of 1 or less, deletion is refused and the literal message is sent
            // through transferError.
            if(totalCount > 1) {

                // Stop at the first unregistered shop matching this one; flag a mismatch if none matched
                getUnRegisterShops {
                    // If the unregistered list is empty, the loop never runs, and neither
                    // deleteShopNo nor deleteShopNoMatch is set.
                    val lastIndex = it.size - 1
                    it.forEachIndexed { index, shopNo ->

                        if(shopNo == data.shopno.orEmpty()) {
                            _deleteShopNo.value = data.shopno.orEmpty()
                            return@getUnRegisterShops
                        } else {
                            if(index == lastIndex) {
                                _deleteShopNoMatch.value = true
                            }
                        }
                    }
                }

            } else {
                transferError("삭제하실 수 없습니다.")
            }
        }
    }

    /**
     * Gathers the non-empty shopno values. A response that is not DataShops still calls func, with
     * an empty list.
     */
    fun getUnRegisterShops(func: (List<String>) -> Unit) {

        dataSource.getUnRegisterShops(
            onError = ::transferError,
            onComplete = { it ->

                val shopNos = arrayListOf<String>()
                if(it is DataShops) {
                    for(shop in it.shopList.orEmpty()) {
                        if(!TextUtils.isEmpty(shop.shopno)) {
                            shop.shopno?.let {
                                shopNos.add(it)
                            }
                        }
                    }
                }

                func(shopNos)
            }
        )
    }

    /**
     * Reloads without a shopNo, so currentShop in the new list is not overridden.
     */
    fun delete(deleteShop: String) {

        dataSource.deleteShop(
            deleteShop,
            onError = ::transferError,
            onComplete = {
                getShopList()
            }
        )
    }

    fun delete(seq: String, state: String, deleteShopNo: String, currentShopNo: String) {

        // Only the data source call gets the URL-encoded form; the comparison below uses the raw
        // state.
        val authState = URLEncoder.encode(state, "UTF-8")

        dataSource.deleteShop(
            seq,
            authState,
            onError = ::transferError,
            onComplete = { item ->

                if(item is DataShopInformationPatch) {
                    // A non-empty employee token replaces the stored JWT, while an empty one keeps
                    // the old value.
                    val token = item.employee?.token.orEmpty()
                    if(token.isNotEmpty()) {
                        Preferences.jwt = token
                    }
                }

                if(state == "퇴사" && deleteShopNo == currentShopNo) {
                    // When state equals the literal and the deleted shop is the current one,
                    // observers get shopLeave instead of a list reload.
                    _shopLeave.value = true
                } else {
                    getShopList()
                }
            }
        )
    }
}
