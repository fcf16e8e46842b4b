// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by the registry). Own code,
// written from the app's use: an ImageView that fits its picture in the view and zooms it with a
// pinch or a double tap (up to MAX_SCALE) and pans it by dragging, through the image Matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // base fits the picture in the view; zoom holds what the user pinched, tapped and dragged
    private Matrix base;
    private Matrix zoom;
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        base = new Matrix();
        zoom = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = zoomScale();
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomScale() > 1.01f) zoom.reset();
                else zoom.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets android:src before this class's matrices exist
        if (zoom == null) return;
        zoom.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoomScale() > 1.01f);
        return true;
    }

    /** Centres the picture and scales it to fit inside the view, as FIT_CENTER would. */
    private void fit() {
        Drawable drawable = getDrawable();
        base.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
            base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth(), viewHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** Keeps the zoomed picture on screen: centred where smaller than the view, edge to edge where larger. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        Matrix matrix = new Matrix(base);
        if (drawable != null) {
            matrix.postConcat(zoom);
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            float dx = shift(bounds.left, bounds.right, viewWidth());
            float dy = shift(bounds.top, bounds.bottom, viewHeight());
            zoom.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) return (size - (end - start)) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }

    private float zoomScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private int viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
