/*
 * Fills one reservation row in one of two layouts, chosen by the type passed in. "main" shows the
 * layReservation block with content, customer, staff, time and pet weight. Any other value, null
 * included, shows the layReservationB2c block with time, date, name, staff and treatment. The item
 * is also set as the binding's model, and a tap hands that item to the listener.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.databinding.ItemMonthReservationBinding
import com.eltazo.herren_dell1.eltazo.extend.convertDate
import com.eltazo.herren_dell1.eltazo.extend.convertDateToYMDWeek
import com.eltazo.herren_dell1.eltazo.extend.htmlToString
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation
import com.eltazo.herren_dell1.eltazo.util.CValue

/**
 * 예약List 가 보여지는 ViewHolder
 */
class HolderReservationList(private val type: String?, private val binding: ItemMonthReservationBinding, private val listener: ((Any) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null item leaves the views untouched, so a recycled holder keeps its previous texts.
     */
    fun bind(data: DataReservation?) {
        data?.let {
            binding.model = it
            binding.executePendingBindings()


            // 펫 정보가 없으면 petetc 를 사용하고, 구분자 "^^^" 는 공백으로 바꿈
            it.petInfo = if (it.petInfo != "" && it.petInfo != "null")  it.petInfo?.replace("^^^", " ") else it.petetc?.replace("^^^", " ")

            // Only the exact string "main" picks the first layout; each branch hides the other
            // block so a recycled row never shows both.
            if(type == "main") {
                binding.layReservation.visibility = View.VISIBLE
                binding.layReservationB2c.visibility = View.GONE

                // Group bookings show the class name with its max number instead of kind and
                // customer, e.g. "Yoga" and 5 give "Yoga (5)".
                if (it.isGroup == "Y") {
                    binding.tvContent.text = it.className + " (" + it.classMaxNum + ")"
                    binding.tvCustname.text = "그룹예약"
                } else {
                    binding.tvContent.text = it.kindName?.htmlToString()
                    binding.tvCustname.text = CValue.decodeXSS(it.custName)
                }

                binding.tvChargename.text = it.chargeName
                binding.tvTime.text = it.booktime?.convertDate("HHmm", "HH:mm", "00:00")

                // petInfo was rewritten above, so this also covers the petetc fallback; the text
                // "null" counts as missing, and e.g. "3.2" shows as "3.2kg".
                if (it.petInfo != "" && it.petInfo != "null" && it.petInfo != null) {
                    binding.tvPet.visibility = View.VISIBLE
                    binding.tvPet.text = it.petInfo + "kg"
                } else {
                    binding.tvPet.visibility = View.GONE
                }

                binding.root.setOnClickListener { view ->
                    listener?.invoke(it)
                }
            }else{
                binding.layReservation.visibility = View.GONE
                binding.layReservationB2c.visibility = View.VISIBLE
                binding.tvB2cTime.text=it.booktime?.convertDate("HHmm", "HH:mm", "00:00")
                binding.tvB2cDay.text=it.bookdate?.convertDateToYMDWeek()
                binding.tvB2cName.text = TextUtils.concat(CValue.decodeXSS(it.name),"(",CValue.decodeXSS(it.chargeName),")")
                binding.tvB2cTreatment.text=it.content
                binding.view.setOnClickListener { view ->
                    listener?.invoke(it)
                }
            }

        }
    }
}
