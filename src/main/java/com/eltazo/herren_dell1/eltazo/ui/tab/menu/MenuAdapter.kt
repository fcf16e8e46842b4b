/*
 * Fills a RecyclerView from a list of DataMenu items and picks one of four row layouts for each
 * item from the item's own type field. getItemViewType returns that type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the item at the same position to that
 * holder's bind. Every clickable control reports a string to the one listener given to the
 * adapter. Header and footer controls send fixed labels, while menu rows send the bound item's
 * content.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuCategoryBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuFooterBinding
import com.eltazo.herren_dell1.eltazo.databinding.ItemMenuHeaderBinding
import com.eltazo.herren_dell1.eltazo.extend.onClick
import com.eltazo.herren_dell1.eltazo.repository.model.DataMenu

/**
 * The list is read by position for both the row type and its data, so any type value other than 0
 * to 3 makes onCreateViewHolder throw.
 */
class MenuAdapter(private val dataSet: List<DataMenu>, private val itemClickListener: (String) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class HeaderViewHolder(val binding: ItemMenuHeaderBinding, val itemClickListener: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click handlers are attached once, when the holder is created, so rebinding a
            // recycled holder never stacks extra listeners.
            binding.clStatus.onClick { itemClickListener("샵통계현황") }
            binding.clCms.onClick { itemClickListener("이용권정보") }
            binding.clStore.onClick { itemClickListener("공비서스토어") }
        }
        fun bind(item: DataMenu) {
            binding.dataMenu = item
        }
    }

    private class CategoryViewHolder(val binding: ItemMenuCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataMenu) {
            binding.tvCategory.text = item.content
        }
    }

    private class MenuViewHolder(val binding: ItemMenuBinding, val itemClickListener: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.container.setOnClickListener {
                // This reads whatever item is bound when the click happens, so a recycled row
                // reports its current item. If no item is bound or its content is null, nothing is
                // sent.
                binding.dataMenu?.content?.let {
                    itemClickListener(it)
                }
            }
        }
        fun bind(item: DataMenu) {
            binding.dataMenu = item
        }
    }

    private class FooterViewHolder(val binding: ItemMenuFooterBinding, val itemClickListener: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llCenter.onClick { itemClickListener("고객센터") }
            binding.tvAppDown.onClick { itemClickListener("앱 최신 버전 다운") }
            binding.tvServiceAgree.onClick { itemClickListener("이용약관") }
            binding.tvPersonalAgree.onClick { itemClickListener("개인정보취급방침")}
            binding.tvPcVersion.onClick { itemClickListener("PC버전") }
        }
        fun bind(item: DataMenu) {
            binding.dataMenu = item
            // When menu equals content, the download control is greyed and disabled; otherwise it
            // gets the gradient background and is enabled. Both branches set the background and
            // the enabled state, so a recycled footer never keeps the look from its previous item.
            if (item.menu == item.content) {
                binding.tvAppDown.setBackgroundColor(Color.parseColor("#CED4DA"))
                binding.tvAppDown.isEnabled = false
            } else {
                binding.tvAppDown.setBackgroundResource(R.drawable.gradient_go_light)
                binding.tvAppDown.isEnabled = true
            }
        }
    }

    companion object {
        /**
         * These values must match the type numbers stored in DataMenu.type, because
         * getItemViewType returns that field unchanged.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CATEGORY = 1
        private const val TYPE_MENU = 2
        private const val TYPE_FOOTER = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemMenuHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemClickListener)
            TYPE_CATEGORY -> CategoryViewHolder(
                ItemMenuCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_MENU -> MenuViewHolder(
                ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemClickListener)
            TYPE_FOOTER -> FooterViewHolder(
                ItemMenuFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemClickListener)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Binding Data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class here always matches the view type that getItemViewType reported for
        // this position, so each branch binds the kind of item it was built for.
        when (holder) {
            is HeaderViewHolder -> holder.bind(dataSet[position])
            is CategoryViewHolder -> holder.bind(dataSet[position])
            is MenuViewHolder -> holder.bind(dataSet[position])
            is FooterViewHolder -> holder.bind(dataSet[position])
        }
    }

    /**
     * 뷰 타입 반환
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].type
    }

    /**
     * 전체 아이템 갯수
     */
    override fun getItemCount(): Int = dataSet.size
}
