/*
 * Draws a single-series MPAndroidChart line chart from eight fixed sample points. The x axis is
 * labelled with eight category names and the left y axis with three rating words. onCreateView
 * inflates the layout, fills the label lists and then configures the chart; the x-axis formatter
 * reads xLabels, so initLabels must run before the chart is drawn. setChartData either reuses the
 * chart's first data set or creates a styled new one, and animateChart then switches every set to
 * horizontal bezier curves and replays the animation. The fragment listens to its own chart's
 * gestures and selections, but only the gesture-end callback does anything.
 */
package com.alverel.app.exclusive.ui;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.alverel.app.exclusive.R;

import java.util.ArrayList;

public class LineChartFragment extends Fragment implements OnChartGestureListener,
        OnChartValueSelectedListener {
    /**
     * Bound in onCreateView and used by every setup method, so none of them may run before the
     * view is inflated.
     */
    private LineChart lineChart;
    /**
     * Keeps the data set currently shown, so a later setChartData call can update its values in
     * place instead of building a new set.
     */
    private LineDataSet dataSet;
    /**
     * Holds one category name per x position, indexed 0 to 7 to match the x-axis range and the
     * entry x values.
     */
    private ArrayList<String> xLabels;
    private ArrayList<String> yLabels;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        lineChart = view.findViewById(R.id.mLineChar);
        initLabels();
        initChart();
        return view;
    }

    /**
     * Index i of xLabels is the text printed under x value i. This order therefore decides which
     * category each sample point is drawn against.
     */
    private void initLabels() {
        xLabels = new ArrayList<>();
        xLabels.add(0, "痰湿");
        xLabels.add(1, "气虚");
        xLabels.add(2, "气郁");
        xLabels.add(3, "阴虚");
        xLabels.add(4, "特禀");
        xLabels.add(5, "血瘀");
        xLabels.add(6, "阳虚");
        xLabels.add(7, "湿热");

        yLabels = new ArrayList<>();
        yLabels.add("健康");
        yLabels.add("良好");
        yLabels.add("较差");
    }

    private void initChart() {
        lineChart.setOnChartGestureListener(this);
        lineChart.setOnChartValueSelectedListener(this);

        //disable the drawing of gride background
        lineChart.setDrawGridBackground(false);

        // Hiding the description removes the default corner text from the chart.
        lineChart.getDescription().setEnabled(false);

        // enable touch gesture
        lineChart.setTouchEnabled(true);

        lineChart.setDragEnabled(true);

        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        LimitLine limitLine = new LimitLine(10, "标记");
        limitLine.setLineWidth(4.0F);
        limitLine.enableDashedLine(10.0F, 10.0F, 0.0F);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // With granularity 1 and a range of 0 to 7, ticks fall only on whole numbers, so the
        // formatter's int cast lands exactly on a list index.
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(7.0F);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The int cast truncates toward zero, so value 3.0 reads xLabels.get(3). This
                // relies on axis values staying within the 0 to 7 range set above; any index
                // outside the eight entries would throw.
                return String.valueOf(xLabels.get((int) value));
            }

            @Override
            public String[] getValues() {
                return super.getValues();
            }

            @Override
            public void setValues(String[] values) {
                super.setValues(values);
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The range 0 to 200 leaves headroom above the largest sample value, 180.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        // Asks for about two labels without forcing them onto the exact minimum and maximum, so
        // the library's rounding decides where the ticks fall.
        leftAxis.setLabelCount(2, false);
        leftAxis.setDrawZeroLine(false);

        yLabels = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            yLabels.add(i, "你大爷" + i);
        }

        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String text;
                // These are exact float comparisons: a tick at 0 gets the first word, a tick at
                // exactly 100 the second, and every other value, including 200 or 50, the third.
                if (value == 0) {
                    text = "健康";
                } else if (value == 100) {
                    text = "良好";
                } else {
                    text = "较差";
                }
                return text;
            }

            @Override
            public String[] getValues() {
                return super.getValues();
            }

            @Override
            public void setValues(String[] values) {
                super.setValues(values);
            }
        });
        leftAxis.setDrawLimitLinesBehindData(true);
        // Only the left axis is drawn, so the rating words appear on one side only.
        lineChart.getAxisRight().setEnabled(false);
        // Eight points with x from 0 to 7, one per category, and y inside the left axis range.
        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(0f, 50f));
        values.add(new Entry(1f, 100f));
        values.add(new Entry(2f, 80f));
        values.add(new Entry(3f, 120f));
        values.add(new Entry(4f, 80f));
        values.add(new Entry(5f, 180f));
        values.add(new Entry(6f, 120f));
        values.add(new Entry(7f, 70f));
        //set data
        setChartData(values);
        // animateChart, called two lines below, starts another animation on both axes right after
        // this one.
        lineChart.animateX(2500);
        lineChart.getLegend().setEnabled(false);
        animateChart();
    }

    /**
     * This needs chart data to be present already, because getData() is dereferenced directly; it
     * therefore has to follow setChartData.
     */
    private void animateChart() {
        for (ILineDataSet lineDataSet : lineChart .getData().getDataSets()) {
            ((LineDataSet) lineDataSet).setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        // Replays the drawing animation on both axes for 3000 ms each; invalidate forces a redraw
        // using the new curve mode.
        lineChart.animateXY(3000, 3000);
        lineChart.invalidate();
    }

    /**
     * If the chart already holds at least one data set, only the first set's values are swapped.
     * The data and the chart are then notified so axis bounds and rendering are recomputed, and
     * the existing styling is kept. Otherwise a new styled set is created, wrapped in LineData and
     * attached. The first call, from initChart, takes the else branch because no data is set yet.
     */
    private void setChartData(ArrayList<Entry> values) {
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // The label is null, and the legend that would show it is turned off in initChart.
            dataSet = new LineDataSet(values, null);
            dataSet.setColor(getResources().getColor(R.color.line_chart_color));
            dataSet.setCircleColor(Color.BLACK);
            dataSet.setLineWidth(1f);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawCircleHole(false);
            dataSet.setValueTextSize(9f);
            // Filling draws a shaded area under the line, using the fill color chosen just below.
            dataSet.setDrawFilled(true);
            dataSet.setFormLineWidth(1.0f);
            dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0));
            dataSet.setFormSize(15f);

            // The fill color comes from resources only on API level 18 and above; older levels use
            // plain black.
            if (Utils.getSDKInt() >= 18) {
                dataSet.setFillColor(getResources().getColor(R.color.line_chart_fill_color));
            } else {
                dataSet.setFillColor(Color.BLACK);
            }

            // The chart receives a list holding this one set, so getDataSetByIndex(0) later
            // returns it.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            //create a data object with dataSets
            LineData lineData = new LineData(dataSets);
            //set data
            lineChart.setData(lineData);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Every gesture except a single tap, such as a drag, zoom or fling, clears the current
        // highlight; a tap leaves the selection marker in place.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
            // The cast selects the array overload of highlightValues for the null argument.
            lineChart.highlightValues((Highlight[]) null);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
