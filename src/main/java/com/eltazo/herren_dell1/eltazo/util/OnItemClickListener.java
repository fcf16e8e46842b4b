/*
 * Click callbacks shared by three photo adapters; each method gets the tapped row's view holder
 * and its adapter position, so one implementer can serve all three lists.
 */
package com.eltazo.herren_dell1.eltazo.util;

import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter2;
import com.eltazo.herren_dell1.eltazo.adapter.ShopAlbumArtRegisterAdapter;

//이벤트 처리를 위한 interface
public interface OnItemClickListener {
    void OnItemClick(GalleryAdapter.PhotoViewHolder holder, int position);

    void ShopOnItemClick(GalleryAdapter2.PhotoViewHolder holder, int position);

    void ShopAlbumOnItemClick(ShopAlbumArtRegisterAdapter.PhotoViewHolder holder, int position);


}
