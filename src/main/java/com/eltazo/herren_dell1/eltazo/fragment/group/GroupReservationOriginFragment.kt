/*
 * Shows a searchable list of group classes loaded from the server, lets the user pick one, and
 * passes that pick plus the reservation details from the fragment arguments to
 * AddReservationActivity2. onCreateView reads the arguments and creates the two lists, and
 * onViewCreated then wires the adapter, search box and confirm button and starts the fetch.
 * groupOriginModels keeps every fetched class, while groupSearchModels is the filtered list the
 * adapter draws, and both hold the same model instances. pos tracks the selected row in
 * groupSearchModels and goes back to 0 whenever that list is rebuilt.
 */
package com.eltazo.herren_dell1.eltazo.fragment.group

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.adapter.group.GroupReservationOriginAdapter
import com.eltazo.herren_dell1.eltazo.databinding.FragmentGroupReservationOriginBinding
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.GroupClassService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.eltazo.herren_dell1.eltazo.util.SoundSearcher

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupReservationOriginFragment : Fragment(){

    private lateinit var binding : FragmentGroupReservationOriginBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var date : String? = ""
    private var time : String? = ""
    private var empName : String? = ""
    private var empNo : String? = ""
    /**
     * Full fetched list that search filters from; in this code only the network callback adds to
     * it.
     */
    lateinit var groupOriginModels : ArrayList<GroupReservationModel>
    /**
     * The adapter is built on this very list object, so it is always changed in place with clear
     * and addAll; assigning a new list would leave the adapter drawing the old one.
     */
    lateinit var groupSearchModels : ArrayList<GroupReservationModel>
    private var page= 1
    /**
     * Index into groupSearchModels of the last selected row; it is 0 even when nothing is
     * selected, so the confirm button checks the row's select flag instead of trusting pos.
     */
    private var pos = 0
    lateinit var adapter : GroupReservationOriginAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_reservation_origin, container, false)
        binding.fragment = this

        // Without arguments the four fields keep their empty-string defaults; getString can return
        // null, hence the nullable types.
        arguments?.let {
            date = it.getString("date")
            time = it.getString("time")
            empName = it.getString("empName")
            empNo = it.getString("empNo")
        }
        sharedPreferences = SharedPreferences(activity)
        // Both lists must exist before onViewCreated hands groupSearchModels to the adapter.
        groupOriginModels = arrayListOf()
        groupSearchModels = arrayListOf()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(this.context)
        binding.recyclerview.layoutManager = linearLayoutManager
        adapter = GroupReservationOriginAdapter(activity,groupSearchModels)
        // Stable ids are set before the adapter is attached, because RecyclerView rejects this
        // call once the adapter has observers.
        adapter.setHasStableIds(true)

        adapter.itemClick = object : GroupReservationOriginAdapter.ItemClick{
            override fun onClick(view: View, position: Int) {
                // The previous row is cleared first so at most one row is selected; for example,
                // with row 2 selected, tapping row 5 redraws row 2 unselected, sets pos to 5 and
                // redraws row 5 selected.
                groupSearchModels[pos].apply {
                    select = false
                }
                adapter.notifyItemChanged(pos)
                pos = position
                groupSearchModels[position].apply {
                    select = true
                }
                adapter.notifyItemChanged(position)
                binding.tvOk.setBackgroundColor(
                    ContextCompat.getColor(view.context, R.color.tealish)
                )
            }

        }
        binding.recyclerview.adapter = adapter


        binding.recyclerview.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // With no item animator, notifyItemChanged redraws rows without the default cross-fade.
        binding.recyclerview.itemAnimator = null

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // With no context (fragment detached) the color falls back to 0, which as a color
                // int is fully transparent.
                val coolGray = context?.let {
                    ContextCompat.getColor(it, R.color.cool_gray)
                } ?: 0


                // Empty text restores the full list; the flags are cleared first because the same
                // instances live on in groupOriginModels, so a stale selection would show again
                // after the restore.
                if (editable.toString() == ""){
                    pos = 0
                    val size = groupSearchModels.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            groupSearchModels[i].select = false
                        }
                    }
                    binding.tvOk.setBackgroundColor(coolGray)
                    binding.llDelete.visibility = View.INVISIBLE
                    groupSearchModels.clear()
                    groupSearchModels.addAll(groupOriginModels)
                    adapter.notifyDataSetChanged()
                }
                else{
                    // Any text change drops the selection and greys the button, so the user must
                    // pick again from the new results.
                    binding.tvOk.setBackgroundColor(coolGray)
                    binding.llDelete.visibility = View.VISIBLE
                    search(editable.toString())
                }
            }
        })

        // A size of 10000 asks for all classes in one page; no later pages are requested.
        getGroupClassList(page,10000)

        binding.llDelete.setOnClickListener {
            // Setting empty text fires afterTextChanged, which does the actual reset of the list
            // and button.
            binding.etSearch.setText("")
        }

        binding.tvOk.setOnClickListener {
            // Does nothing when filtering left the list shorter than pos (getOrNull gives null) or
            // when no row is selected.
            if (groupSearchModels.getOrNull(pos)?.select != true) return@setOnClickListener
            val intent = Intent(activity, AddReservationActivity2::class.java)
            intent.putExtra("date", date)
            intent.putExtra("time", time)
            intent.putExtra("empName", empName)
            intent.putExtra("empNo", empNo)
            intent.putExtra("type", "group")
            intent.putExtra("classname",groupSearchModels[pos].classname)
            intent.putExtra("classno",groupSearchModels[pos].classno)
            startActivity(intent)
            // Finishing the host activity means Back from the next screen does not return here.
            activity?.finish()
        }
    }

    /**
     * Requests one page of classes with the stored JWT and, when the body's "result" is "SUCCESS",
     * turns each element of "list" into an unselected model appended to both lists; other result
     * values, HTTP errors and network failures leave the lists unchanged and show nothing to the
     * user.
     */
    private fun getGroupClassList(page : Int, size : Int){
        val authService = NetRetrofit.getRetrofit().create(GroupClassService::class.java)
        authService.getGroupClassResponse(Preferences.jwt,page,size).enqueue(object :
            Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    response.body()!!.let{
                        // The result field is compared as a string; any value other than "SUCCESS"
                        // is ignored.
                        when(it.get("result").asString){
                            "SUCCESS" -> {
                                it.get("list").asJsonArray.let{array ->
                                    val size = array.size()
                                    var model : GroupReservationModel
                                    var classname: String
                                    var chargeName : String
                                    var maxnumber : String
                                    var memo : String?
                                    var classno : String
                                    if (size > 0){
                                        for (i : Int in 0 until size){
                                            array[i].asJsonObject.let{obj ->
                                                classname = obj.get("classname").asString
                                                chargeName = obj.get("chargeName").asString
                                                maxnumber = obj.get("maxnumber").asString
                                                // A missing "memo" key or a JSON null gives null
                                                // rather than throwing.
                                                memo = obj.get("memo")?.takeIf { !it.isJsonNull }?.asString
                                                classno = obj.get("classno").asString
                                                model = GroupReservationModel(classname,chargeName,maxnumber,memo,classno,false)
                                                // The same instance goes into both lists, so an
                                                // select change made through one list shows in the
                                                // other.
                                                groupSearchModels.add(model)
                                                groupOriginModels.add(model)
                                            }
                                        }
                                    }
                                    // One full refresh after all rows are appended, rather than
                                    // one per row.
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) { }
        })
    }

    /**
     * Rebuilds the shown list from the full list, keeping only classes whose classname
     * SoundSearcher.matchString accepts for the typed text, in their original order, and resets
     * the selection to none.
     */
    private fun search(name : String){
        pos = 0
        val size = groupSearchModels.size
        if (size > 0){
            // Flags are cleared before the list is emptied because the same instances remain in
            // groupOriginModels and would otherwise come back selected.
            for (i : Int in 0 until size){
                groupSearchModels[i].select = false
            }
        }
        groupSearchModels.clear()
        val size2 = groupOriginModels.size
        if (size2 > 0){
            for (i : Int in 0 until size2){
                // Filtering always starts from the full list, not from the previous results, so
                // deleting characters widens the results again: typing "ab" and then backspacing
                // to "a" rechecks every class.
                if (SoundSearcher.matchString(groupOriginModels[i].classname,name)){
                    groupSearchModels.add(groupOriginModels[i])
                }
            }
        }
        adapter.notifyDataSetChanged()
    }


}
