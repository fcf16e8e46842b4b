// Stand-in for MPAndroidChart's PieDataSet (the chart library is not served by the registry):
// the slices of a pie with their colours, taken in entry order.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;

    /** The label names the set; this stand-in's legend lists the entries' labels only. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far a highlighted slice moves out. This stand-in highlights no slice, so it draws none moved. */
    public void setSelectionShift(float shift) {
    }

    /** One colour for every slice. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Slice i takes colour i, repeating when there are more slices than colours. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
