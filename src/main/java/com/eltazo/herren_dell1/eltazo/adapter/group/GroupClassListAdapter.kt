/*
 * Lists group classes through data binding, one GroupClassModel per row. Taps on each row's delete
 * icon are reported to an optional listener together with the row position. The adapter reads the
 * caller's list and listener each time a row is bound.
 */
package com.eltazo.herren_dell1.eltazo.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupClassBinding
import com.eltazo.herren_dell1.eltazo.model.group.GroupClassModel

class GroupClassListAdapter(val context: Context, val data: ArrayList<GroupClassModel>) : RecyclerView.Adapter<GroupClassListAdapter.ViewHolder>() {
    var itemClick: ItemClick? = null

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupClassBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(data[position])

        // The delete handler is attached only if itemClick is set at bind time, so rows bound
        // before it was assigned get no handler until they are rebound. The position reported is
        // the one captured at this bind.
        if (itemClick != null) {
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener { itemClick?.onClick(it, position) }
        }
    }

    class ViewHolder(private val binding : ItemGroupClassBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: GroupClassModel) {
            binding.group = data
        }
    }
}
