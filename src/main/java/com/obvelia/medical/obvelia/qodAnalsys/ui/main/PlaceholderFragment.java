/*
 * Shows the last days of question-of-the-day results as a line chart of cumulative correct
 * answers, plus correct and incorrect counters. onCreateView inflates the layout, hands this
 * fragment to the host QodAnalysis activity and finds the chart and text views. When setApiRespone
 * later receives a ResponseQODTen, it builds the cumulative entries, fills the counters and calls
 * setGraphData. setGraphData styles the chart, derives a Correct/Incorrect label for each day and
 * installs the data. Tapping a point shows that day's label in a toast through onValueSelected.
 * setApiRespone depends on the views found in onCreateView, so it must not run before the view
 * exists.
 */
package com.obvelia.medical.obvelia.qodAnalsys.ui.main;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.CommInterface;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTen;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTenQodAnalysis;
import com.obvelia.medical.obvelia.qodAnalsys.QodAnalysis;

import java.util.ArrayList;

public class PlaceholderFragment extends Fragment implements OnChartValueSelectedListener, CommInterface {

    /**
     * Bundle key for the tab index; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    TextView ques_incrt_txt, ques_ans_txt;
    private LineChart chart;
    /**
     * Chart points: x is the day number starting at 1, y is the running total of statuses up to
     * that day; only ever appended to in this class.
     */
    ArrayList<Entry> values = new ArrayList<>();
    /**
     * One label per entry in values, in the same order, so index i describes day i+1; read by
     * onValueSelected.
     */
    ArrayList<String> yAxisResponse = new ArrayList<>();
    Typeface font1;


    /**
     * Creates the fragment with its index stored in the arguments bundle, so the value is restored
     * when the system recreates the fragment.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           int index= getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_qod_analsys, container, false);
        font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
        ((QodAnalysis) getActivity()).setResponseToFragment(this);
        chart = (LineChart) root.findViewById(R.id.chart1);
        ques_incrt_txt = (TextView) root.findViewById(R.id.ques_incrt_txt);
        ques_ans_txt = (TextView) root.findViewById(R.id.ques_ans_txt);
        return root;
    }

    /**
     * Needs values to be filled already. It reuses the chart's first data set if the chart already
     * holds data, and otherwise builds a new styled set.
     */
    void setGraphData() {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        // Dragging, scaling and pinch zoom are off, so the chart stays fixed, but touch stays on
        // so taps still select points.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(9);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an x value into a label with no space, e.g. 3.0 becomes "Day3".
                return "Day" + ((int) value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // The y range is pinned from 0 to 10, so the cumulative total for ten days always fits
        // without the axis rescaling.
        leftAxis.setAxisMaximum(10f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(9);
        // A rise in the cumulative count means that day's answer was correct
        int previus_value=0;
        for (int i = 0; i < values.size(); i++) {
             // Example: y values 1, 1, 2 give Correct (1 > 0), Incorrect (1 is not above 1), then
             // Correct (2 > 1).
             int current_value=(int) values.get(i).getY();
            String response = "Incorrect";
            // The first day is compared against 0, so a first y of 1 reads Correct and 0 reads
            // Incorrect.
            if(current_value>previus_value){
                response = "Correct";
            }
            previus_value= current_value;
            yAxisResponse.add(response);
        }
        // Updating in place means swapping the entries of the existing set, then notifying the
        // set, the data and the chart, in that order, so the redraw uses the new points.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "Last 10 Days Performance");
            set1.setDrawIcons(false);
            // Line segments are drawn 10 long with 5 gaps, and the legend form uses the same dash
            // pattern.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setDrawValues(false);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            LineData data = new LineData(dataSets);
            chart.setData(data);

        }
        chart.getLegend().setForm(Legend.LegendForm.LINE);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Days start at 1, responses are stored from index 0
        int index = (int) e.getX() - 1;
        // Guards against taps on x values that have no label, e.g. x 3 maps to index 2 and needs
        // at least three labels.
        if (index >= 0 && yAxisResponse.size() > index) {
            Toast.makeText(getActivity(), "Day" + ((int) e.getX()) + "-" +
                    yAxisResponse.get(index)+" ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setApiRespone(ResponseQODTen responseQODTen) {
        // Each item's status is added to a running total, and one entry is emitted per item.
        // Statuses 1, 0, 1 give points (1,1), (2,1), (3,2).
        ArrayList<ResponseQODTenQodAnalysis> list = responseQODTen.getQodAnalysis();
        int total_crct=0;
        for (int i = 0; i < list.size(); i++) {
            total_crct+=list.get(i).getStatus();
            int x = i + 1;
            Entry e = new Entry(x, total_crct);
            values.add(e);
        }
        // The incorrect count is ten minus the total, not the list size minus the total; e.g. 7
        // correct shows 3.
        ques_incrt_txt.setText(""+(10-total_crct));
        ques_ans_txt.setText(""+total_crct);
        // Runs last because setGraphData reads the entries built above.
        setGraphData();
    }
}
