/*
 * Displays a list of strings as rows inflated from DialogCommonListRowBinding, with each string
 * set as the row's data-binding model. ListAdapter diffs submitted lists with
 * CommonListDiffCallback. Every row click passes through OnSingleClickListener before it reaches
 * the constructor's listener.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.databinding.DialogCommonListRowBinding
import com.eltazo.herren_dell1.eltazo.extend.empty

class CommonListAdapter(
    private val listener: (dataModel: Any) -> Unit
) : ListAdapter<String, CommonListAdapter.RowCommonList>(CommonListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowCommonList(
        DialogCommonListRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        listener
    )

    override fun onBindViewHolder(holder: RowCommonList, position: Int) {
        holder.bind(getItem(position) ?: String.empty)
    }

    class RowCommonList(
        private val binding: DialogCommonListRowBinding,
        private val listener: (dataModel: Any) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            with(binding) {
                model = data
                executePendingBindings()
            }

            // A new OnSingleClickListener is attached on every bind, so its 1000 ms window starts
            // fresh whenever the row is rebound.
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // NO_POSITION is -1 and is reported while the row has no adapter position, so
                    // clicks at that moment are dropped.
                    if (absoluteAdapterPosition > RecyclerView.NO_POSITION) {
                        // The listener gets the Int adapter position, not the string, so callers
                        // look the item up themselves.
                        listener(absoluteAdapterPosition)
                    }
                }
            })
        }
    }

    /**
     * Items are plain strings, so identity and content both come down to equality; two equal
     * strings in one list count as the same item.
     */
    private class CommonListDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
