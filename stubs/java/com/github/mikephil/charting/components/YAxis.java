// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): when enabled,
// LineChart writes five value labels along its side in this text style.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
