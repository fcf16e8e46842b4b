/*
 * Binds reservation rows for a by-time schedule list through a ListAdapter. HolderTime.bind gives
 * each item one of four looks: a shop holiday that shows only its label, a lunch break, an
 * employee's leave, or a booking with a status chip, source icons and optional pet details.
 * Holders are recycled between these looks, so every bind first resets the views it may change and
 * then shows only what the item needs. Taps on any row except a shop holiday pass the whole item
 * to the listener given to the adapter, and the row at the last position also shows a bottom view.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationManageBinding
import com.eltazo.herren_dell1.eltazo.extend.bookTimeAddProcedureTime
import com.eltazo.herren_dell1.eltazo.extend.convertDate
import com.eltazo.herren_dell1.eltazo.extend.employeeHolidayTime
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationSub

/**
 * When type equals "pet", booking rows also show pet details. listener, if given, receives the
 * tapped DataReservationSub typed as Any. Items are compared by ReservationManagerDiffCallback, so
 * the list changes through submitList.
 */
class ReservationByTimeAdapter(
    private val type: String,
    private val listener: ((Any) -> Unit)? = null
) :
    ListAdapter<DataReservationSub, ReservationByTimeAdapter.HolderTime>(ReservationManagerDiffCallback()) {

    /**
     * The holder is inner so that bind can read the adapter's type and itemCount. The listener it
     * receives is the adapter's own, handed over in onCreateViewHolder.
     */
    inner class HolderTime(
        private val binding: ItemReservationManageBinding,
        private val listener: ((Any) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colors are resolved once per holder and reused on every bind: gray for lunch and
         * leave rows, white as the default row background.
         */
        private val paleGrayThree = ContextCompat.getColor(binding.root.context, R.color.pale_gray_three)
        private val white = ContextCompat.getColor(binding.root.context, R.color.white)

        /**
         * A null item leaves the holder as it was, including its click listener and bottom view.
         */
        fun bind(data: DataReservationSub?) {
            data?.run {
                with(binding) {
                    // A recycled holder keeps the visibility left by its previous item. These
                    // three blocks are hidden first, and only the ones this item needs are shown
                    // again.
                    layContent.visibility = View.INVISIBLE
                    tvHoliday.visibility = View.GONE
                    layPet.visibility = View.GONE
                    // A holiday item with no employee shows only the holiday label and takes no
                    // tap. layContent is INVISIBLE rather than GONE, so it still takes its space.
                    if (this@run.holiday && this@run.dataEmployee == null) {
                        tvHoliday.visibility = View.VISIBLE
                        binding.root.setOnClickListener(null)
                    } else {
                        layContent.visibility = View.VISIBLE
                        // Clears the lunch label, the source icons, the state chip and the gray
                        // background that a previous lunch, leave or booking row may have left.
                        tvLunch.visibility = View.GONE
                        ivBlack.visibility = View.GONE
                        ivNaver.visibility = View.GONE
                        ivB2c.visibility = View.GONE
                        tvState.visibility = View.INVISIBLE
                        layContent.setBackgroundColor(white)
                        var mTimeList: List<String>? = null
                        // The time range is worked out only when the booking has a booktime. The
                        // procedure time is passed to bookTimeAddProcedureTime, and its result is
                        // read below at index 0 as the start and index 1 as the end.
                        if (data.data?.booktime != null && data.data?.booktime != null) {
                            data.data?.run { mTimeList = booktime?.bookTimeAddProcedureTime(proctime) }
                        }
                        // Without a booktime the list falls back to two empty strings, so both
                        // index reads below still find an entry. For example, a booking with no
                        // booktime shows only the ~ between two blank lines.
                        if (mTimeList == null) mTimeList = arrayListOf(String.empty, String.empty)

                        when {
                            // This test runs before the leave test, so an item with lunch set is
                            // drawn as lunch even when it also carries an employee. Lunch shows
                            // booktime and proctime directly as its start and end, not the
                            // mTimeList range. Each value goes to convertDate with an HHmm input
                            // pattern and an HH:mm output pattern, and "00:00" is used when it is
                            // missing. All detail fields are hidden and the row turns gray.
                            this@run.lunch -> {
                                tvTime.text = TextUtils.concat(
                                    (data.data?.booktime ?: "00:00").convertDate("HHmm", "HH:mm"),
                                    "\n~\n", (data.data?.proctime ?: "00:00").convertDate("HHmm", "HH:mm")
                                )
                                tvLunch.visibility = View.VISIBLE
                                tvDate.visibility = View.INVISIBLE
                                tvReason.visibility = View.INVISIBLE
                                tvCustname.visibility = View.INVISIBLE
                                tvContent.visibility = View.INVISIBLE
                                tvChargename.visibility = View.INVISIBLE
                                tvCharge.visibility = View.INVISIBLE
                                layContent.setBackgroundColor(paleGrayThree)
                            }
                            else -> {
                                // Shows every detail field again, because a previous lunch bind on
                                // this holder may have hidden them.
                                tvChargename.visibility = View.VISIBLE
                                tvContent.visibility = View.VISIBLE
                                tvState.visibility = View.VISIBLE
                                tvDate.visibility = View.VISIBLE
                                tvReason.visibility = View.VISIBLE
                                tvCustname.visibility = View.VISIBLE
                                tvCharge.visibility = View.VISIBLE
                                //직원휴가
                                if (this@run.holiday && this@run.dataEmployee != null) {
                                    // A leave row reuses the booking slots. The customer-name slot
                                    // holds the period that employeeHolidayTime builds from the
                                    // start and end date and time, the content slot holds the
                                    // reason, and the charge-name slot holds the employee's name.
                                    // tvTime shows DAY instead of a range, and the chip is a fixed
                                    // holiday badge with white text.
                                    this@run.dataEmployee?.run {
                                        tvCustname.text = employeeHolidayTime(startdate, starttime, enddate, endtime)
                                        tvContent.text = reason
                                        tvChargename.text = empName
                                    }
                                    tvTime.text = "DAY"
                                    tvDate.text = "날짜"
                                    tvState.setBackgroundResource(R.drawable.reservation_holiday)
                                    tvState.setTextColor(white)
                                    tvState.text = "휴무"
                                    tvReason.text = "사유"
                                    layContent.setBackgroundColor(paleGrayThree)
                                    tvLunch.visibility = View.GONE
                                }
                                //예약
                                else {
                                    data.data?.run {
                                        tvChargename.text = chargeName

                                        // The source icons were hidden above, so each one is shown
                                        // only when its own test passes. The Naver icon needs a
                                        // naverbookid other than the empty string. The B2C icon
                                        // needs isB2CBook to be exactly true, since that field is
                                        // nullable. The black icon needs custBlack to equal "1".
                                        if (naverbookid != "") {
                                            ivNaver.visibility = View.VISIBLE
                                        }

                                        if (isB2CBook == true) {
                                            ivB2c.visibility = View.VISIBLE
                                        }

                                        if (custBlack == "1") {
                                            ivBlack.visibility = View.VISIBLE
                                        }

                                        // Shows the start and end from mTimeList, with the ~ on a
                                        // line of its own between them.
                                        tvTime.text = TextUtils.concat(mTimeList?.get(0), "\n~\n", mTimeList?.get(1))

                                        // A group booking (isGroup "Y") reuses the customer and
                                        // procedure slots for the class name and its capacity,
                                        // under renamed headers. Any other value is shown as one
                                        // customer's booking, with kindName indented by three
                                        // spaces.
                                        if (isGroup == "Y") {
                                            tvCharge.text = "담당자"
                                            tvDate.text = "수업명"
                                            tvReason.text = "정원수"
                                            tvCustname.text = className
                                            tvContent.text = classMaxNum
                                        } else {
                                            tvDate.text = "고객명"
                                            tvReason.text = "시술"
                                            tvCustname.text = custName
                                            tvContent.text = "   $kindName"

                                            if (type == "pet") {
                                                // petInfo is used unless it is empty or the literal
                                                // "null"; otherwise petetc is used. The "^^^"
                                                // separators become spaces, and the result is
                                                // written back into the item's petInfo before "kg"
                                                // is appended. For example, "a^^^b" is shown as "a
                                                // bkg".
                                                petInfo = if (petInfo != "" && petInfo != "null") {
                                                    petInfo?.replace("^^^", " ")
                                                } else {
                                                    petetc?.replace("^^^", " ")
                                                }
                                                layPet.visibility = View.VISIBLE
                                                tvPetInfo.text = TextUtils.concat(petInfo, "kg")
                                            }

                                        }
                                        //대기
                                        //예약
                                        //시술중
                                        //매출
                                        //노쇼
                                        when (state) {
                                            "예약" -> {
                                                // Each recognised state sets its own chip drawable
                                                // and a matching text color from resources.
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_on)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.reservation_on
                                                    )
                                                )
                                                binding.tvState.text = state
                                            }
                                            "시술중" -> {
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_ing)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.reservation_ing
                                                    )
                                                )
                                                binding.tvState.text = state
                                            }
                                            "예약완료" -> {
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_complete)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.reservation_complete
                                                    )
                                                )
                                                binding.tvState.text = state
                                            }
                                            "예약대기" -> {
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_wait)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.reservation_wait
                                                    )
                                                )
                                                // 예약대기 is the only state whose chip text differs
                                                // from state itself; it shows the shorter 대기.
                                                binding.tvState.text = "대기"
                                            }
                                            "매출" -> {
                                                // Sales chips use plain white text on their drawable
                                                // rather than a dedicated reservation color.
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_sales)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.white
                                                    )
                                                )
                                                binding.tvState.text = state
                                            }
                                            "노쇼" -> {
                                                binding.tvState.setBackgroundResource(R.drawable.main_time_reservation_no_show)
                                                binding.tvState.setTextColor(
                                                    ContextCompat.getColor(
                                                        binding.root.context,
                                                        R.color.reservation_no_show
                                                    )
                                                )
                                                binding.tvState.text = state
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Set for lunch, leave and reservation rows; shop holiday rows clear it
                        // above. It passes the outer item, not its nested data.
                        binding.root.setOnClickListener {
                            listener?.invoke(data)
                        }

                    }
                    // Only the row at the adapter's last position shows viewBottom. Every other
                    // row hides it, since a recycled holder may have been last before. This runs
                    // for every non-null item, shop holiday rows included.
                    if (bindingAdapterPosition == itemCount - 1) {
                        viewBottom.visibility = View.VISIBLE
                    } else {
                        viewBottom.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderTime {
        // The view is inflated against parent to get layout params but is not attached to it,
        // because RecyclerView attaches it itself.
        val binding = ItemReservationManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolderTime(binding, listener)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id follows its slot in the list rather than the item itself.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: HolderTime, position: Int) {
        // Each bind rebuilds the whole row from the item at this position.
        holder.bind(getItem(position))
    }

    /**
     * Both checks use equals. An item that is unequal to every old item is treated as removed and
     * inserted rather than changed. areContentsTheSame is reached only for items already found
     * equal, so it always returns true.
     */
    class ReservationManagerDiffCallback : DiffUtil.ItemCallback<DataReservationSub>() {
        override fun areItemsTheSame(
            oldItem: DataReservationSub,
            newItem: DataReservationSub
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataReservationSub,
            newItem: DataReservationSub
        ): Boolean {
            return oldItem == newItem
        }
    }
}
