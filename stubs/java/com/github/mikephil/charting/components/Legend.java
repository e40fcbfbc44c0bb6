// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): our screen only
// switches it off (its one data set has no label).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
