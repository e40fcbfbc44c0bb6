// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the line LineChart
// draws, and whether each point's value is written above it.
package com.github.mikephil.charting.data;

public class LineData {
    public final LineDataSet dataSet;
    public boolean drawValues = true;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }
}
