/*
 * Shows registered sales in a RecyclerView list and narrows them by customer name. The caller
 * passes the full list through setUnfilteredList and sets both click listeners before any row is
 * created. Filtering copies matching entries from that list and submits them, and DiffUtil
 * compares entries by sales number to update rows. Each view holder keeps the item it last bound,
 * so its modify and delete buttons report that sale to the listeners.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.databinding.ItemRegisteredSalesBinding
import com.eltazo.herren_dell1.eltazo.extend.convertDate
import com.eltazo.herren_dell1.eltazo.extend.space
import com.eltazo.herren_dell1.eltazo.extend.toMoneyUnit
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSales

class RegisteredSalesListAdapter :
    ListAdapter<DataRegisteredSales, RecyclerView.ViewHolder>(diffCallback), Filterable {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DataRegisteredSales>() {
            // Rows are matched by salesNo alone, so two entries with the same number are treated
            // as the same row.
            override fun areItemsTheSame(
                oldItem: DataRegisteredSales,
                newItem: DataRegisteredSales
            ): Boolean = oldItem.salesNo == newItem.salesNo

            // Every field is compared, so a change to amounts or sale time alone rebinds the row.
            override fun areContentsTheSame(
                oldItem: DataRegisteredSales,
                newItem: DataRegisteredSales
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Every filter pass reads from this list. Setting it does not change what is shown until the
     * filter runs or submitList is called.
     */
    private var unfilteredList: List<DataRegisteredSales> = listOf()

    // 목록 아이템 수정버튼 클릭리스너
    private var onModifyClickListener: (DataRegisteredSales) -> Unit = {}

    // 목록 아이템 삭제버튼 클릭리스너
    private lateinit var onDeleteClickListener: (String, String) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRegisteredSalesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listeners are captured here. onDeleteClickListener is lateinit and must be set
        // before the first holder is created, and a later change to either listener reaches only
        // holders created after it.
        return ItemRegisteredSalesViewHolder(binding, onModifyClickListener, onDeleteClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so any other holder type would be left
        // unbound.
        when(holder) {
            is ItemRegisteredSalesViewHolder -> holder.bind(getItem(position))
        }
    }

    fun setUnfilteredList(list: List<DataRegisteredSales>) {
        unfilteredList = list
    }

    fun setOnModifyClickListener(onModifyClickListener: (DataRegisteredSales) -> Unit) {
        this.onModifyClickListener = onModifyClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: (String, String) -> Unit) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    override fun getFilter(): Filter =
        object : Filter() {
            // This list is reused on every pass of this Filter instance. Each getFilter call
            // builds a new Filter with its own list.
            val filteredList = arrayListOf<DataRegisteredSales>()

            override fun performFiltering(keyword: CharSequence?): FilterResults {
                filteredList.clear()
                // A null, empty or whitespace-only keyword restores the whole unfiltered list.
                if (keyword.isNullOrBlank())
                    filteredList.addAll(unfilteredList)
                else
                    unfilteredList.forEach {
                        // The match is a case-sensitive substring check, so "Park" matches "Park
                        // Min" but not "park".
                        if (it.customerName.contains(keyword))
                            filteredList.add(it)
                    }

                return FilterResults().apply { values = filteredList }
            }

            override fun publishResults(keyword: CharSequence?, results: FilterResults?) {
                results?.let {
                    // Filter runs performFiltering off the main thread and runs this callback on
                    // it, so submitList is called from the main thread.
                    submitList(results.values as MutableList<DataRegisteredSales>)
                }
            }
        }

//     RecyclerView ViewHolder
    class ItemRegisteredSalesViewHolder(
            private val binding : ItemRegisteredSalesBinding,
            private val onModifyClickListener: (DataRegisteredSales) -> Unit,
            private val onDeleteClickListener: (String, String) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            private var item: DataRegisteredSales? = null

            init {
                binding.ivItemRegisteredSalesModify.setOnClickListener {
                    // item is null until bind runs, so a click before then does nothing. After the
                    // holder is recycled, item holds the sale bound most recently.
                    item?.let { onModifyClickListener(it) }
                }

                binding.ivItemRegisteredSalesDelete.setOnClickListener {
                    item?.let { onDeleteClickListener(it.salesNo, it.saleDate) }
                }
            }

            fun bind(item: DataRegisteredSales) {
                this.item = item

                binding.tvItemRegisteredSalesNameValue.text = item.customerName
                // The date and time are joined with a space between them. saleDate is passed with
                // the yyyyMMdd input pattern and the yyyy.MM.dd output pattern.
                binding.tvItemRegisteredSalesDateValue.text = TextUtils.concat(
                    item.saleDate.convertDate("yyyyMMdd", "yyyy.MM.dd"),
                    String.space,
                    item.saleTime
                )
                binding.tvItemRegisteredSalesProductValue.text = item.product
                binding.tvItemRegisteredSalesEmployeeValue.text = item.employeeName
                // The price adds only cash, card and bank transfer and leaves out membership,
                // ticket and point amounts. For example, cash 10000, card 5000 and transfer 0 give
                // 15000 before formatting.
                binding.tvItemRegisteredSalesPriceValue.text = (item.cashAmount + item.cardAmount + item.bankTransferAmount).toMoneyUnit
                binding.tvItemRegisteredSalesPaymentValue.text = getPayment(item)
            }

            /**
             * Lists each positive amount with its label in a fixed order, joined by ", ". For
             * example, card 5000 and cash 10000 give the card entry and then the cash entry. When
             * all amounts are zero, the result is an empty string.
             */
            private fun getPayment(item: DataRegisteredSales): String {
                val payment = mutableListOf<String>()

                if (item.membershipAmount > 0)
                    payment.add("정액권 " + "${item.membershipAmount.toMoneyUnit}")
                if (item.ticketAmount > 0)
                    payment.add("티켓 " + "${item.ticketAmount.toMoneyUnit}")
                if (item.cardAmount > 0)
                    payment.add("카드 " + "${item.cardAmount.toMoneyUnit}")
                if (item.cashAmount > 0)
                    payment.add("현금 " + "${item.cashAmount.toMoneyUnit}")
                if (item.pointAmount > 0)
                    payment.add("포인트 " + "${item.pointAmount.toMoneyUnit}")
                if (item.bankTransferAmount > 0)
                    payment.add("계좌이체 " + "${item.bankTransferAmount.toMoneyUnit}")

                return payment.joinToString()
            }
        }
}
