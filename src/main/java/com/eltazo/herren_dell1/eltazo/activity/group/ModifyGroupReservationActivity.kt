/*
 * Takes a group booking's current values from the intent and keeps the date, start time and
 * duration as digit strings; each spinner changes one piece through a picker. All list pickers
 * share request 2000 and are told apart by the type the dialog echoes back, while the member
 * search uses 3000 and returns a whole new member list. Save sends the members as a JSON body and
 * the booking fields as arguments of one PATCH; delete changes only the state. Both go through
 * resultCallback, which closes the screen on SUCCESS.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.adapter.group.GroupSelectedListAdapter
import com.eltazo.herren_dell1.eltazo.databinding.ActivityModifyGroupReservationBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.showCustomAlert
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.BookService
import com.eltazo.herren_dell1.eltazo.service.WorkerListService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Edits a group-class booking opened from ReservationInfoDialog (request 3000): date, worker,
 * start time, duration, members, member limit and memo are saved with PATCH v1/book/{bookno}/group;
 * delete sets the booking state to 삭제. Either answers RESULT_OK, which closes the dialog.
 */
class ModifyGroupReservationActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityModifyGroupReservationBinding

    private var bookno = ""
    private var bookdate = ""   // yyyyMMdd
    private var booktime = ""   // HHmm
    private var proctime = ""   // HHmm, the duration
    private var charge = ""     // empno
    private var state = ""
    private var classno = ""
    /**
     * The adapter is built on this very list, so later edits clear and refill it in place instead
     * of assigning a new one.
     */
    private lateinit var selected: ArrayList<SelectedCustModel>
    private lateinit var selectedAdapter: GroupSelectedListAdapter

    private val workerNames = arrayListOf<String>()
    private val workerNos = arrayListOf<String>()
    /**
     * Holds "00" to "23" for both hour pickers.
     */
    private val hours = ArrayList((0..23).map { "%02d".format(it) })
    /**
     * Six entries, "00" to "50" in steps of 10, so a picked minute is always a multiple of ten.
     */
    private val minutes = ArrayList((0..50 step 10).map { "%02d".format(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_group_reservation)
        binding.activity = this

        bookno = intent.getStringExtra("bookno") ?: ""
        bookdate = intent.getStringExtra("bookdate") ?: ""
        // padStart makes short values four digits long, so "930" becomes "0930" and a missing
        // value becomes "0000"; showDateAndTimes and the pickers then take the hours from
        // positions 0 to 2 and the minutes from 2 to 4.
        booktime = (intent.getStringExtra("booktime") ?: "").padStart(4, '0')
        proctime = (intent.getStringExtra("proctime") ?: "").padStart(4, '0')
        charge = intent.getStringExtra("chargeno") ?: ""
        state = intent.getStringExtra("state") ?: ""
        classno = intent.getStringExtra("classno") ?: ""
        // A missing extra, or one of another type, gives an empty member list.
        @Suppress("UNCHECKED_CAST")
        selected = (intent.getSerializableExtra("selected") as? ArrayList<SelectedCustModel>) ?: arrayListOf()

        binding.tvTitle.text = "단체예약 수정"
        binding.tvClassname.text = intent.getStringExtra("className")
        binding.spinnerCharge.text = intent.getStringExtra("charge")
        // The limit and memo go into editable fields, whose current text is read again at save
        // time.
        binding.etMax.setText(intent.getStringExtra("classmax"))
        binding.etMemos.setText(intent.getStringExtra("memo"))
        showDateAndTimes()

        selectedAdapter = GroupSelectedListAdapter(this, selected)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = selectedAdapter

        for (v in listOf(binding.rlBack, binding.spinnerDate, binding.spinnerCharge, binding.spinnerH, binding.spinnerM,
                binding.spinnerH2, binding.spinnerM2, binding.tvSearch, binding.tvDelete, binding.tvPatch)) {
            v.setOnClickListener(this)
        }

        getWorkerList()
    }

    private fun showDateAndTimes() {
        // The date is shown as yyyy.MM.dd only when all eight digits are present; otherwise the
        // spinner keeps its text.
        if (bookdate.length == 8) {
            binding.spinnerDate.text = "${bookdate.substring(0, 4)}.${bookdate.substring(4, 6)}.${bookdate.substring(6, 8)}"
        }
        binding.spinnerH.text = booktime.substring(0, 2)
        binding.spinnerM.text = booktime.substring(2, 4)
        binding.spinnerH2.text = proctime.substring(0, 2)
        binding.spinnerM2.text = proctime.substring(2, 4)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.rlBack -> finish()
            binding.spinnerDate -> {
                // Unparsable parts fall back to year 2000, the first month and day 1. The picker
                // counts months from 0, so the digits 03 become 2 here, and month + 1 turns the
                // answer back into 03.
                val y = bookdate.take(4).toIntOrNull() ?: 2000
                val m = (bookdate.drop(4).take(2).toIntOrNull() ?: 1) - 1
                val d = bookdate.drop(6).take(2).toIntOrNull() ?: 1
                DatePickerDialog(this, { _, year, month, day ->
                    bookdate = "%04d%02d%02d".format(year, month + 1, day)
                    showDateAndTimes()
                }, y, m, d).show()
            }
            binding.spinnerCharge -> pick("worker", workerNames)
            binding.spinnerH -> pick("hour", hours)
            binding.spinnerM -> pick("minute", minutes)
            binding.spinnerH2 -> pick("hour2", hours)
            binding.spinnerM2 -> pick("minute2", minutes)
            binding.tvSearch -> {
                val intent = Intent(this, GroupCustomerSearchActivity::class.java)
                intent.putExtra("selected", selected)
                intent.putExtra("classno", classno)
                // An empty limit is sent as 0.
                intent.putExtra("classmax", binding.etMax.text.toString().ifEmpty { "0" })
                // Request 3000 brings the edited member list back in onActivityResult.
                startActivityForResult(intent, 3000)
            }
            binding.tvDelete -> showCustomAlert(content = "예약을 삭제하시겠습니까?", hasCancel = true) { isOk, _ ->
                if (isOk) deleteReservation()
            }
            binding.tvPatch -> {
                // An empty or non-numeric limit counts as 0, which blocks any save that has
                // members. For example, a limit of 3 with 4 members shows the toast, while a limit
                // of 4 with 4 members saves.
                if ((binding.etMax.text.toString().toIntOrNull() ?: 0) < selected.size) {
                    Toast.makeText(this, "최대 인원보다 회원이 많습니다.", Toast.LENGTH_SHORT).show()
                } else {
                    patchReservation()
                }
            }
        }
    }

    /**
     * Every picker uses request 2000; the type is echoed back and decides which field the answer
     * changes.
     */
    private fun pick(type: String, list: ArrayList<String>) {
        val intent = Intent(this, ReservationCommonDialog::class.java)
        intent.putExtra("type", type)
        intent.putExtra("list", list)
        startActivityForResult(intent, 2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, whatever its code.
        if (data == null) return
        if (requestCode == 2000) {
            // ReservationCommonDialog echoes the type and the picked row's text as "content".
            val content = data.getStringExtra("content") ?: return
            // Each time pick replaces one half of a four-digit string, so picking hour 14 on
            // booktime 0930 gives 1430, and then picking minute 20 gives 1420.
            when (data.getStringExtra("type")) {
                "worker" -> {
                    // The position picks the empno from the list that is aligned with the names
                    // shown in the picker.
                    charge = workerNos[data.getIntExtra("position", 0)]
                    binding.spinnerCharge.text = content
                }
                "hour" -> booktime = content + booktime.substring(2, 4)
                "minute" -> booktime = booktime.substring(0, 2) + content
                "hour2" -> proctime = content + proctime.substring(2, 4)
                "minute2" -> proctime = proctime.substring(0, 2) + content
            }
            // Redraws the date and all four time spinners from the fields.
            showDateAndTimes()
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            val edited = data.getSerializableExtra("selected") as? ArrayList<SelectedCustModel> ?: return
            // Refilled in place because selectedAdapter holds this list.
            selected.clear()
            selected.addAll(edited)
            selectedAdapter.notifyDataSetChanged()
        }
    }

    private fun getWorkerList() {
        NetRetrofit.getRetrofit().create(WorkerListService::class.java)
            .getWorkerListResponse(Preferences.jwt).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A missing body or list keeps the previous lists. Failures are silent, so the
                    // worker picker may open empty.
                    val list = response.body()?.get("list")?.asJsonArray ?: return
                    workerNames.clear()
                    workerNos.clear()
                    for (i in 0 until list.size()) {
                        val item = list[i].asJsonObject
                        workerNames.add(item.get("name").asString)
                        workerNos.add(item.get("empno").asString)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                }
            })
    }

    private fun patchReservation() {
        // The members go as a JSON array in the body; the booking fields as query parameters.
        val members = JsonArray()
        for (cust in selected) {
            members.add(JsonObject().apply {
                addProperty("custno", cust.custno)
                addProperty("saleno", cust.saleno)
                addProperty("seq", cust.seq)
                addProperty("ticketno", cust.ticketno)
                addProperty("ticketname", cust.ticketname)
                addProperty("state", cust.state)
            })
        }
        val body = members.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The literal values, and classno passed twice, fill positional parameters of
        // patchGroupBookResponse, so their order must follow the declaration in BookService.
        NetRetrofit.getRetrofit().create(BookService::class.java)
            .patchGroupBookResponse(Preferences.jwt, bookno, "0", bookdate, booktime, charge, proctime,
                binding.etMemos.text.toString(), state, "Y", classno, binding.etMax.text.toString(),
                classno, "G", "1", body)
            .enqueue(resultCallback("단체예약을 수정하지 못했습니다."))
    }

    private fun deleteReservation() {
        // Only the booking state changes: the current state is sent along with the new state 삭제.
        NetRetrofit.getRetrofit().create(BookService::class.java)
            .patchBookStateResponse(Preferences.jwt, bookno, state, "삭제")
            .enqueue(resultCallback("예약을 삭제하지 못했습니다."))
    }

    /**
     * SUCCESS marks the bookings changed (the day's grid reloads) and closes this screen with
     * RESULT_OK; any other answer shows failMessage.
     */
    private fun resultCallback(failMessage: String) = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // Retrofit gives a null body for a non-2xx answer, so that case shows failMessage too.
            if ("SUCCESS" == response.body()?.get("result")?.asString) {
                SharedPreferences(this@ModifyGroupReservationActivity).setChanged(true)
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this@ModifyGroupReservationActivity, failMessage, Toast.LENGTH_SHORT).show()
            }
        }

        // When no answer arrives at all, the screen stays open with its edits so the user can try
        // again.
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(this@ModifyGroupReservationActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT).show()
        }
    }
}
