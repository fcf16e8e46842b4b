/*
 * Exposes employee authorization, a shopping mall URL and the store's published app version as
 * read-only LiveData that the UI observes. The first two are fetched through MenuDataSource with
 * the stored JWT, and errors are passed to transferError. The version is scraped from the store
 * page on an IO coroutine and published on the main thread.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu

import com.eltazo.herren_dell1.eltazo.BuildConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.main.ShoppingMallModel
import com.eltazo.herren_dell1.eltazo.repository.menu.MenuDataSource
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuth
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import java.io.IOException

class MainMenuViewModel @Inject constructor(
    private val dataSource: MenuDataSource
) : BaseViewModel() {
    /**
     * Each private mutable holder is written only by this class, and the UI sees only the LiveData
     * view below it.
     */
    private val _employeeAuth = MutableLiveData<DataEmployeeAuth>()
    val employeeAuth: LiveData<DataEmployeeAuth> = _employeeAuth
    private val _shoppingMallUrl = MutableLiveData<String>()
    val shoppingMallUrl: LiveData<String> = _shoppingMallUrl
    private val _newVersion = MutableLiveData<String>()
    val newVersion: LiveData<String> = _newVersion

    // The LiveData property of the same name already has the getter getEmployeeAuth on the JVM.
    @JvmName("requestEmployeeAuth")
    fun getEmployeeAuth() {
        dataSource.getEmployeeAuth(
            jwt = Preferences.getJwt(),
            error = ::transferError,
            isSuccess = {
                if (it is DataEmployeeAuth) {
                    // A success payload of any other type is dropped, so observers receive no
                    // update.
                    _employeeAuth.value = it
                }
            }
        )

    }

    fun postShoppingMallUrl() {
        dataSource.getShoppingMall(
            jwt = Preferences.getJwt(),
            error = ::transferError,
            isSuccess = {
                if (it is ShoppingMallModel) {
                    _shoppingMallUrl.value = it.url!!
                }
            }
        )
    }

    // The LiveData property of the same name already has the getter getNewVersion on the JVM.
    @JvmName("requestNewVersion")
    fun getNewVersion() {
        // Reads the published version from the app's store page
        viewModelScope.launch(Dispatchers.IO) {
            val doc = try {
                Jsoup.connect(BuildConfig.STORE_PAGE_ADDRESS + "store/apps/details?id=com.eltazo.herren_dell1.eltazo")
                    .get()
            } catch (e: IOException) {
                // On a network failure the coroutine ends quietly, and newVersion keeps its
                // previous value or stays empty.
                return@launch
            }
            // Labels and values are matched by position, so the two selections must list their
            // entries in the same order.
            val curVersion : Elements = doc.select(".BgcNfc") //현재 버전
            val newVersionTxt : Elements = doc.select("div.hAyfc div span.htlgb") // 버젼 출력

            // LiveData.value may only be set on the main thread, so the search and the write run
            // here.
            withContext(Dispatchers.Main) {
                for(i in 0 until curVersion.size){
                    if (curVersion.get(i).text() == "Current Version"){
                        // For example, if the label at index 2 reads "Current Version", the value
                        // text at index 2 is published.
                        _newVersion.value = newVersionTxt.get(i).text()
                        break
                    }
                }
            }
        }
    }

}
