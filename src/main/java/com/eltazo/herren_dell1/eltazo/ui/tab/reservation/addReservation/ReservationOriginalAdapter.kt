/*
 * Shows Customer rows in a RecyclerView, either all as plain rows or all as pet rows depending on
 * the type string given at construction, and lets that list be narrowed by a text query. The
 * caller hands the full list to setUnfilteredList, then calls getFilter().filter(query). The
 * filter scans that stored list and passes the matches to submitList, where DiffUtil compares them
 * with the rows on screen. Each view holder keeps the Customer it last bound, so a tap reports
 * that customer to onItemClickListener.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationOriginalBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationOriginalPetBinding
import com.eltazo.herren_dell1.eltazo.model.main.Customer
import com.eltazo.herren_dell1.eltazo.util.SoundSearcher

class ReservationOriginalAdapter(private val type:String) : ListAdapter<Customer, RecyclerView.ViewHolder>(diffCallback), Filterable {
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_PET = 1

        /**
         * Rows count as the same item when custno matches. Contents count as equal only when name,
         * custno and select match, so a change limited to fields such as contact, black or petInfo
         * does not rebind the row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Customer>() {
            override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean {
                return oldItem.custno == newItem.custno
            }

            override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean {
                return oldItem.name == newItem.name && oldItem.custno==newItem.custno && oldItem.select==newItem.select
            }

        }
    }
    /**
     * This is the list the filter searches. It stays empty until setUnfilteredList is called, so
     * filtering before then yields no rows.
     */
    private var unfilteredList:List<Customer> = listOf()
    /**
     * This is read when each view holder is created, so assign it before the list is first shown;
     * holders created earlier keep the old callback.
     */
    var onItemClickListener: (Customer) -> Unit = { _ ->}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                val binding = ItemReservationOriginalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemReservationOriginalViewHolder(binding, onItemClickListener)
            }

            TYPE_PET -> {
                val binding = ItemReservationOriginalPetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemReservationOriginalPetViewHolder(binding, onItemClickListener)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemReservationOriginalViewHolder -> holder.bind(getItem(position))

            is ItemReservationOriginalPetViewHolder -> holder.bind(getItem(position))

            else -> throw IllegalArgumentException("Invalid holder type")
        }
    }

    /**
     * Every position gets the same view type, taken from the constructor's type. "normal" maps to
     * TYPE_NORMAL, "pet" maps to TYPE_PET, and any other string throws on first layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            "normal" -> TYPE_NORMAL
            "pet" -> TYPE_PET
            else -> throw IllegalArgumentException("Invalid ItemViewType")
        }
    }

    fun setUnfilteredList(list:List<Customer>) {
        unfilteredList = list
    }
    override fun getFilter(): Filter {
        return object : Filter(){
            val filteredList = ArrayList<Customer>()
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank query keeps every customer.
                if (constraint==null || constraint.isBlank()) {
                    filteredList.addAll(unfilteredList)
                } else {
                    // Checks run in the order contact, name, memo. The else-if chain adds a
                    // customer at most once even when several fields match, and the contact test
                    // is a case-sensitive substring test.
                    for(c in unfilteredList) {
                        if (c.contact.contains(constraint))
                            filteredList.add(c)
                        else if(SoundSearcher.matchString(c.name,constraint.toString()))
                            filteredList.add(c)
                        else if(SoundSearcher.matchString(c.memo, constraint.toString()))
                            filteredList.add(c)
                    }
                }
                val results = FilterResults()
                results.values = filteredList

                return results
            }

            /**
             * The result list replaces the adapter's current list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null)
                    submitList(results.values as MutableList<Customer>)
            }
        }
    }


    class ItemReservationOriginalViewHolder(private val binding: ItemReservationOriginalBinding, onItemClickListener: (Customer) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        private var item:Customer? = null
        /**
         * The listener is attached once per holder. Because item is replaced on each bind, a tap
         * on a recycled view reports the customer currently shown, and a tap before the first bind
         * does nothing.
         */
        init {
            binding.root.setOnClickListener{
                item?.let{onItemClickListener(it)}
            }
        }

        fun bind(item: Customer){
            this.item = item
            binding.tvName.text = item.name
            binding.tvNoshow.text = item.noshow
            binding.tvPhonenum.text = item.contact
            if (item.select)
                binding.ivSelect.setBackgroundResource(R.drawable.input_circle_active)
            else
                binding.ivSelect.setBackgroundResource(R.drawable.input_circle_normal)

            // A fixed placeholder chargeName is shown as a shorter fixed text; any other value is
            // shown as is.
            if (item.chargeName=="담당자 없음")
                binding.tvWorkerName.text = "없음"
            else
                binding.tvWorkerName.text = item.chargeName

            // INVISIBLE hides the mark but keeps its space, so the row layout is the same whether
            // or not the customer is flagged.
            if (item.black=="1")
                binding.ivBlack.visibility = View.VISIBLE
            else
                binding.ivBlack.visibility = View.INVISIBLE

        }
    }

    class ItemReservationOriginalPetViewHolder(private val binding: ItemReservationOriginalPetBinding, onItemClickListener: (Customer) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        private var item:Customer? = null
        init {
            binding.root.setOnClickListener{
                item?.let{onItemClickListener(it)}
            }
        }

        fun bind(item: Customer){
            this.item = item
            binding.tvName.text = item.name
            binding.tvPhonenum.text = item.contact
            if (item.select)
                binding.ivSelect.setBackgroundResource(R.drawable.input_circle_active)
            else
                binding.ivSelect.setBackgroundResource(R.drawable.input_circle_normal)

            if (item.black=="1")
                binding.ivBlack.visibility = View.VISIBLE
            else
                binding.ivBlack.visibility = View.INVISIBLE


            // Pets are separated by "^^^"; the first pet's fields by "|||" (name, kind, weight at 1..3)
            val comparisonValue = item.petInfo
            if (comparisonValue!=null) {
                val splitPet = comparisonValue.split("^^^")
                val petData = splitPet[0].split("|||")
                var petName = ""
                var petKind = ""
                var petWeight = ""
                // Field 0 is skipped. For "a|||Coco|||Poodle|||3.5^^^b" the row shows Coco, Poodle
                // and 3.5kg. With fewer than four fields the missing ones stay empty, so the
                // weight shows just "kg".
                for(i in 0..petData.size - 1) {
                    when(i) {
                        1-> petName = petData[i]
                        2-> petKind = petData[i]
                        3-> petWeight = petData[i]
                    }
                }

                binding.tvPetName.text = petName
                binding.tvPetKind.text = petKind
                binding.tvPetWeight.text = "${petWeight}kg"
            } else {
                binding.tvPetName.text = ""
                binding.tvPetKind.text = ""
                binding.tvPetWeight.text = ""
            }
        }
    }
}
