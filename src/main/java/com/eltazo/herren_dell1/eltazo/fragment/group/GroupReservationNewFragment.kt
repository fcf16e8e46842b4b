package com.eltazo.herren_dell1.eltazo.fragment.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.databinding.FragmentGroupReservationNewBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.GroupClassService
import com.eltazo.herren_dell1.eltazo.service.WorkerListService

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * "New class" tab of the group reservation screen: registers a group class (name, worker in
 * charge, maximum number of members, memo) and then opens AddReservationActivity2 to book it,
 * with the incoming date, time and employee, as the "select class" tab does.
 */
class GroupReservationNewFragment : Fragment() {

    private lateinit var binding: FragmentGroupReservationNewBinding
    private var date: String? = ""
    private var time: String? = ""
    private var empName: String? = ""
    private var empNo: String? = ""

    /**
     * Worker names and numbers at the same index, as the worker picker lists them.
     */
    private val workerNames = arrayListOf<String>()
    private val workerNos = arrayListOf<String>()

    /**
     * empno of the worker in charge of the new class; "" until one is chosen.
     */
    private var charge = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_reservation_new, container, false)
        binding.fragment = this

        arguments?.let {
            date = it.getString("date")
            time = it.getString("time")
            empName = it.getString("empName")
            empNo = it.getString("empNo")
        }
        // A reservation started from an employee's column starts with that employee in charge.
        if (!empNo.isNullOrEmpty()) {
            charge = empNo.orEmpty()
            binding.spinnerWorker.text = empName
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWorkerList()

        binding.spinnerWorker.setOnClickListener {
            val intent = Intent(activity, ReservationCommonDialog::class.java)
            intent.putStringArrayListExtra("list", workerNames)
            intent.putExtra("type", "worker")
            startActivityForResult(intent, 2000)
        }

        binding.tvNext.setOnClickListener {
            val classname = binding.etClassname.text.toString().trim()
            val maxnumber = binding.etMaxnumber.text.toString().trim()
            when {
                classname.isEmpty() -> showToast("수업명을 입력해주세요.")
                charge.isEmpty() -> showToast("담당자를 선택해주세요.")
                maxnumber.isEmpty() -> showToast("최대 인원을 입력해주세요.")
                else -> postGroupClass(classname, maxnumber, binding.etMemo.text.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker answers 2000 with the chosen name and its index in the list it was given.
        if (requestCode == 2000 && resultCode == 2000 && data != null) {
            val position = data.getIntExtra("position", -1)
            if (position in workerNos.indices) {
                charge = workerNos[position]
                binding.spinnerWorker.text = workerNames[position]
            }
        }
    }

    private fun getWorkerList() {
        NetRetrofit.getRetrofit().create(WorkerListService::class.java)
            .getWorkerListResponse(Preferences.getJwt()).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val list = response.body()?.getAsJsonArray("list") ?: run {
                        showToast("담당자 목록을 불러오지 못했습니다.")
                        return
                    }
                    workerNames.clear()
                    workerNos.clear()
                    for (i in 0 until list.size()) {
                        val item = list[i].asJsonObject
                        workerNames.add(item.get("name").asString)
                        workerNos.add(item.get("empno").asString)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showToast("담당자 목록을 불러오지 못했습니다.")
                }
            })
    }

    /**
     * Creates the class; on SUCCESS the answer carries its classno, which the booking screen
     * sends as the booked item.
     */
    private fun postGroupClass(classname: String, maxnumber: String, memo: String) {
        NetRetrofit.getRetrofit().create(GroupClassService::class.java)
            .postGroupClassResponse(Preferences.getJwt(), classname, maxnumber, charge, memo)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null && "SUCCESS" == body.get("result")?.asString) {
                        val intent = Intent(activity, AddReservationActivity2::class.java)
                        intent.putExtra("date", date)
                        intent.putExtra("time", time)
                        intent.putExtra("empName", empName)
                        intent.putExtra("empNo", empNo)
                        intent.putExtra("type", "group")
                        intent.putExtra("classname", classname)
                        intent.putExtra("classno", body.get("classno").asString)
                        startActivity(intent)
                        // As in the "select class" tab, Back from the booking does not return here.
                        activity?.finish()
                    } else {
                        showToast("수업 등록에 실패했습니다.")
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showToast("수업 등록에 실패했습니다.")
                }
            })
    }
}
