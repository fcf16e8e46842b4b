/*
 * Draws a divider grid around RecyclerView cells from one drawable. getItemOffsets reserves space
 * right of and below every cell, and onDraw paints into that reserved space for each attached
 * child, the last column and row included.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 그리드 칸 사이 구분선: the drawable's intrinsic width is drawn right of each cell and its
 * intrinsic height below it.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public GridDividerDecoration(Resources resources, @DrawableRes int drawableId) {
        mDivider = ResourcesCompat.getDrawable(resources, drawableId, null);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Intrinsic size is -1 for drawables without one, such as a plain color, so max turns that
        // into no gap instead of a negative inset.
        outRect.set(0, 0, Math.max(mDivider.getIntrinsicWidth(), 0), Math.max(mDivider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int width = Math.max(mDivider.getIntrinsicWidth(), 0);
        int height = Math.max(mDivider.getIntrinsicHeight(), 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 오른쪽 세로선
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height);
            mDivider.draw(c);
            // 아래 가로선
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height);
            mDivider.draw(c);
        }
    }
}
