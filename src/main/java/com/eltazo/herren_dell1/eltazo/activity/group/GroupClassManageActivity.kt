/*
 * Shows a paged list of group classes from the server, deletes a class after the user confirms in
 * an alert, and reloads from page one when the add screen returns success. The adapter is built on
 * the groupClassModels list. getGroupClassList adds each fetched page to that list, and
 * deleteGroupClass removes one entry from it. Each of them then notifies the adapter. The scroll
 * listener and the network callbacks share isLoading, isLastPage and page, so a load must raise
 * isLoading before its request and onResponse lowers it.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.adapter.group.GroupClassListAdapter
import com.eltazo.herren_dell1.eltazo.databinding.ActivityGroupClassManageBinding
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.GroupClassService
import com.eltazo.herren_dell1.eltazo.util.PagingScrollerListener
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupClassManageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGroupClassManageBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Rows shown by the adapter; every change to this list is followed by an adapter notify call
     * so the rows on screen stay in step.
     */
    private lateinit var groupClassModels: ArrayList<GroupClassModel>
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: GroupClassListAdapter


    /**
     * Set by the row click so the alert callback deletes the row that was tapped.
     */
    var pos = 0
    lateinit var classno: String

    // Pagination
    private var isLoading = false
    private var isLastPage = false
    /**
     * One-based number of the last requested page; after the first load of page 1, a load-more
     * bumps it to 2 and asks for rows 101 to 200 at size 100.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_group_class_manage)
        binding.activity = this

        sharedPreferences = SharedPreferences(this)

        groupClassModels = arrayListOf()

        linearLayoutManager = LinearLayoutManager(this)

        binding.recyclerview.layoutManager = linearLayoutManager

        adapter = GroupClassListAdapter(this, groupClassModels).apply {
            itemClick = object : GroupClassListAdapter.ItemClick {
                override fun onClick(view: View, position: Int) {
                    pos = position
                    classno = groupClassModels[position].classno
                    // The deletion runs only when the alert reports isOk; cancelling leaves both
                    // the list and the server untouched.
                    this@GroupClassManageActivity.showCustomAlert(
                        content = "${groupClassModels[position].classname} 을 삭제하시겠습니까?",
                        hasCancel = true,
                        func = { isOk, _ ->
                            if (isOk) {
                                deleteGroupClass(classno, pos)
                            }
                        })
                }
            }
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            DividerItemDecoration(
                applicationContext,
                DividerItemDecoration.VERTICAL
            )
        )

        // The overrides return the live activity fields, so the listener sees whatever state the
        // network callbacks last set.
        binding.recyclerview.addOnScrollListener(object : PagingScrollerListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Raised before the request is sent, so scroll events arriving during the request
                // see a load already in progress; onResponse clears it.
                isLoading = true
                page++
                getGroupClassList(page, 100)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
        // First load: page 1 with up to 100 rows.
        getGroupClassList(page, 100)
    }

    /**
     * Called from the layout through binding.activity; the clicked view is matched by identity
     * against the bound views.
     */
    fun btnClick(view: View) {
        when(view){
            binding.rlBack -> {
                finish()
            }

            binding.tvAdd -> {
                    val intent = Intent(this, GroupClassAddActivity::class.java)
                    // Request code 1000 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1000)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears the rows and notifies before refetching so the adapter holds no stale items, then
        // resets page and both flags so paging starts over at page 1.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            groupClassModels.clear()
            adapter.notifyDataSetChanged()
            page = 1
            isLastPage = false
            isLoading = false
            getGroupClassList(1, 100)
        }
    }

    /**
     * Sends one page request asynchronously. On a "SUCCESS" result it appends the parsed rows. An
     * empty list array marks the last page. Any other result value leaves the list and page
     * unchanged.
     */
    private fun getGroupClassList(page: Int, size: Int) {
        NetRetrofit.getRetrofit().create(GroupClassService::class.java)
            .getGroupClassResponse(Preferences.getJwt(), page, size).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    isLoading = false
                    if (response.isSuccessful) {
                        val result = response.body()!!.get("result").asString
                        if ("SUCCESS" == result) {
                            val listArray = response.body()!!["list"].asJsonArray
                            if (listArray.size() == 0) {
                                isLastPage = true
                            } else {
                                for (i in 0 until listArray.size()) {
                                    val item = listArray[i].asJsonObject

                                    val classname = item.get("classname").asString
                                    val chargeName = item.get("chargeName").asString
                                    // maxnumber falls back to "0" when the key is absent. memo
                                    // becomes null when it is absent or JSON null. The other
                                    // fields are read without such checks.
                                    val maxnumber = item.get("maxnumber")?.asString ?: "0"
                                    val memo = item.get("memo")?.takeIf { !it.isJsonNull }?.asString
                                    val classno = item.get("classno").asString

                                    val groupClass = GroupClassModel(classname, chargeName, maxnumber, memo, classno)
                                    groupClassModels.add(groupClass)
                                }
                                // One full notify after the whole batch is appended, rather than
                                // one per row.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // The failed page is asked for again on the next scroll.
                        this@GroupClassManageActivity.page--
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A network failure reports the list as finished through isLastPage, so
                    // scrolling asks for no further pages.
                    isLastPage = true
                }
            })
    }

    /**
     * Deletes on the server first and removes the local row at position only when the server
     * answers "SUCCESS"; any other answer leaves the list as it was.
     */
    fun deleteGroupClass(classno: String, position: Int) {
        NetRetrofit.getRetrofit().create(GroupClassService::class.java)
            .deleteGroupClassResponse(Preferences.getJwt(), classno).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val result = response.body()!!.get("result").asString
                        if ("SUCCESS" == result) {
                            groupClassModels.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            // Rebinds the rows after the removed one so their positions shift
                            // down; removing index 2 from 5 rows leaves size 4 and rebinds 4 - 2 =
                            // 2 rows starting at index 2.
                            adapter.notifyItemRangeChanged(position, groupClassModels.size - position)
                        }
                    }
                }

                // A network failure is ignored and the row stays in the list.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                }
            })
    }
}
