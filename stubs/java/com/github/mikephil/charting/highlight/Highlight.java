// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight): the touched
// point's values, handed to the marker.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
