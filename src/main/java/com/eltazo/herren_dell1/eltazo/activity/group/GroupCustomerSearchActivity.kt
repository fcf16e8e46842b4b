/*
 * Lets the user pick customers for a group reservation. All customers are loaded once into
 * originModels, and searchModels is the filtered view built from the search box. Tapping an
 * unselected row fetches that customer's tickets and opens ReservationCommonDialog; its result
 * adds a SelectedCustModel to the front of selectedModels. Both customer lists hold the same model
 * objects, so an isSelect flag set through one is seen through the other, and a customer counts as
 * selected when name and phone number match, not custno. Done returns selectedModels to the
 * caller.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.adapter.group.GroupCustListAdapter
import com.eltazo.herren_dell1.eltazo.adapter.group.GroupSelectedListAdapter
import com.eltazo.herren_dell1.eltazo.databinding.DialogAddReservationGroupBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel
import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.service.CustTicketService
import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.eltazo.herren_dell1.eltazo.util.SoundSearcher
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupCustomerSearchActivity : AppCompatActivity(), TextWatcher {

    private lateinit var binding : DialogAddReservationGroupBinding
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var classno : String
    /**
     * Replaced in onCreate by the "classmax" extra; getTicketResponse refuses to open the ticket
     * dialog once selectedModels reaches this size.
     */
    private var classmax = 100

    /**
     * originModels keeps every customer from the server, and searchModels is the subset the list
     * adapter shows; both are filled with the same instances in getAllCustomerResponse.
     */
    private lateinit var originModels : ArrayList<ReservationOriginalModel>
    private lateinit var searchModels : ArrayList<ReservationOriginalModel>
    /**
     * Holds the caller's list after onCreate, and is the list handed back on Done.
     */
    private lateinit var selectedModels : ArrayList<SelectedCustModel>

    private lateinit var adapter : GroupCustListAdapter
    private lateinit var selectedAdapter: GroupSelectedListAdapter

    /**
     * tickets holds display labels and ticketnos holds the matching ticket numbers at the same
     * index; both are cleared and refilled on each ticket response, then read by index in
     * onActivityResult.
     */
    private lateinit var tickets : ArrayList<String>
    private lateinit var ticketnos : ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.dialog_add_reservation_group)
        binding.activity = this
        val context: Context = this
        sharedPreferences = SharedPreferences(context)

        originModels = ArrayList()
        searchModels = ArrayList()
        selectedModels = ArrayList()
        tickets = ArrayList()
        ticketnos = ArrayList()

        // This replaces the empty list made above with the caller's list, so the "selected" extra
        // must be present; a null cast here throws.
        selectedModels = intent.getSerializableExtra("selected") as ArrayList<SelectedCustModel>
        if(selectedModels.size != 0){
            binding.rvSelectedList.visibility = View.VISIBLE
        }

        // Both extras are required strings, and classmax must parse as an Int or toInt throws
        // NumberFormatException.
        classno = intent.getStringExtra("classno")!!
        classmax = intent.getStringExtra("classmax")!!.toInt()

        // The adapter holds the searchModels reference itself, so clear and addAll on that list
        // change what it shows once notified.
        adapter = GroupCustListAdapter(context,searchModels).apply{ setHasStableIds(true)}
        selectedAdapter = GroupSelectedListAdapter(context,selectedModels)

        binding.rvSelectedList.adapter = selectedAdapter
        // Removing a selected customer first clears isSelect on each visible row with the same
        // name and phone, then removes the entry. Hidden rows keep their flag until the next
        // filter recomputes it.
        selectedAdapter.itemClick = (object : GroupSelectedListAdapter.ItemClick{
            override fun onClick(view: View, position: Int) {
                var i = 0
                val originalSize = searchModels.size
                if(originalSize > 0){
                    do{
                        if(searchModels[i].name == selectedModels[position].name && searchModels[i].phonenum == selectedModels[position].phonenum){
                            searchModels[i].isSelect = false
                            adapter.notifyItemChanged(i)
                        }
                        i++
                    }while (i < originalSize)
                }

                selectedModels.removeAt(position)
                selectedAdapter.notifyItemRemoved(position)
                // After a removal the later rows shift up by one, so they are rebound to refresh
                // their positions.
                selectedAdapter.notifyItemRangeChanged(position,selectedModels.size)

                if(selectedModels.size == 0){
                    binding.rvSelectedList.visibility = View.GONE
                }



            }
        })


        binding.rvCustList.layoutManager = LinearLayoutManager(context)
        binding.rvCustList.adapter = adapter
        // With no item animator, notifyItemChanged rebinds rows without a change animation.
        binding.rvCustList.itemAnimator = null

        adapter.itemClick = (object: GroupCustListAdapter.ItemClick{
            override fun onClick(view: View, position: Int) {
                // Rows already selected ignore taps. Otherwise the row position travels with the
                // ticket request into the dialog intent.
                if(!searchModels[position].isSelect){

                    getTicketResponse(searchModels[position].custno!!,position)

                }

            }
        })

        binding.etSearch.addTextChangedListener(this)

        getAllCustomerResponse()

    }
    /**
     * Fetches every customer with the stored JWT and appends to both lists without clearing them
     * first; it is only called from onCreate.
     */
    private fun getAllCustomerResponse(){



        val getAllCustomerService = NetRetrofit.getRetrofit().create(SearchCustomerService::class.java)
        getAllCustomerService.getAllCustomerResponse(Preferences.getJwt()).enqueue(object : Callback<Customers>{
            override fun onResponse(call: Call<Customers>, response: Response<Customers>) {

                if(response.isSuccessful){

                    val responseResult = response.body()

                    if(responseResult?.list != null){

                        for (i in responseResult.list!!){


                            // A customer already in the caller's selection (same name and contact)
                            // starts out marked as selected.
                            var isSelect = false

                            // selected 중에 같은 고객인지 판단
                            if(selectedModels.size > 0){
                                for(j in selectedModels.indices){
                                    if(i.name == selectedModels[j].name && i.contact == selectedModels[j].phonenum){
                                        isSelect = true
                                    }
                                }
                            }


                            // 전체 목록과 검색 목록이 같은 객체를 공유한다
                            val model = ReservationOriginalModel(i.name,
                                i.contact,
                                i.chargeName,
                                i.noshow,
                                i.custno,
                                isSelect,
                                i.black,
                                i.memo,
                                "예약")
                            originModels.add(model)
                            searchModels.add(model)
                        }
                    }

                    // The whole list was appended, so a full refresh is used.
                    adapter.notifyDataSetChanged()

                }

            }

            override fun onFailure(call: Call<Customers>, t: Throwable) {
                Toast.makeText(this@GroupCustomerSearchActivity,"고객 목록을 불러오지 못했습니다.",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Loads the tapped customer's tickets. If there are none it shows a toast; if the class is
     * full it shows another; otherwise it opens the ticket chooser with the labels and the row
     * position, using request code 1000.
     */
    private fun getTicketResponse(custno : String,position: Int){

        val getTicketService = NetRetrofit.getRetrofit().create(CustTicketService::class.java)
        getTicketService.getTicketResponse(Preferences.getJwt(),"티켓",custno).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                if(response.isSuccessful){


                    tickets.clear()
                    ticketnos.clear()

                    val responseResult = response.body()

                    val jsonArray = responseResult?.get("list")?.asJsonArray

                    // The body must contain a "list" array; if it does not, the !! throws.
                    val size = jsonArray!!.size()

                    if(size > 0){

                        for(i in 0 ..(size-1)){

                            val listData = jsonArray.get(i).asJsonObject

                            // Every entry needs ticketno, balance and ticketname. For ticketname
                            // "A" and balance "3" the label is "A (잔여3회)".
                            val ticketno = listData.get("ticketno").asString
                            val balance = listData.get("balance").asString

                            val ticketname = listData.get("ticketname").asString

                            tickets.add(ticketname + " " + "(잔여" + balance + "회)")
                            ticketnos.add(ticketno)

                        }


                    }


                    if(jsonArray.size() < 1){

                        Toast.makeText(this@GroupCustomerSearchActivity,"티켓이 없는 고객입니다.",Toast.LENGTH_SHORT).show()

                    }else{

                        // With classmax 5, a fifth selected customer blocks further picks, while
                        // four still lets the dialog open.
                        if(selectedModels.size >= classmax){
                            Toast.makeText(this@GroupCustomerSearchActivity,"최대 " + classmax + "명까지 선택이 가능합니다.",Toast.LENGTH_SHORT).show()
                        }else{
                            val intent = Intent(this@GroupCustomerSearchActivity,ReservationCommonDialog::class.java)
                            intent.putExtra("list",tickets)
                            intent.putExtra("position",position)
                            startActivityForResult(intent,1000)
                        }



                    }

                }

            }

            // A failed ticket request is ignored, with no message and no state change.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1000 with non-null data is handled; resultCode is not checked.
        if(requestCode == 1000 && data != null){

            binding.rvSelectedList.visibility = View.VISIBLE

            // position indexes tickets and ticketnos, while position2 indexes searchModels; both
            // default to 0 when absent.
            val position = data.getIntExtra("position",0)
            val position2 = data.getIntExtra("position2",0)


            // 선택된 고객을 표시하고 선택한 티켓과 함께 선택 목록 맨 앞에 추가한다
            searchModels[position2].isSelect = true
            adapter.notifyItemChanged(position2)

            val custno = searchModels[position2].custno
            // chargeid is the literal text "null", not a null reference.
            val chargeid = "null"
            val worker = searchModels[position2].worker
            val name = searchModels[position2].name
            val phonenum = searchModels[position2].phonenum
            val ticketname = tickets[position]
            val ticketno = ticketnos[position]

            val selectedData = SelectedCustModel(custno,chargeid,worker,name,phonenum,"예약",ticketname,ticketno)

            // The newest pick goes first in the selected list.
            selectedModels.add(0,selectedData)
            selectedAdapter.notifyDataSetChanged()

        }

    }

    /**
     * Called from the layout through binding.activity, and matches on the exact view instance that
     * was clicked.
     */
    fun btnClick(v : View){
        when(v){
            binding.back -> finish()
            binding.tvDone -> {

                val intent = Intent()
                // The caller receives the current selectedModels, which includes entries passed in
                // and any added here.
                intent.putExtra("selected",selectedModels)
                setResult(RESULT_OK, intent)



                finish()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // On both press and release, the keyboard is hidden and focus is cleared from the bottom
        // sheet. The event is still passed to super, so the touch reaches its target.
        if(ev.action == MotionEvent.ACTION_DOWN){
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.designBottomSheet.windowToken, 0)
            binding.designBottomSheet.clearFocus()
        }else if(ev.action == MotionEvent.ACTION_UP){
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.designBottomSheet.windowToken, 0)
            binding.designBottomSheet.clearFocus()
        }
        return super.dispatchTouchEvent(ev)

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    override fun afterTextChanged(s: Editable?) {

        // An empty query restores the full list and recomputes each isSelect from selectedModels,
        // because the shared objects may carry flags changed while a filter was showing.
        if(s.toString() == ""){
            searchModels.clear()
            searchModels.addAll(originModels)


            // selected 에 있는 고객은 선택 표시
            val originSize = searchModels.size
            if(originSize > 0){
                var i = 0
                do{
                    searchModels[i].isSelect = false
                    val selectedSize = selectedModels.size
                    if(selectedSize > 0){
                        var j = 0
                        do{
                            if(searchModels[i].name == selectedModels[j].name && searchModels[i].phonenum == selectedModels[j].phonenum){
                                searchModels[i].isSelect = true
                            }
                            j++
                        }while (j < selectedSize)
                    }

                    i++
                }while (i < originSize)
            }


            // The adapter's word is kept equal to the current query, which is empty here.
            adapter.word = ""
            adapter.notifyDataSetChanged()
        }else{
            // Any non-empty text goes to search.
            search(s.toString())
        }
    }
    /**
     * Rebuilds searchModels from originModels. A digits-only query such as "010" keeps rows whose
     * phone contains it, and falls back to SoundSearcher.matchString on the name. Any other query,
     * such as "kim", is matched on the name only.
     */
    private fun search(name : String){

        searchModels.clear()

        // 숫자만 입력하면 전화번호로도 검색
        var i = 0
        val originSize = originModels.size
        if(originSize > 0){
            do{
                val regex = Regex("[0-9]*")
                if(regex.matches(name)){
                    // A customer with a null phonenum throws here when the query is all digits.
                    if(originModels[i].phonenum!!.contains(name)){
                        searchModels.add(originModels[i])
                    }else{
                        if(SoundSearcher.matchString(originModels[i].name,name)){
                            searchModels.add(originModels[i])
                        }
                    }
                }else{
                    if(SoundSearcher.matchString(originModels[i].name,name)){
                        searchModels.add(originModels[i])
                    }
                }
                i++
            }while (i < originSize)
        }

        // 선택되어있는 고객은 선택 표시
        val searchSize = searchModels.size
        if(searchSize > 0){
            var i = 0
            do{
                searchModels[i].isSelect = false
                val selectedSize = selectedModels.size
                if(selectedSize > 0){
                    var j = 0
                    do{
                        if(searchModels[i].name == selectedModels[j].name && searchModels[i].phonenum == selectedModels[j].phonenum){
                            searchModels[i].isSelect = true
                        }
                        j++
                    }while (j < selectedSize)
                }

                i++
            }while (i < searchSize)
        }


        // The query is passed to the adapter before the full refresh.
        adapter.word = name
        adapter.notifyDataSetChanged()


    }

}
