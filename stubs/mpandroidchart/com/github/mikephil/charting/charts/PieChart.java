// Stand-in for MPAndroidChart's PieChart (the chart library is not served by the registry). Own
// code, written from the app's calls: draws the slices of one PieDataSet on a Canvas, with an
// optional hole, each slice's value (or share in percent) and a legend right of the pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 40f;
    private float transparentCircleRadius = 45f;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slice values are drawn as each slice's share of the total, in percent. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** A translucent ring around the hole, in percent of the radius; none when not above the hole's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Whether each slice shows its entry's label under its value. */
    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public Description getDescription() {
        return description;
    }

    /** Where the first slice starts, in degrees clockwise from the right-hand side. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** This stand-in does not turn the pie by touch, so there is nothing to enable. */
    public void setRotationEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** This stand-in highlights no slice, so clearing highlights (null) only redraws. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().density;

        // The legend takes the right-hand side; the pie is centred in what is left.
        float form = legend.getFormSize() * density;
        float space = legend.getXEntrySpace() * density;
        paint.setTextSize(legend.getTextSize() * density);
        float textWidth = 0;
        for (PieEntry entry : entries) textWidth = Math.max(textWidth, paint.measureText(label(entry)));
        float legendWidth = entries.isEmpty() ? 0 : space + form + space + textWidth;
        float pieWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - legendWidth);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0, Math.min(pieWidth, height) / 2f);
        float cx = getPaddingLeft() + pieWidth / 2f, cy = getPaddingTop() + height / 2f;

        float total = 0;
        for (PieEntry entry : entries) total += entry.getValue();
        if (total > 0 && radius > 0) drawPie(canvas, set, total, radius, cx, cy, density);
        drawLegend(canvas, set, getPaddingLeft() + pieWidth + space, cy, form, space, density);
    }

    private void drawPie(Canvas canvas, PieDataSet set, float total, float radius, float cx, float cy, float density) {
        List<PieEntry> entries = set.getEntries();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(set.getColor(i));
            if (sweep >= 360f) canvas.drawCircle(cx, cy, radius, paint);
            else if (sweep > gap) canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            if (transparentCircleRadius > holeRadius) {
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
                paint.setAlpha(255);
            }
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // Values sit in the middle of each slice's ring, the label (when drawn) under the value.
        float textSize = data.getValueTextSize() * density;
        float textRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.65f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(data.getValueTextColor());
        angle = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = 360f * entry.getValue() / total;
            if (sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * textRadius;
                float y = cy + (float) Math.sin(middle) * textRadius;
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                canvas.drawText(data.formatValue(value), x, y + textSize / 3f, paint);
                if (drawEntryLabels) canvas.drawText(label(entry), x, y + textSize * 1.4f, paint);
            }
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float left, float cy, float form, float space, float density) {
        List<PieEntry> entries = set.getEntries();
        float textSize = legend.getTextSize() * density;
        float row = Math.max(form, textSize);
        float rows = entries.size() * row + Math.max(0, entries.size() - 1) * legend.getYEntrySpace() * density;
        float top = cy - rows / 2f;
        paint.setTextSize(textSize);
        for (int i = 0; i < entries.size(); i++) {
            float middle = top + row / 2f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, middle - form / 2f, left + form, middle + form / 2f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(label(entries.get(i)), left + form + space, middle + textSize / 3f, paint);
            top += row + legend.getYEntrySpace() * density;
        }
    }

    private static String label(PieEntry entry) {
        return entry.getLabel() == null ? "" : entry.getLabel();
    }
}
