/*
 * Shows each album image on its own page, loading it from the item's URL with Glide into the
 * page's image view. onBindViewHolder passes the item at a position to its holder. The holder then
 * decides whether the image needs a 90-degree rotation before it is shown.
 */
package com.eltazo.herren_dell1.eltazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltazo.herren_dell1.eltazo.databinding.ItemViewpagerBinding
import com.eltazo.herren_dell1.eltazo.model.AlbumDetailModel
import com.eltazo.herren_dell1.eltazo.util.RotateTransformation

class AlbumPagerAdapter(private val albumList : ArrayList<AlbumDetailModel>,private val context: Context) : RecyclerView.Adapter<AlbumPagerAdapter.AlbumPagerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumPagerViewHolder {
        var binding = ItemViewpagerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AlbumPagerViewHolder(binding,context)
    }
    override fun onBindViewHolder(holder: AlbumPagerViewHolder, position: Int) {
        holder.bind(albumList[position])
    }
    override fun getItemCount(): Int {
        return albumList.size
    }
    class AlbumPagerViewHolder(private val binding : ItemViewpagerBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : AlbumDetailModel){
            // This is a plain substring test, so any URL containing "rotationDegree=9", such as
            // one with "rotationDegree=90", is rotated by 90 degrees. Every other URL loads
            // unchanged.
            if(item.url.contains("rotationDegree=9")){
                Glide.with(context).load(item.url).transform(RotateTransformation(context,90f)).into(binding.ivImage)
            }else{
                Glide.with(context).load(item.url).into(binding.ivImage)
            }
        }
    }
}
