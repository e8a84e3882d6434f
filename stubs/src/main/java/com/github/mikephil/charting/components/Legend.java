/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Legend), which no
 * registry serves: the chart's legend, switched off by the app (not drawn here).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
