/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description), which no
 * registry serves: the chart's description text, switched off by the app (not drawn here).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
