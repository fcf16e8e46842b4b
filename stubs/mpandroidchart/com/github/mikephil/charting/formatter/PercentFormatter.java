// Stand-in for MPAndroidChart's PercentFormatter (the chart library is not served by the registry):
// writes a slice's share as a percentage, e.g. 50 -> "50%", 33.333 -> "33.3%".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public String format(float percent) {
        return format.format(percent) + "%";
    }
}
