/*
 * Renders a generic list as one line of text per item and reports taps back with the tapped item
 * itself. Each holder remembers the item it last bound, so the click handler, installed once at
 * creation, sees whatever the holder currently shows.
 */
package com.eltazo.herren_dell1.eltazo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.databinding.ItemTextBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataLargeCategory

class CommonListAdapter<T>(private val list : ArrayList<T>,private val itemClickListener: (T)->Unit) :
    RecyclerView.Adapter<CommonListAdapter.ViewHolder<T>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return ViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false),itemClickListener)
    }
    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.bind(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }
    class ViewHolder<T>(private val binding: ItemTextBinding, private val itemClickListener: (T)->Unit) : RecyclerView.ViewHolder(binding.root){
        private var data : T? = null
        init {
            // This handler is registered once per holder. Before the first bind, data is null and
            // taps are ignored.
            binding.tvText.setOnClickListener {
                data?.let{data->
                    itemClickListener(data)
                }
            }
        }
        fun bind(item:T){
            data = item
            // Only String and DataLargeCategory items set the text. For any other type the view
            // keeps its previous text, which on a recycled holder belongs to another item.
            when(data){
                is String-> binding.tvText.text = item as String
                is DataLargeCategory->binding.tvText.text = (item as DataLargeCategory).kindname
            }

        }
    }
}
