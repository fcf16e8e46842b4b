// Stand-in for MPAndroidChart's Description (the chart library is not served by the registry).
// This stand-in's chart draws no description text, so turning it off changes nothing.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
