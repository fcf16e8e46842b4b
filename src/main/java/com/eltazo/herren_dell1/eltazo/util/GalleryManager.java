/*
 * Lists the image files on the device's shared storage, newest first. getAllPhotoPathList asks
 * MediaStore only for the file-path column, sorted oldest first by time added, and wraps each path
 * in an unselected PhotoVO. It then reverses the list. A query that yields no cursor gives an
 * empty list rather than null.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 기기 사진 목록 (MediaStore), newest first, none selected.
 */
public class GalleryManager {
    private final Context mContext;

    public GalleryManager(Context context) {
        mContext = context;
    }

    public List<PhotoVO> getAllPhotoPathList() {
        List<PhotoVO> photoList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " ASC");
        if (cursor == null) {
            return photoList;
        }
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            photoList.add(new PhotoVO(cursor.getString(columnIndexData), false));
        }
        cursor.close();
        // 최근 사진이 앞에 오도록 뒤집기
        Collections.reverse(photoList);
        return photoList;
    }
}
