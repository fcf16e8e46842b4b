/*
 * Gives RecyclerView grid items offsets so that columns split the horizontal spacing evenly; the
 * column is taken as position % spanCount, which matches the layout only when each item takes one
 * span.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//리사이클러 뷰 그리드 컨트롤을 위한 데코레이션
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing_ver;
    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing_ver, int spacing_hor, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing_ver = spacing_ver;
        this.spacing = spacing_hor;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so inner gaps sum to 30 and the outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing_ver;
            }

            outRect.bottom = spacing_ver; // item bottom

        } else {
            // The same numbers give 0/20, 10/10 and 20/0, so inner gaps stay at 30 and the outer
            // edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing_ver; // item top
            }
        }
    }

}
