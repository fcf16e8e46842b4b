/*
 * Renders the owning fragment's shop list in a RecyclerView, and DiffUtil matches rows by shop
 * number. Each row reads shared state from that fragment: its glide loader, currentShop,
 * isEmployee and viewModel. Every click goes back to that viewModel. Employees see the owner, the
 * state and a withdraw action, while other users get modify and delete, with delete hidden when
 * one shop is left. Binding also rewrites registeryn on the item to mark the current shop.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemShopRegisterInfoBinding
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformation

class ShopRegisterInfoAdapter(private val fragment: ShopRegisterInfoFragment)
    : ListAdapter<DataShopInformation, ShopRegisterInfoAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShopRegisterInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // count is the list size at the time the holder is created; bind reads the adapter's
        // current size when it has one.
        return ViewHolder(binding, fragment, itemCount)
    }
    // Stable ids (set by the fragment) are the shop numbers, unique per row.
    override fun getItemId(position: Int): Long = getItem(position).shopno?.toLongOrNull() ?: RecyclerView.NO_ID
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    /**
     * Rows are matched by shopno, but whether a matched row rebinds depends on how
     * DataShopInformation defines equals.
     */
    class DiffCallback: DiffUtil.ItemCallback<DataShopInformation>() {
        override fun areItemsTheSame(oldItem: DataShopInformation, newItem: DataShopInformation): Boolean {
            return oldItem.shopno == newItem.shopno
        }
        override fun areContentsTheSame(oldItem: DataShopInformation, newItem: DataShopInformation): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: ItemShopRegisterInfoBinding,
        private val fragment: ShopRegisterInfoFragment?,
        private val count: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both colors are resolved once per holder, not on every bind.
         */
        private val mDarkGrey = ContextCompat.getColor(binding.root.context, R.color.dark_gray_87)
        private val mCoolGray = ContextCompat.getColor(binding.root.context, R.color.cool_gray)

        fun bind(data: DataShopInformation) {
            binding.tvShopName.text = data.name
            binding.tvPhonenum.text = when(data.contact.isNullOrEmpty()) {
                true -> "-" // NULL일 경우
                false -> data.contact
            }
            binding.tvAddress.text = TextUtils.concat(data.addr, data.addrdetail)

            // A null or empty logourl clears the image, so a recycled row does not keep the
            // previous shop's logo.
            when (TextUtils.isEmpty(data.logourl)) {
                true -> binding.ivNowShop.setImageDrawable(null)
                else -> fragment?.glide?.load(data.logourl)
                    ?.transition(DrawableTransitionOptions.withCrossFade(100))
                    ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                    ?.into(binding.ivNowShop)
            }

            when (data.shopno == fragment?.currentShop) {
                true -> {
                    // The model itself is changed while binding, so the item later passed to the
                    // viewModel carries "Y" only for the current shop.
                    data.registeryn = "Y"

                    binding.tvNowShop.setBackgroundResource(R.drawable.shape_round_stroke_tiffanyblue_solid_white)
                    binding.tvNowShop.setTextColor(mDarkGrey)
                }
                false -> {
                    data.registeryn = ""

                    binding.tvNowShop.setBackgroundResource(R.drawable.shape_round_stroke_silver_soild_white)
                    binding.tvNowShop.setTextColor(mCoolGray)
                }
            }
            // Visibilities are reset on every bind because holders are recycled; each branch below
            // then shows only its own views.
            binding.tvNowShop.visibility = View.VISIBLE

            binding.tvOwnerName.visibility = View.GONE
            binding.tvState.visibility = View.GONE

            binding.tvWithdraw.visibility = View.GONE
            binding.layModify.visibility = View.GONE

            when {
                fragment?.isEmployee == true -> {
                    binding.tvWithdraw.visibility = View.VISIBLE

                    binding.tvOwnerName.visibility = View.VISIBLE
                    binding.tvState.visibility = View.VISIBLE
                    binding.tvOwnerName.text = data.ownername
                    binding.tvState.text = data.state

                    // Only the two listed state values change the button text. The second one also
                    // hides tvNowShop, so a row in that state offers no current-shop click.
                    when (data.state) {
                        "등록" -> binding.tvWithdraw.text = "퇴사하기"
                        "대기" -> {
                            binding.tvWithdraw.text = "신청취소"

                            binding.tvNowShop.visibility = View.GONE
                        }
                    }

                    binding.tvWithdraw.setOnClickListener {
                        // fragment is smart-cast to non-null here, since isEmployee == true can
                        // only hold when fragment is not null.
                        fragment.viewModel.withdraw(data)
                    }
                }
                else -> {
                    // The live adapter count is preferred; the creation-time count is used only
                    // when the holder has no bound adapter. For example, with one shop left the
                    // delete views are hidden. The same count is also what deleteCheck receives.
                    val count = bindingAdapter?.itemCount ?: count
                    when (count == 1) {
                        true -> {
                            binding.viewDelete.visibility = View.GONE
                            binding.llDelete.visibility = View.GONE
                        }
                        false -> {
                            binding.viewDelete.visibility = View.VISIBLE
                            binding.llDelete.visibility = View.VISIBLE
                        }
                    }
                    binding.layModify.visibility = View.VISIBLE
                    binding.llModify.setOnClickListener {
                        fragment?.viewModel
                            ?.modify(data)
                    }

                    binding.llDelete.setOnClickListener {
                        fragment?.viewModel
                            ?.deleteCheck(data, count)
                    }
                }
            }

            // patchShop always gets a non-null string, because a null shopno is replaced by
            // String.empty.
            binding.tvNowShop.setOnClickListener {
                fragment?.viewModel
                    ?.patchShop(data.shopno ?: String.empty)
            }
        }
    }
}
