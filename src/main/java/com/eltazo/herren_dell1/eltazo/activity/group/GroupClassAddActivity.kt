/*
 * Collects a group class's name, worker, member limit and memo and posts them through
 * GroupClassService. When the screen opens, the worker list is fetched into two parallel lists.
 * The picker dialog shows the names, and the index it returns selects the matching empno into
 * charge. Save checks the fields first, and the screen closes with RESULT_OK only when the server
 * answers SUCCESS.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityGroupClassAddBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.GroupClassService
import com.eltazo.herren_dell1.eltazo.service.WorkerListService
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Defines a new group class: name, worker in charge, maximum number of members and a memo. Returns
 * RESULT_OK to GroupClassManageActivity (request 1000) once the server has stored it.
 */
class GroupClassAddActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityGroupClassAddBinding

    // Parallel lists from GET v1/shop/empl: the picker shows the names, charge takes the empno.
    private val workerNames = arrayListOf<String>()
    private val workerNos = arrayListOf<String>()
    /**
     * Stays empty until a worker is picked, and the save check treats an empty value as missing.
     */
    private var charge = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_class_add)
        // Lets the layout's data bindings reach this activity.
        binding.activity = this

        binding.rlBack.setOnClickListener(this)
        binding.spinnerWorker.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)

        // Runs asynchronously; until it returns, the worker picker opens with an empty list.
        getWorkerList()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.rlBack -> finish()

            binding.spinnerWorker -> {
                val intent = Intent(this, ReservationCommonDialog::class.java)
                intent.putExtra("type", "worker")
                // Passes the names only; the dialog answers with an index into this list.
                intent.putExtra("list", workerNames)
                startActivityForResult(intent, 2000)
            }

            binding.tvNext -> {
                val classname = binding.etClassname.text.toString().trim()
                // The value is trimmed before the check, so " 12 " passes as 12, while "abc" falls
                // back to 0 and "-2" stays below 1; both of those are rejected.
                val maxnumber = binding.etMaxnumber.text.toString().trim()
                // The member limit must be a whole number above 0.
                if (classname.isEmpty() || charge.isEmpty() || (maxnumber.toIntOrNull() ?: 0) <= 0) {
                    Toast.makeText(this, "수업명, 담당자, 최대 인원을 입력해주세요.", Toast.LENGTH_SHORT).show()
                } else {
                    // The memo is sent untrimmed and may be empty.
                    postGroupClass(classname, maxnumber, binding.etMemo.text.toString())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ReservationCommonDialog answers with result code 2000 and the picked index as "position".
        if (requestCode == 2000 && data != null) {
            // The same index is used in both lists, which stay aligned because getWorkerList fills
            // them in one loop.
            val position = data.getIntExtra("position", 0)
            charge = workerNos[position]
            binding.spinnerWorker.text = workerNames[position]
        }
    }

    private fun getWorkerList() {
        NetRetrofit.getRetrofit().create(WorkerListService::class.java)
            .getWorkerListResponse(Preferences.jwt).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A missing body or list shows the error and returns from onResponse through
                    // run, keeping the old lists.
                    val list = response.body()?.get("list")?.asJsonArray ?: run {
                        Toast.makeText(this@GroupClassAddActivity, "담당자 목록을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Both lists are cleared together so that names and empnos keep the same
                    // positions.
                    workerNames.clear()
                    workerNos.clear()
                    for (i in 0 until list.size()) {
                        val item = list[i].asJsonObject
                        workerNames.add(item.get("name").asString)
                        workerNos.add(item.get("empno").asString)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Toast.makeText(this@GroupClassAddActivity, "담당자 목록을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun postGroupClass(classname: String, maxnumber: String, memo: String) {
        NetRetrofit.getRetrofit().create(GroupClassService::class.java)
            .postGroupClassResponse(Preferences.jwt, classname, maxnumber, charge, memo)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Retrofit gives a null body for a non-2xx answer, so that case reaches the
                    // failure toast like any result other than SUCCESS.
                    if ("SUCCESS" == response.body()?.get("result")?.asString) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(this@GroupClassAddActivity, "그룹수업을 등록하지 못했습니다.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // Called only when no answer arrived at all; the form stays filled so the user
                    // can try again.
                    Toast.makeText(this@GroupClassAddActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
