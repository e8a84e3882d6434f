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

/**
 * Draws a fixed sample line over eight categories. Of the gesture and selection callbacks, only
 * the gesture-end callback does anything.
 */
public class LineChartFragment extends Fragment implements OnChartGestureListener,
        OnChartValueSelectedListener {
    private LineChart lineChart;
    private LineDataSet dataSet;
    private ArrayList<String> xLabels;
    private ArrayList<String> yLabels;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        lineChart = (LineChart) view.findViewById(R.id.mLineChar);
        initLabels();
        initChart();
        return view;
    }

    /**
     * xLabels is read by index in the x axis formatter. Its order must match the entry x values 0
     * to 7 set in initChart.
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

        lineChart.getDescription().h(false);

        // enable touch gesture
        lineChart.setTouchEnabled(true);

        lineChart.setDragEnabled(true);

        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        LimitLine limitLine = new LimitLine(10, "标记");
        limitLine.a(4.0F);
        limitLine.a(10.0F, 10.0F, 0.0F);
        limitLine.a(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.l(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(10f, 10f, 0f);
        xAxis.c(1f);
        xAxis.f(7.0F);
        xAxis.d(0f);
        // Truncates the axis value to an int index into xLabels. Any value below 0 or above 7
        // throws IndexOutOfBoundsException, so entries and axis range must stay within the eight
        // labels.
        xAxis.a(new com.github.mikephil.charting.b.h() {
            @Override
            public String a(float value, AxisBase axis) {
                return String.valueOf(xLabels.get((int) value));
            }

            @Override
            public String[] a() {
                return super.a();
            }

            @Override
            public void a(String[] values) {
                super.a(values);
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.m();
        leftAxis.f(200f);
        leftAxis.d(0f);
        leftAxis.a(2, false);
        leftAxis.l(false);

        yLabels = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            yLabels.add(i, "你大爷" + i);
        }

        // Uses exact float comparison. 0 gives the first label and 100 gives the second. Every
        // other value gives the third, including 99.9, 50 and 200.
        leftAxis.a(new com.github.mikephil.charting.b.h() {
            @Override
            public String a(float value, AxisBase axis) {
                String text;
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
            public String[] a() {
                return super.a();
            }

            @Override
            public void a(String[] values) {
                super.a(values);
            }
        });
        leftAxis.f(true);
        lineChart.getAxisRight().h(false);
        // One point per x label, x from 0 to 7. The y values fall between 50 and 180, inside the
        // left axis range.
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
        lineChart.b(2500);
        lineChart.getLegend().h(false);
        animateChart();
    }

    /**
     * Must run after setChartData, since getData() is null until data is set and the loop would
     * throw NullPointerException.
     */
    private void animateChart() {
        for (ILineDataSet lineDataSet : lineChart .getData().i()) {
            ((LineDataSet) lineDataSet).a(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        lineChart.a(3000, 3000);
        lineChart.invalidate();
    }

    /**
     * If the chart already holds at least one data set, the first set gets the new values and data
     * and chart are notified. Otherwise a new styled set with a null label is built and attached.
     */
    private void setChartData(ArrayList<Entry> values) {
        if (lineChart.getData() != null && lineChart.getData().d() > 0) {
            dataSet = (LineDataSet) lineChart.getData().a(0);
            dataSet.d(values);
            ((LineData) lineChart.getData()).b();
            lineChart.i();
        } else {
            dataSet = new LineDataSet(values, null);
            dataSet.h(getResources().getColor(R.color.line_chart_color));
            dataSet.b(Color.BLACK);
            dataSet.j(1f);
            dataSet.f(3f);
            dataSet.f(false);
            dataSet.b(9f);
            dataSet.g(true);
            dataSet.d(1.0f);
            dataSet.a(new DashPathEffect(new float[]{10f, 5f}, 0));
            dataSet.c(15f);

            // With Utils.d() at 18 or more the fill uses line_chart_fill_color. Otherwise it is
            // black.
            if (Utils.d() >= 18) {
                dataSet.m(getResources().getColor(R.color.line_chart_fill_color));
            } else {
                dataSet.m(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            //create a data object with dataSets
            LineData lineData = new LineData(dataSets);
            //set data
            lineChart.setData(lineData);
        }
    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Any gesture other than SINGLE_TAP passes a null Highlight array to the chart. A tap leaves
     * the chart untouched.
     */
    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
            lineChart.a((Highlight[]) null);
        }
    }

    @Override
    public void a(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void a(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void b(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void a(Entry e, Highlight h) {

    }

    @Override
    public void a() {

    }
}
