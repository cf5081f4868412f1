/*
 * Lists question solutions in a RecyclerView. onCreateView inflates the layout, binds the views
 * through ButterKnife, hides the toolbar and hands this fragment to the host QodAnalysis activity.
 * setApiRespone then attaches a SolutionQodAdapter over the response's solutions, so it depends on
 * the views being bound first.
 */
package com.obvelia.medical.obvelia.qodAnalsys.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.CommInterface;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTen;
import com.obvelia.medical.obvelia.qodAnalsys.QodAnalysis;
import com.obvelia.medical.obvelia.qodAnalsys.SolutionQodAdapter;

public class SolutionFragment extends Fragment implements CommInterface {
    private View mView;
    public String message;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    LinearLayout tool_bar;


    public int visible=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.analysis_solution, container, false);
        // Must run before tool_bar is used, because the annotated fields stay null until binding
        // assigns them.
        ButterKnife.bind(this,mView);
        tool_bar.setVisibility(View.GONE);
        ((QodAnalysis)getActivity()).setResponseToFragment2(this);
        return mView;
    }

    @Override
    public void setApiRespone(ResponseQODTen responseQODTen) {
        // Every response installs a new layout manager and adapter, so the list shows only the
        // latest solutions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SolutionQodAdapter solutionQodAdapter=new SolutionQodAdapter(responseQODTen.getQodSolutions(),getActivity());
        recyclerView.setAdapter(solutionQodAdapter);
    }
}
