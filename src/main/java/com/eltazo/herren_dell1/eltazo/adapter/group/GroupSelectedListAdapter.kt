/*
 * Lists the customers picked so far, one data-bound SelectedCustModel per row. Taps on each row's
 * outer layout go to an optional listener together with the row position. The adapter keeps no
 * selection state of its own and reads the caller's list directly at each bind.
 */
package com.eltazo.herren_dell1.eltazo.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupSelectedBinding
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel

class GroupSelectedListAdapter(val context: Context?, val data: ArrayList<SelectedCustModel>) : RecyclerView.Adapter<GroupSelectedListAdapter.ViewHolder>() {
    var itemClick: ItemClick? = null

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupSelectedBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(data[position])
        // If no listener is set at bind time, the row gets no handler. The position reported is
        // the one current when this row was bound.
        if (itemClick != null) {
            holder.itemView.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {itemClick?.onClick(it, position) }
        }
    }

    class ViewHolder(private val binding : ItemGroupSelectedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: SelectedCustModel) {
            binding.model= data
        }
    }
}
