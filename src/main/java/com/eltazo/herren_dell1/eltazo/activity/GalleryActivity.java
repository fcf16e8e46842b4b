/*
 * Lets the user pick up to three photos from the device's image store and returns them to the
 * caller. getAllPhotoPathList reads every image path from MediaStore, newest first, and
 * GalleryAdapter2 shows the list in a three-column grid. Taps reach ShopOnItemClick, which flips
 * the selected flag on the adapter's own ImageModel objects and tracks the total in gallery_count.
 * ll_ok sends the selected list back with RESULT_OK only while tv_ok is marked selected; ll_back
 * closes without setting a result.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.eltazo.herren_dell1.eltazo.model.ImageModel;
import com.eltazo.herren_dell1.eltazo.util.GalleryManager;
import com.eltazo.herren_dell1.eltazo.util.GridDividerDecoration;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryActivity extends Activity implements View.OnClickListener {

    /**
     * Number of images currently selected. ShopOnItemClick keeps it between 0 and 3, and it
     * decides whether tv_ok is marked selected.
     */
    private int gallery_count = 0;

    private RelativeLayout ll_back, ll_ok;
    private TextView tv_ok;

    private RecyclerView recyclerGallery;

    private GalleryAdapter2 galleryAdapter;
    private GalleryManager mGalleryManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initLayout();
        init();
    }

    /**
     * Must run before init, because initRecyclerGallery uses the recyclerGallery view that is
     * found here.
     */
    private void initLayout() {
        recyclerGallery = (RecyclerView) findViewById(R.id.recyclerGallery);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        ll_ok = (RelativeLayout) findViewById(R.id.ll_ok);
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_ok.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    private void init(){
        initRecyclerGallery();
    }

    private List<ImageModel> initGalleryPathList(){
        return getAllPhotoPathList();
    }

    /**
     * Builds one ImageModel per MediaStore image row, each starting unselected, from the DATA
     * column only. The grid is filled once from this list, so it shows the images that exist when
     * the activity is created.
     */
    public List<ImageModel> getAllPhotoPathList() {
        List<ImageModel> data = new ArrayList<>();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED };
        // Rows come oldest first by date added. The list is reversed below, which puts the newest
        // photo first.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " ASC");

        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is not in the
        // result.
        int columnIndex_data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

        while (cursor.moveToNext()){
            String absolutePathOfImage = cursor.getString(columnIndex_data); // 이미지 경로

            data.add(new ImageModel(absolutePathOfImage, false)); // 이미지 담기
        }

        // 목록 순서 뒤집기
        Collections.reverse(data);

        // The cursor is closed after all rows are copied into the list, so the returned list does
        // not depend on it.
        cursor.close();
        return data;
    }

    /**
     * Reads the selection from the adapter, logs each path, and returns the list to the caller
     * under the key "images".
     */
    private void selectDone() {
        Intent result = new Intent();
        List<ImageModel> selectedPhotoPaths = galleryAdapter.getSelectedPhotoList();
        for(int i = 0; i < selectedPhotoPaths.size(); i++){
            Logger.i("", ">>> selectedPhotoList   :  " + selectedPhotoPaths.get(i).getPath());
        }
        // The cast throws ClassCastException unless the list object returned by
        // getSelectedPhotoList implements Serializable.
        result.putExtra("images", (Serializable) selectedPhotoPaths);
        setResult(Activity.RESULT_OK, result);
        this.finish();
    }

    private void initRecyclerGallery() {
        galleryAdapter = new GalleryAdapter2(this, initGalleryPathList(), R.layout.item_photo);
        galleryAdapter.setOnItemClickListener(mOnItemClickListener);

        recyclerGallery.setAdapter(galleryAdapter);
        // Three columns per row.
        recyclerGallery.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerGallery.setItemAnimator(new DefaultItemAnimator());
        recyclerGallery.addItemDecoration(new GridDividerDecoration(getResources(), R.drawable.divider_recycler_gallery));
    }



    /**
     * Only ShopOnItemClick, the callback typed for GalleryAdapter2 view holders, has a body. The
     * other two callbacks do nothing.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClick(GalleryAdapter.PhotoViewHolder photoViewHolder, int position) {
        }

        @Override
        public void ShopAlbumOnItemClick(ShopAlbumArtRegisterAdapter.PhotoViewHolder photoViewHolder, int position) {

        }

        @Override
        public void ShopOnItemClick(GalleryAdapter2.PhotoViewHolder photoViewHolder, int position) {
            // position indexes the adapter's own list, so the flag changed below is on the object
            // the adapter draws.
            ImageModel imageModel = galleryAdapter.getmPhotoList().get(position);
            // 최대 3장까지 선택 가능
            if( (gallery_count >= 0 && gallery_count < 3) ){
                // Below the limit, a tap toggles the image. For example, with a count of 2,
                // tapping an unselected image selects it and the count becomes 3.
                if (imageModel.isSelected()){
                    gallery_count--;
                    imageModel.setSelected(false);
                }else {
                    imageModel.setSelected(true);
                    gallery_count++;
                    // tv_ok is marked selected while at least one image is selected.
                    // onClick treats that flag as the go-ahead to return a result.
                    tv_ok.setSelected(true);
                }
            }else{
                // At the limit, a tap can only deselect. With 3 selected, tapping an unselected
                // image changes nothing, while tapping a selected one drops the count to 2.
                if (imageModel.isSelected()){
                    gallery_count--;
                    imageModel.setSelected(false);
                }
            }
            // Puts the same object back at its position. notifyDataSetChanged then redraws every
            // cell with the new flags.
            galleryAdapter.getmPhotoList().set(position, imageModel);
            galleryAdapter.notifyDataSetChanged();
            // Recomputed after every tap, so deselecting the last image clears tv_ok again.
            tv_ok.setSelected(gallery_count > 0);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Finishing without setResult gives the caller RESULT_CANCELED.
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_ok:
                // Ignores the tap while no image is selected.
                if(tv_ok.isSelected()){
                    selectDone();
                }
                break;
        }
    }
}
