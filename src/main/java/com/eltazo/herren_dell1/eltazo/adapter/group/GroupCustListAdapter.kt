/*
 * Lists customers taken from reservation data, dims rows whose isSelect flag is set, and colors
 * the part of the name or phone number that matches the search word. Callers set word and
 * itemClick, and both take effect when a row is bound. Binding applies the data-bound model first,
 * then the click handler, the alpha and the highlight spans.
 */
package com.eltazo.herren_dell1.eltazo.adapter.group

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemGroupCustBinding
import com.eltazo.herren_dell1.eltazo.model.ReservationOriginalModel
import java.util.regex.Pattern

class GroupCustListAdapter(val context: Context?, val data: ArrayList<ReservationOriginalModel>) : RecyclerView.Adapter<GroupCustListAdapter.ViewHolder>() {
    var itemClick: ItemClick? = null
    /**
     * Holds the search text, which is empty by default. It is read only in onBindViewHolder, so a
     * change shows only after rows are rebound.
     */
    var word: String = ""

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupCustBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(data[position])
        val layout = holder.itemView.findViewById<LinearLayout>(R.id.linearLayout)
        val title = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val subTitle = holder.itemView.findViewById<TextView>(R.id.tv_phonenum)

        if (itemClick != null) {
            layout.setOnClickListener {itemClick?.onClick(it, position) }
        }

        // Both branches set the alpha because holders are reused. Selected rows are drawn at 0.3
        // and all others at full opacity.
        if (data[position].isSelect) {
            title.alpha = 0.3f
            subTitle.alpha = 0.3f
        } else {
            title.alpha = 1.0f
            subTitle.alpha = 1.0f
        }

        val namePattern = Pattern.compile("^[a-zA-Z0-9가-힣]*$")
        val phoneNumPattern = Pattern.compile("^[0-9]*$")

        // Words made only of digits are searched in the phone number. For example, word "010" and
        // phonenum "01012345678" give indexOf 0 and endIndex 3, so the first three digits are
        // colored. Only the first occurrence is marked. An empty word passes both patterns and
        // produces a zero-length span.
        if(phoneNumPattern.matcher(word).matches()){
            if(data[position].phonenum.contains(word))
            {
                val startIndex = data[position].phonenum.indexOf(word)
                val endIndex = startIndex + word.length
                val spanPhoneNum = SpannableString(data[position].phonenum)
                spanPhoneNum.setSpan(ForegroundColorSpan(
                    Color.parseColor("#3fd2d1")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                subTitle.text = spanPhoneNum
            }
        }


        // Letters, digits and Hangul pass this check, so a word of digits only is tested against
        // both fields. Words containing spaces or symbols highlight nothing.
        if(namePattern.matcher(word).matches()) {
            if (data[position].name.contains(word))
            {
                val startIndex = data[position].name.indexOf(word)
                val endIndex = startIndex + word.length
                val spanName = SpannableString(data[position].name)
                spanName.setSpan(ForegroundColorSpan(
                    Color.parseColor("#3fd2d1")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                title.text = spanName
            }
        }


    }

    /**
     * Uses the customer number as the row id. RecyclerView consults this id only when stable ids
     * are enabled.
     */
    override fun getItemId(position: Int): Long {
        return data[position].custno.toLong()
    }

    class ViewHolder(private val binding : ItemGroupCustBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: ReservationOriginalModel) {
            binding.model= data
        }
    }
}
