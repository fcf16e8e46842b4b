/*
 * Rotates each bitmap Glide loads by a fixed angle. transform applies the angle through a Matrix
 * and returns a new bitmap from the whole source. The cache key, equals and hashCode all come from
 * the angle alone.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that turns the loaded image by the given degrees (clockwise).
 */
public class RotateTransformation extends BitmapTransformation {
    /**
     * Class name used as the key prefix; with angle 90f the key text is this name followed by
     * 90.0.
     */
    private static final String ID = "com.eltazo.herren_dell1.eltazo.util.RotateTransformation";

    private final float rotateRotationAngle;

    public RotateTransformation(Context context, float rotateRotationAngle) {
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // Filtering smooths the turned pixels; for angles that are not multiples of 90 the
        // result's bounds grow to hold the rotated corners.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    // Glide caches by key: the angle is part of it, so 90 and 180 don't share a cached image
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + rotateRotationAngle).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Only the angle is compared, in step with hashCode, so Glide's memory cache treats
        // instances with equal angles as one transformation.
        return o instanceof RotateTransformation && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return (ID + rotateRotationAngle).hashCode();
    }
}
