/*
 * Shows the list of selected customers in a RecyclerView: each row is bound to a SelectedCustModel
 * through data binding. onBindViewHolder then wires the row's state and delete buttons to the
 * owner's callbacks, and colours the left bar and state text by the model's state. The owner fills
 * data and sets both callbacks before rows are bound, and clicks report the adapter position of
 * the row.
 */
package com.eltazo.herren_dell1.eltazo.adapter.group

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupCustSelectedBinding
import com.eltazo.herren_dell1.eltazo.model.group.SelectedCustModel

class GroupSelectedListAdapter2(val context: Context) : RecyclerView.Adapter<GroupSelectedListAdapter2.ViewHolder>() {

    /**
     * Listeners are attached only when a callback is non-null at bind time, so a callback set
     * after rows are shown has no effect on those rows until they are bound again.
     */
    var itemDeleteClick: ItemDeleteClick? = null
    var itemStateClick: ItemStateClick? = null

    interface ItemDeleteClick {
        fun onClick(view: View, position: Int)
    }

    interface ItemStateClick {
        fun onClick(view: View, position: Int)
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so after changing it the owner
     * must call a notify method for the list to update.
     */
    var data: ArrayList<SelectedCustModel> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGroupCustSelectedBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount() = data.size


    class ViewHolder(private val binding: ItemGroupCustSelectedBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These are taken in the constructor, before any bind has recoloured the row, so they hold
         * the layout's own bar background and text colours.
         */
        val defaultLineBackground: Drawable? = binding.root.findViewById<View>(R.id.view).background
        val defaultStateColors: ColorStateList = binding.root.findViewById<TextView>(R.id.tv_state).textColors

        fun onBind(data: SelectedCustModel) {
            binding.item = data
        }
    }


    /**
     * A state other than the four matched below restores the bar and text colours the view had
     * when it was created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //선택한 고객의 데이터
        holder.onBind(data[position])


        //상태버튼 및 삭제버튼
        val stateBtn = holder.itemView.findViewById<RelativeLayout>(R.id.rl_state)
        val deleteBtn = holder.itemView.findViewById<RelativeLayout>(R.id.rl_delete)
        val line = holder.itemView.findViewById<View>(R.id.view)
        val stateText = holder.itemView.findViewById<TextView>(R.id.tv_state)


        //클릭리스너
        itemStateClick?.let {
            // The lambda captures the position from this bind, so the reported position stays
            // right only while the row is rebound after each change to data.
            stateBtn.setOnClickListener { view ->
                itemStateClick?.onClick(view, position)
            }
        }

        itemDeleteClick?.let {
            deleteBtn.setOnClickListener { view ->
                itemDeleteClick?.onClick(view, position)
            }
        }


        //왼쪽 마진바 set 및 글자색
        when (data[position].state) {
            "결석" -> {
                line.setBackgroundResource(R.color.coral_pink)
                stateText.setTextColor(Color.parseColor("#fc6063"))
            }
            "예약" -> {
                line.setBackgroundResource(R.color.tealish_two)
                stateText.setTextColor(Color.parseColor("#3fd2d1"))
            }
            "매출완료" -> {
                line.setBackgroundResource(R.color.blue_grey_two)
                stateText.setTextColor(Color.parseColor("#879497"))
            }
            "예약완료" -> {
                line.setBackgroundResource(R.color.cerulean_blue)
                stateText.setTextColor(Color.parseColor("#0085ef"))
            }
            else -> {
                // This reset is needed because holders are reused: without it, a row with any
                // other state would keep the colours of the row it showed before.
                line.background = holder.defaultLineBackground
                stateText.setTextColor(holder.defaultStateColors)
            }
        }
    }

}
