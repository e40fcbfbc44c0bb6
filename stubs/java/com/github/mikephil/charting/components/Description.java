// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): our screen
// only switches it off, and it carries no text here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
