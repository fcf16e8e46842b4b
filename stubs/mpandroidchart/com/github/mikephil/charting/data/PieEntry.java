// Stand-in for MPAndroidChart's PieEntry (the chart library is not served by the registry):
// one slice, its value and the label the legend shows for it.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
