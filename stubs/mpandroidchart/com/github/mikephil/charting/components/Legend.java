// Stand-in for MPAndroidChart's Legend (the chart library is not served by the registry):
// where and how big the chart draws the list of slice colours and labels.
package com.github.mikephil.charting.components;

public class Legend {

    /** Where the legend goes; this stand-in lays out the one position the app uses. */
    public enum LegendPosition { RIGHT_OF_CHART_CENTER }

    private float xEntrySpace = 6f;
    private float yEntrySpace = 4f;
    private float formSize = 8f;
    private float textSize = 10f;

    /** The chart always draws the legend right of the pie, centred vertically. */
    public void setPosition(LegendPosition position) {
    }

    /** Horizontal space around an entry (between pie, colour box and text), in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Vertical space between entries, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Side of an entry's colour box, in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
