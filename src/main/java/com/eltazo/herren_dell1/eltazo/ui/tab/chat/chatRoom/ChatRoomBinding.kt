/*
 * Data binding adapters for chat rows that load an image or a fallback thumbnail, reformat date
 * and time strings, and show or remove a view.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.chat.chatRoom

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.extend.convertDate

@BindingAdapter("bindChatImage")
fun bindChatImage(view: ImageView, url: String) {
    view.clipToOutline = true
    // An empty URL shows the no-thumbnail drawable instead of loading.
    if (!TextUtils.isEmpty(url)) {
        Glide.with(view).load(url)
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    } else {
        view.setImageResource(R.drawable.ic_thumbnail_none)
    }
}

@BindingAdapter("bindDate")
fun TextView.bindDate(date: String) {
    text = date.convertDate("yyyy-MM-dd", "yyyy년 M월 d일")
}

@BindingAdapter("bindVisibility")
fun View.bindVisibility(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("bindTime")
fun TextView.bindTime(time: String) {
    // Turns a 24-hour HH:mm string into the 12-hour a h:mm form, for example 14:05 to 2:05 with a
    // PM marker.
    text = time.convertDate("HH:mm", "a h:mm")
}
