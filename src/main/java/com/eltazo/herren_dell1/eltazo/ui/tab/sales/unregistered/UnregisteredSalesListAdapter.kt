/*
 * Shows unregistered sales reservations in a RecyclerView, matching rows by reservation number and
 * rebinding a row when any of its fields changes. The adapter passes its two click callbacks into
 * each view holder as the holder is created. The holder remembers the last item it bound, and its
 * click listeners read that item when tapped, so a recycled row reports the reservation it
 * currently shows. The callbacks are captured at holder creation, so they must be assigned before
 * the list first creates rows.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.databinding.ItemUnregisteredSalesBinding
import com.eltazo.herren_dell1.eltazo.extend.convertDate
import com.eltazo.herren_dell1.eltazo.extend.toMoneyUnit
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSales

class UnregisteredSalesListAdapter : ListAdapter<DataUnregisteredSales, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DataUnregisteredSales>() {
            override fun areItemsTheSame(oldItem: DataUnregisteredSales, newItem: DataUnregisteredSales): Boolean {
                // A row keeps its identity across list updates as long as its reservation number
                // is unchanged.
                return oldItem.reservationNo == newItem.reservationNo
            }

            override fun areContentsTheSame(oldItem: DataUnregisteredSales, newItem: DataUnregisteredSales): Boolean {
                // Every field is compared, so a change to any shown field rebinds the row.
                return oldItem == newItem
            }
        }
    }

    var onRegisterClick: ((String, String) -> Unit) = { _, _ -> }

    var onDeleteClick: ((String) -> Unit) = {  }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UnregisteredSalesViewHolder(
            ItemUnregisteredSalesBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), onRegisterClick, onDeleteClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type is bound; any other holder is left untouched.
        when (holder) {
            is UnregisteredSalesViewHolder -> holder.bind(getItem(position))
        }
    }

    class UnregisteredSalesViewHolder(
        private val binding: ItemUnregisteredSalesBinding,
        private val onRegisterClick: ((String, String) -> Unit),
        private val onDeleteClick: ((String) -> Unit)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, so a tap before then does nothing.
         */
        private var item: DataUnregisteredSales? = null

        init {
            binding.tvItemUnregisteredSalesRegister.setOnClickListener {
                item?.let {
                    onRegisterClick.invoke(it.reservationNo, it.customerNo)
                }
            }
            binding.ivItemUnregisteredSalesDelete.setOnClickListener {
                item?.let {
                    onDeleteClick.invoke(it.reservationNo)
                }
            }
        }

        fun bind(item: DataUnregisteredSales) {
            // Stored before the views are filled so that the listeners set in init act on this
            // item.
            this.item = item

            binding.tvItemUnregisteredSalesNameValue.text = item.customerName
            // The date (yyyyMMdd) and time (HHmm) are joined into one twelve-character string,
            // then reformatted with dots and a colon for display.
            binding.tvItemUnregisteredSalesDateValue.text =
                "${item.reservedDate}${item.reservedTime}".convertDate("yyyyMMddHHmm", "yyyy.MM.dd HH:mm")
            binding.tvItemUnregisteredSalesProductValue.text = item.product
            binding.tvItemUnregisteredSalesEmployeeValue.text = item.employeeName
            binding.tvItemUnregisteredSalesPriceValue.text = item.reservationTotalPrice.toMoneyUnit
        }
    }
}
