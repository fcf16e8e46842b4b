/*
 * Shows the photos returned by GalleryManager in a three-column grid, lets the user mark at most
 * one, and returns that photo's path to the caller in the "image" extra with result code 1000. The
 * item listener toggles the single selection through gallery_count and mirrors it on tv_ok's
 * selected state. The OK button checks that state before selectDone reads the adapter's selection.
 * The back button and the system back key both return result code 1000 with an empty "image"
 * string.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter2;
import com.eltazo.herren_dell1.eltazo.adapter.ShopAlbumArtRegisterAdapter;
import com.eltazo.herren_dell1.eltazo.util.GalleryManager;
import com.eltazo.herren_dell1.eltazo.util.GridDividerDecoration;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;
import com.eltazo.herren_dell1.eltazo.util.PhotoVO;

import java.util.List;

public class ProfileGalleryActivity extends Activity implements View.OnClickListener {

	private GalleryManager mGalleryManager;

	private RecyclerView recyclerGallery;

	private GalleryAdapter galleryAdapter;

	private TextView tv_ok;
	private RelativeLayout ll_ok;
	private RelativeLayout ll_back;

	/**
	 * Holds 0 or 1: it becomes 1 when a photo is marked and 0 when that same photo is unmarked,
	 * which is how the listener limits the selection to one photo.
	 */
	private int gallery_count = 0;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		initLayout();
		init();
	}

	private void initLayout() {
		recyclerGallery = (RecyclerView) findViewById(R.id.recyclerGallery);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		ll_ok = (RelativeLayout) findViewById(R.id.ll_ok);
		ll_back = (RelativeLayout) findViewById(R.id.ll_back);

		ll_ok.setOnClickListener(this);
		ll_back.setOnClickListener(this);
	}

	private void init() {

		initRecyclerGallery();
	}

	private List<PhotoVO> initGalleryPathList() {
		mGalleryManager = new GalleryManager(getApplicationContext());
		return mGalleryManager.getAllPhotoPathList();
	}

	private void selectDone() {
		// onClick calls this only while tv_ok is selected, and the item listener sets that
		// together with marking a photo; only the first entry's path goes back to the caller.
		List<PhotoVO> selectedPhotoList = galleryAdapter.getSelectedPhotoList();
		for (int i=0; i<selectedPhotoList.size(); i++){
			Logger.i("", ">>> selectedPhotoList   :  " +selectedPhotoList.get(i).getImgPath());
		}
		Intent resultIntent = new Intent();
		resultIntent.putExtra("image", selectedPhotoList.get(0).getImgPath());
		setResult(1000, resultIntent);
		finish();
	}

	private void initRecyclerGallery() {
		galleryAdapter = new GalleryAdapter(this, initGalleryPathList(), R.layout.item_photo);
		galleryAdapter.setOnItemClickListener(mOnItemClickListener);
		recyclerGallery.setAdapter(galleryAdapter);
		// Three photos per row.
		recyclerGallery.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerGallery.setItemAnimator(new DefaultItemAnimator());
		recyclerGallery.addItemDecoration(new GridDividerDecoration(getResources(), R.drawable.divider_recycler_gallery));
	}

	/**
	 * Time of the last accepted click on either button, from elapsedRealtime, which keeps counting
	 * through sleep and ignores wall-clock changes.
	 */
	private long lastClickTime = 0;

	@Override
	public void onClick(View view) {
		// mis-clicking prevention, using threshold of 1000 ms
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
			return;
		}
		// Only accepted clicks are recorded: with one accepted at 5000 ms, a click at 5800 is
		// dropped and one at 6100 is accepted.
		lastClickTime = SystemClock.elapsedRealtime();

		switch (view.getId()) {
			case R.id.ll_back:
				Intent resultIntent = new Intent();
				resultIntent.putExtra("image", "");
				setResult(1000, resultIntent);

				finish();
				break;
			case R.id.ll_ok:
				// OK does nothing until a photo has been marked.
				if (tv_ok.isSelected()){
					selectDone();
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {

		Intent resultIntent = new Intent();
		resultIntent.putExtra("image", "");
		setResult(1000, resultIntent);

		super.onBackPressed();
	}

	private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void OnItemClick(GalleryAdapter.PhotoViewHolder holder, int position) {
			PhotoVO photoVO = galleryAdapter.getmPhotoList().get(position);

			// With nothing marked, tapping any cell marks it; with one marked, only tapping that
			// same cell clears it, and taps on other cells change nothing.
			if(gallery_count ==0){
				photoVO.setSelected(true);
				gallery_count = 1;
				tv_ok.setSelected(true);
			}else{
				if(photoVO.isSelected()){
					gallery_count = 0;
					photoVO.setSelected(false);
					tv_ok.setSelected(false);
				}
			}

			// Stores the updated item back and redraws the whole grid so its selected look
			// refreshes.
			galleryAdapter.getmPhotoList().set(position, photoVO);
			galleryAdapter.notifyDataSetChanged();
		}

		// The two shop callbacks are left empty because this screen only uses GalleryAdapter.
		@Override
		public void ShopOnItemClick(GalleryAdapter2.PhotoViewHolder holder, int position) {

		}

		@Override
		public void ShopAlbumOnItemClick(ShopAlbumArtRegisterAdapter.PhotoViewHolder holder, int position){

		}
	};


}
