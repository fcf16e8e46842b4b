/*
 * Shows group reservations as selectable rows, marking each one with an active or a normal circle
 * drawable according to its select flag. Taps on a row's outer layout are reported, with the view
 * and the bound position, to the optional itemClick listener. The adapter changes no selection
 * itself; it only reflects the select flag at bind time.
 */
package com.eltazo.herren_dell1.eltazo.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupReservationOriginBinding
import com.eltazo.herren_dell1.eltazo.model.group.GroupReservationModel

class GroupReservationOriginAdapter(val context: Context?, val data: ArrayList<GroupReservationModel>) : RecyclerView.Adapter<GroupReservationOriginAdapter.ViewHolder>() {
    var itemClick: ItemClick? = null

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupReservationOriginBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(data[position])
        val layout = holder.itemView.findViewById<LinearLayout>(R.id.linearLayout)
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv_select)

        // The handler is attached only when itemClick is set at bind time, and it reports the
        // position captured here.
        if (itemClick != null) {
            layout.setOnClickListener {itemClick?.onClick(it, position) }
        }

        // Both branches set a background because holders are recycled and would otherwise keep the
        // previous row's circle.
        if (data[position].select) {
            iv.setBackgroundResource(R.drawable.input_circle_active)
        } else {
            iv.setBackgroundResource(R.drawable.input_circle_normal)
        }
    }

    /**
     * Ids are plain positions, so when stable ids are enabled an id stays with the list slot, not
     * with the reservation.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(private val binding : ItemGroupReservationOriginBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: GroupReservationModel) {
            binding.group = data
        }
    }
}
