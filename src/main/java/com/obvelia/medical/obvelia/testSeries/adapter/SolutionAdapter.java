/*
 * Shows a test's solutions as a scrolling list and keeps a header label naming the range of
 * questions in view. Each row shows a zero-padded number, the question HTML, its section, its
 * answer status and a bookmark icon. Binding a row also updates the shared header TextView: from
 * the row's own order value, or, when a filter is set, from the first fully visible row found
 * through the layout manager. Tapping the bookmark icon sends the new state to the server and, on
 * success, flips the solution's flag, stores it locally and redraws the list, while tapping a row
 * opens the solution display.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Solution> solutions;
    FragmentManager fragmentManager;
    SolutionFragment solutionFragment;
    User user;
    DataHandlerAnalysis dataHandlerAnalysis;
    DatabaseHandler databaseHandler;
    TextView textView;
    LinearLayoutManager linearLayoutManager;
    /**
     * Maps a bucket number derived from an order value to an index into strings; only setData1
     * reads it.
     */
    HashMap<Integer, Integer> integerIntegerHashMap;
    /**
     * Range entries, each holding a start and an end number, shown as "start-end Questions" in
     * textView.
     */
    ArrayList<String> strings;
    int seen = 0;
    Typeface font;
    /**
     * With 0, each bind updates the header from the row being bound; with any other value, the
     * header comes from the first fully visible row instead.
     */
    int filter = 0;

    public SolutionAdapter(Context context, ArrayList<Solution> solutions,
                           FragmentManager fragmentManager, SolutionFragment solutionFragment, User user,
                           DataHandlerAnalysis dataHandlerAnalysis, DatabaseHandler databaseHandler,
                           TextView textView, ArrayList<String> strings, int filter, HashMap<Integer, Integer> integerIntegerHashMap, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.solutions = solutions;
        this.solutionFragment = solutionFragment;
        this.user = user;
        this.dataHandlerAnalysis = dataHandlerAnalysis;
        this.databaseHandler = databaseHandler;
        this.textView = textView;
        this.strings = strings;
        this.filter = filter;
        this.integerIntegerHashMap = integerIntegerHashMap;
        this.linearLayoutManager = linearLayoutManager;
        // Icon font, loaded once per adapter and applied to each row's icon1.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solution_adapter, parent, false);

        return new GenericViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Solution solution = solutions.get(position);
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        ((GenericViewHolder) holder).icon1.setTypeface(font);
        genericViewHolder.title.setText(Html.fromHtml(solution.getQuesText()));
        int pos = position + 1;
        ((GenericViewHolder) holder).position = position;
        // Numbers are 1-based and padded to two digits, so position 6 shows "07" and position 11
        // shows "12".
        if (pos < 10)
            genericViewHolder.number.setText("0" + pos);
        else
            genericViewHolder.number.setText("" + pos);
        // The holder keeps the bound solution, and just below that a copy of its bookmark state
        // and ids, for its click handlers to use.
        genericViewHolder.solution = solution;
        genericViewHolder.subText.setText(solution.getSectionName());
        genericViewHolder.subText1.setText(getUserAnswerStatus(solution));
        ((GenericViewHolder) holder).bookmarkstatus = solutions.get(position).getIsBookMarked();
        ((GenericViewHolder) holder).paperid = solutions.get(position).getPaperId();
        ((GenericViewHolder) holder).quesid = solutions.get(position).getQuesId();
        ((GenericViewHolder) holder).sectionid = solutions.get(position).getSectionId();
        if (solutions.get(position).getIsBookMarked() == 1)
            ((GenericViewHolder) holder).icon.setImageResource(R.drawable.bookmark);
        else
            ((GenericViewHolder) holder).icon.setImageResource(R.drawable.bookmark_icon);

        if(filter==0){
            setData(solution.getOrderShow());
        }else{
            try {
                // Runs only when the last fully visible position lies between 1 and size minus 1;
                // RecyclerView reports -1 when no row is fully visible. Any exception leaves the
                // header unchanged.
                if(linearLayoutManager.findLastCompletelyVisibleItemPosition()>0 && linearLayoutManager.findLastCompletelyVisibleItemPosition()<solutions.size()){
                    setData1(solutions.get(linearLayoutManager.findFirstCompletelyVisibleItemPosition()).getOrderShow(),linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                }

            }catch (Exception e){

            }

        }



    }


     /**
      * Header update for filtered lists. Order value 1 shows the first range. Otherwise the tens
      * digit picks a bucket, lowered by one on an exact multiple of ten, so 20 gives bucket 1 and
      * 25 gives bucket 2. The bucket is looked up in integerIntegerHashMap for the range index,
      * and a missing key or an out-of-range index leaves the header as it was.
      */
     public void setData1(int orderShow,int firstPos) {
        try {
            if (orderShow == 1) {
                String[] s = strings.get(0).split(".::.");
                textView.setText(s[0] + "-" + s[1] + " Questions");
            } else {
                int p = orderShow / 10;
                if (orderShow % 10 == 0 && p != 0)
                    p--;
                if (integerIntegerHashMap != null && integerIntegerHashMap.size() > 0 && strings.size()>integerIntegerHashMap.get(p)) {
                    String[] s = strings.get(integerIntegerHashMap.get(p)).split(".::.");
                    textView.setText(s[0] + "-" + s[1] + " Questions");
                }


            }
        } catch (Exception e) {
        }
    }



    /**
     * Header update for unfiltered lists. Order value 1 shows the first range. Otherwise the tens
     * digit indexes strings directly, but only when the units digit is above 3, so 24 shows
     * strings[2] while 22 and 30 change nothing.
     */
    public void setData(int orderShow) {
        if (orderShow == 1) {
            String[] s = strings.get(0).split(".::.");
            textView.setText(s[0] + "-" + s[1] + " Questions");
        } else{
            int p=orderShow/10;
            if(orderShow%10>3  && strings.size()>p) {
                String[] s = strings.get(p).split(".::.");
                textView.setText(s[0] + "-" + s[1] + " Questions");
            }
        }
    }





    /**
     * Same comparison as the pager's tab colouring, given as text: equal marked and stored answers
     * give "Correct", a differing non-zero mark gives "Incorrect", and anything else gives
     * "Unattempted". The stored answer must parse as an int.
     */
    public String getUserAnswerStatus(Solution solution) {
        if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {
            return "Correct";
        } else if (solution.getMarkedAns() != 0 &&
                Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()) {
            return "Incorrect";
        } else
            return "Unattempted";
    }


    public class GenericViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.icon1)
        TextView icon1;
        @BindView(R.id.text1)
        TextView number;
        @BindView(R.id.text2)
        TextView title;
        @BindView(R.id.text3)
        TextView subText;
        @BindView(R.id.text4)
        TextView subText1;
        @BindView(R.id.icon_linear)
        LinearLayout icon_linear;
        Solution solution;
        int position;
        int bookmarkstatus;
        int quesid;
        int sectionid;
        String paperid;


        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder loads its own text font from assets for its four text views.
            Typeface myfont = Typeface.createFromAsset(itemView.getContext().getAssets(), "verdana.ttf");
            number.setTypeface(myfont);
            title.setTypeface(myfont);
            subText.setTypeface(myfont);
            subText1.setTypeface(myfont);
            icon_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Captured at click time so that the success callback updates the solution
                    // that was tapped, even if the holder is rebound before the response arrives.
                    final Solution tapped = solution;
                    IResult result = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            // Flips the solution's own flag, not bookmarkstatus, then writes the
                            // new value to the local database; notifyDataSetChanged redraws every
                            // row, so the icon follows the flag.
                            if (tapped.getIsBookMarked() == 1) {
                                tapped.setIsBookMarked(0);
                                dataHandlerAnalysis.bookMarkQuestion(databaseHandler, tapped, 0);
                            } else {
                                tapped.setIsBookMarked(1);
                                dataHandlerAnalysis.bookMarkQuestion(databaseHandler, tapped, 1);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            // On failure, the holder's copy is reset from its current solution,
                            // undoing the flip made before sending.
                            bookmarkstatus = solution.getIsBookMarked();
                        }
                    };
                    HelperVolley helperVolley = new HelperVolley(result, context);
                    try {
                        // The holder's copy is flipped before sending, so the request carries the
                        // new state: 0 becomes 1 and 1 becomes 0. Errors while building the
                        // request are swallowed.
                        if (bookmarkstatus == 0)
                            bookmarkstatus = 1;
                        else
                            bookmarkstatus = 0;

                        helperVolley.postDataVolleyParamsEncrypted("POSTCALL",
                                "version=39&email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&courseID=" + user.getCourseId() +
                                        "&paperID=" + paperid + "&quesID=" + quesid + "&bookmarkStatus=" + bookmarkstatus + "&sectionID=" + sectionid, null, context, "https://api.example/apis/v1/bookmarks/bookmarkSolutions.php?");

                    } catch (Exception e) {
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "quesId" extra carries the row's adapter position, not the question id.
                    Intent s = new Intent(context, SolutionsDisplay.class);
                    s.putExtra("paperId", solution.getPaperId());
                    s.putExtra("quesId", position);
                    context.startActivity(s);
                }
            });

        }
    }


}
