/*
 * Fetches, changes and removes shop records over HTTP without blocking the caller. Each method
 * builds a fresh ShopInformationAPI proxy, reads the JWT from Preferences at that moment, and
 * enqueues the call, so it returns at once and results arrive later through Retrofit's Callback.
 * Network failures and HTTP responses both go to responseSeparationLegacy, which picks between the
 * caller's callback and errorFunc. On failure it gets a null response plus the throwable's text.
 * Only getShop and getUnRegisterShops pass onlyData = true.
 */
package com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import com.eltazo.herren_dell1.eltazo.repository.model.DataShop
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationPatch
import com.eltazo.herren_dell1.eltazo.repository.model.DataShops
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Parameters are named errorFunc and callback here but onError and onComplete in the interface, so
 * callers holding the interface type must use the interface names for named arguments. Every call
 * below hands callback to responseSeparationLegacy before errorFunc, the reverse of this class's
 * parameter order.
 */
class ShopInformationDataSourceImpl @Inject constructor() : ShopInformationDataSource {
    override fun getShop(
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // The JWT is read per request, so a token saved later is used by the next call without
        // recreating this object.
        ShopInformationAPI.create().getShop(Preferences.getJwt()).enqueue(
            object : Callback<DataShop> {
                override fun onFailure(call: Call<DataShop>, t: Throwable) {
                    // t.toString() gives the exception class name and message, which becomes the
                    // text errorFunc may receive.
                    responseSeparationLegacy(callback, errorFunc, null, t.toString(), onlyData = true)
                }
                override fun onResponse(call: Call<DataShop>, response: Response<DataShop>) {
                    responseSeparationLegacy(callback, errorFunc, response, onlyData = true)
                }
            }
        )
    }

    override fun getShopList(
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // No onlyData flag is passed here, so responseSeparationLegacy uses its default for this
        // list response.
        ShopInformationAPI.create().getShopList(Preferences.getJwt()).enqueue(
            object : Callback<DataShopInformationList> {
                override fun onFailure(call: Call<DataShopInformationList>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
                override fun onResponse(call: Call<DataShopInformationList>, response: Response<DataShopInformationList>) {
                    responseSeparationLegacy(callback, errorFunc, response)
                }
            }
        )
    }

    override fun patchShop(
        shopNo: String,
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // shopNo goes into the URL path and the request carries no body. The reply is parsed as
        // DataShopInformationPatch.
        ShopInformationAPI.create().patchShop(Preferences.getJwt(), shopNo).enqueue(
            object : Callback<DataShopInformationPatch> {
                override fun onFailure(call: Call<DataShopInformationPatch>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
                override fun onResponse(call: Call<DataShopInformationPatch>, response: Response<DataShopInformationPatch>) {
                    responseSeparationLegacy(callback, errorFunc, response)
                }
            }
        )
    }

    override fun getUnRegisterShops(
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        ShopInformationAPI.create().getUnRegisterShops(Preferences.getJwt()).enqueue(
            object : Callback<DataShops> {
                override fun onFailure(call: Call<DataShops>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString(), onlyData = true)
                }
                override fun onResponse(call: Call<DataShops>, response: Response<DataShops>) {
                    responseSeparationLegacy(callback, errorFunc, response, onlyData = true)
                }
            }
        )

    }

    override fun deleteShop(
        deleteShop: String,
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // The deleteShop parameter holds the shop number, placed in the path of the DELETE
        // request.
        ShopInformationAPI.create().deleteShop(Preferences.getJwt(), deleteShop).enqueue(
            object : Callback<DataShopInformation> {
                override fun onFailure(call: Call<DataShopInformation>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())

                }
                override fun onResponse(call: Call<DataShopInformation>, response: Response<DataShopInformation>) {
                    responseSeparationLegacy(callback, errorFunc, response)

                }
            }
        )
    }

    override fun deleteShop(
        seq: String,
        state: String,
        errorFunc: (msg: String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // This overload shares the name but posts seq and state to the emplshop endpoint. state
        // reaches the URL without percent-encoding, so the caller must supply it ready for the
        // path.
        ShopInformationAPI.create().deleteShop(Preferences.getJwt(), seq, state).enqueue(
            object : Callback<DataShopInformationPatch> {
                override fun onFailure(call: Call<DataShopInformationPatch>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())

                }
                override fun onResponse(call: Call<DataShopInformationPatch>, response: Response<DataShopInformationPatch>) {
                    responseSeparationLegacy(callback, errorFunc, response)

                }
            }
        )
    }
}
