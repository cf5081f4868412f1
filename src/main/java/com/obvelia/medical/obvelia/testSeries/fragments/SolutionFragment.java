/*
 * Shows the worked solutions of one paper in a list, with a bottom-sheet dialog that filters by
 * answer status and subject and a second dialog that jumps between ten-question pages. The view
 * and both dialogs are built in onCreateView, but data is loaded only the first time the page
 * becomes visible: setUserVisibleHint calls checkData, which reads the stored solutions and hands
 * the full list to setData and then commonSetData. Applying a filter re-queries the database with
 * the static selected and selectedSubject values and rebuilds the list through commonSetData in
 * filtered mode, which also narrows the page ranges offered. scrollTo moves the list using the
 * position maps that commonSetData fills.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetFilterRecyclerOne;
import com.obvelia.medical.obvelia.prepare.adapter.BottomSheetRecyclerTwo;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.adapter.CustomScrollerAdapter;
import com.obvelia.medical.obvelia.testSeries.adapter.ScrollSolutionAdapter;
import com.obvelia.medical.obvelia.testSeries.adapter.SolutionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SolutionFragment extends Fragment {

    DataHandlerAnalysis dataHandlerAnalysis;
    DatabaseHandler databaseHandler;
    RecyclerView top;

    @BindView(R.id.one) public RelativeLayout relativeLayout;
    @BindView(R.id.two) public RelativeLayout relativeLayoutTwo;
    
    @BindView(R.id.frame)  public FrameLayout frameLayout;
    public TextView applyFilter;

    /**
     * When msgshow is 1 on first display, message is shown in place of the list and nothing is
     * loaded.
     */
    public String message;
    public int msgshow;

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;

    Context context;
     private Bundle bundle ;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SharedPreferences sharedPreferences;
    String aes;
    User user;
    BottomSheetFilterRecyclerOne bottomSheetFilterRecyclerOne;
    BottomSheetRecyclerTwo bottomSheetRecyclerTwo;
    Dialog dialog;
    ListView bottom;
    private View mView;
    String paperID;
    /**
     * Status filter kept in a static field, so it outlives the fragment instance; commonSetData
     * labels the list for the values "no", "correct", "wrong", "unattempted" and "guessed", and
     * any other value leaves the label unchanged.
     */
    public static String selected = "no";
    /**
     * Subjects chosen in the filter sheet; cleared in onCreateView and whenever a filter matches
     * no questions.
     */
    public static ArrayList<String> selectedSubject = new ArrayList<>();
    /**
     * Load state: 0 until the page is first shown, 1 once loading was tried, 2 once solutions were
     * found. setUserVisibleHint loads only at 0, so an empty first read is not retried on later
     * visits.
     */
    public int visible = 0;
    /**
     * Full list from the last unfiltered commonSetData call; filtered mode counts its page ranges
     * over this list's size, not the filtered one.
     */
    public ArrayList<Solution> originalSolutions;
    private LinearLayoutManager mLinearLayout;

    /**
     * 0 while the list shows all solutions, 1 while it shows a filtered result; scrollTo and
     * commonSetData treat page ranges differently in each mode.
     */
    int setfilter=0;

    /**
     * Set back to -1 when a filter matches nothing.
     */
    public static int selectedIndex = -1;
    @BindView(R.id.filter1_text)
    TextView filter1_text;
    @BindView(R.id.filter2_text)
    TextView filter2_text;

    Dialog scrollDialog;
    TextView icon_cross;
    @BindView(R.id.tv_comingsoon)
    TextView tv_comingsoon;

    public TextView icon_cross1;

    @BindView(R.id.filter1)
    LinearLayout filter;

    SolutionAdapter adapter;
    @BindView( R.id.filter2)
    LinearLayout filter2;
    /**
     * Page ranges offered by the range dialog, each stored as start and end joined by ".::.", for
     * example "11.::.20".
     */
    public ArrayList<String> filter2ArrayList;
    private ArrayList<Solution> solutionArrayList;
    boolean background = false;
    ProgressDialog pd = null;
    ArrayList<SolutionSubjects> solutionSubjectses;

    /**
     * In filtered mode, maps a page index (0 for questions 1-10, 1 for 11-20) to that page's
     * position in filter2ArrayList.
     */
    HashMap<Integer,Integer> stringStringHashMap;
    /**
     * In filtered mode, maps a page index to the first list position holding a question from that
     * page; scrollTo reads it.
     */
    HashMap<Integer,Integer> intPos;
    public static int viewSolutions=0;

    public SolutionFragment() {
    }
    CustomScrollerAdapter customScrollerAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.analysis_solution, container, false);
        ButterKnife.bind(this, mView);
        Analysis.fragmentNo = 2;
        // Static filter state is reset here so a new instance starts unfiltered instead of
        // inheriting the previous instance's choices.
        selected = "no";
        selectedSubject.clear();
        // The paper id comes from the host activity's intent extras; every database read and write
        // in this class is keyed by it.
        paperID = getActivity().getIntent().getExtras().getString("paperId");
        filter2ArrayList = new ArrayList<>();
        databaseHandler = new DatabaseHandler(getContext());
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // The key read from the "nursing" preferences is passed to each database read made here,
        // including the user lookup below.
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);

        customScrollerAdapter = new CustomScrollerAdapter(getContext(),1,false);
        recyclerView.setLayoutManager(customScrollerAdapter);
        // Filter sheet: the dialog window's own attributes are copied first so only width, height,
        // gravity and animation are overridden; the lists inside it receive their adapters later
        // in setData.
        dialog = new Dialog(getContext());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow()
                .getAttributes());
        dialog.setContentView(R.layout.bottom_sheet_content);
        top = dialog.findViewById(R.id.bottom_sheet_recycler_view);
        bottom = dialog.findViewById(R.id.bottom_sheet_recycler_view1);
        icon_cross = dialog.findViewById(R.id.icon_cross);
        applyFilter = dialog.findViewById(R.id.bottom_sheet_apply_filter);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(params);

        // Page-range dialog, set up the same way; its list adapter is rebuilt on each filter2
        // call.
        scrollDialog = new Dialog(getContext());
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        params1.copyFrom(scrollDialog.getWindow()
                .getAttributes());
        scrollDialog.setContentView(R.layout.solution_filter);
        icon_cross1 = scrollDialog.findViewById(R.id.icon_cross);
        params1.width = WindowManager.LayoutParams.MATCH_PARENT;
        params1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params1.gravity = Gravity.BOTTOM;
        params1.windowAnimations = R.style.DialogAnimation;
        scrollDialog.getWindow().setAttributes(params1);
        // The apply button re-runs the query with whatever static filter values the sheet's
        // adapters have set.
        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilters();
            }
        });
        return mView;
    }

    public void onbackPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Queries the stored solutions matching selected and selectedSubject. A non-empty result
     * replaces the list in filtered mode; a null or empty result resets all filter state to
     * unfiltered and shows a toast, while the list keeps its previous contents. Both sheet
     * adapters are refreshed in either case so their selections match the state. Exceptions are
     * caught and ignored, and then the sheet stays open.
     */
    public void applyFilters() {
        try {
            ArrayList<Solution> solutions = dataHandlerAnalysis.getFilterd(databaseHandler, paperID, aes, selected, selectedSubject);
            if (solutions != null && solutions.size() > 0) {
                commonSetData(solutions,1);
                if (bottomSheetFilterRecyclerOne != null && bottomSheetRecyclerTwo != null) {
                    bottomSheetRecyclerTwo.notifyDataSetChanged();
                    bottomSheetFilterRecyclerOne.notifyDataSetChanged();
                }
            } else {
                selected = "no";
                selectedIndex = -1;
                selectedSubject.clear();
                if (bottomSheetFilterRecyclerOne != null && bottomSheetRecyclerTwo != null) {
                    bottomSheetRecyclerTwo.notifyDataSetChanged();
                    bottomSheetFilterRecyclerOne.notifyDataSetChanged();
                }
                LoginHelper loginHelper = new LoginHelper();
                loginHelper.showToast("There are no questions in this filter", getActivity());

            }

            dialog.dismiss();

        } catch (Exception ex) {

        }

    }

    /**
     * Toggles the filter sheet: closes it if open, otherwise dims the screen behind it at 0.6 and
     * shows it. filter1 does the same inside a try block.
     */
    public void showFilters() {

        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }



    /**
     * Reads the stored solutions grouped by key and shows the list under "all". When nothing is
     * stored yet the progress bar stays visible and visible remains 1, so setUserVisibleHint will
     * not call this again.
     */
    public void checkData() {
        HashMap<String, ArrayList<Solution>> solutions = dataHandlerAnalysis.getSolutions(databaseHandler, paperID, aes);
        if (solutions == null || solutions.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);
            visible = 2;
            ArrayList<SolutionSubjects> solutionSubjectss = dataHandlerAnalysis.getSolutionSubjects(databaseHandler, paperID, aes);
            setData(solutions.get("all"), solutions, solutionSubjectss);

        }

    }

    /**
     * Does nothing when pd is null; errors from dismissing are ignored.
     */
    public void dismissProgressBar() {
        try {
            if (pd != null) {
                pd.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Loads the page once, on the first visible call that has a context; later calls with visible
     * above 0 do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The context is cached on the first visible call that finds one; without it nothing
            // is loaded.
            if (context == null) {
                context = getContext();
            }
            if (context != null && visible == 0) {
                visible = 1;
                if(msgshow==1){
                    progressBar.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    tv_comingsoon.setVisibility(View.VISIBLE);
                    tv_comingsoon.setText(message);

                }else {
                    relativeLayout.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);
                    checkData();
                }
            }


        }
    }


    /**
     * Parses the "solutions" and "subjects" arrays of a server response and stores them for the
     * current paper. The list is not refreshed here; a later checkData call reads the stored rows.
     * Any parse or database error is ignored and nothing further is stored.
     */
    public void insertResponseBackground(JSONObject response) {
        try {
            background = false;
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray solutions = response.getJSONArray("solutions");
            JSONArray subjects = response.getJSONArray("subjects");
            String paperID = this.paperID;
            String solution = volleyOperations.getSolution(solutions, paperID);
            ArrayList<SolutionSubjects> solutionSubjectses = volleyOperations.getSolutionSubjects(subjects, paperID);
            dataHandlerAnalysis.insertSolution(solution, databaseHandler, paperID);
            dataHandlerAnalysis.insertSubject(solutionSubjectses, databaseHandler, paperID);
        } catch (Exception ex) {

        }
    }

    /**
     * Bound to the filter1 view's click; opens or closes the filter sheet.
     */
    public void filter1() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.6f;
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
                dialog.show();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Opens the page-range dialog with a new adapter over filter2ArrayList, so it lists whatever
     * ranges the last commonSetData call built; the adapter also gets this fragment and the
     * dialog.
     */
    public void filter2() {

        ListView recyclerView = scrollDialog.findViewById(R.id.recycler_view);
        ScrollSolutionAdapter scrollSolutionAdapter = new ScrollSolutionAdapter(filter2ArrayList, getContext(), this, scrollDialog);
        recyclerView.setAdapter(scrollSolutionAdapter);

        WindowManager.LayoutParams params = scrollDialog.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
        scrollDialog.getWindow().setAttributes(params);
        scrollDialog.getWindow().setBackgroundDrawableResource(R.color.grey);
        scrollDialog.show();
    }

    /**
     * Shows the unfiltered solutions, then sets the header labels again by the same rules
     * commonSetData uses, hides the status filter button, shows the range button and wires both
     * dialogs.
     */
    public void setData(ArrayList<Solution> solutions, final HashMap<String, ArrayList<Solution>> stringArrayListHashMap, final ArrayList<SolutionSubjects> solutionSubjectses) {

        try {
            commonSetData(solutions,0);

            filter1_text.setText("All (" + solutions.size() + ")");
            // Example: 7 solutions give "1-7 Questions"; 10 or more give "1-10 Question".
            if (solutions.size() >= 10) {
                filter2_text.setText("1-10 Question");
            } else {
                filter2_text.setText("1-" + solutions.size() + " Questions");
            }
            filter.setVisibility(View.GONE);
            filter2.setVisibility(View.VISIBLE);

            // The close icons use a font from the assets folder; both close buttons are wired only
            // here, so they do nothing until solutions have loaded.
            Typeface iconFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            icon_cross.setTypeface(iconFont);
            icon_cross1.setTypeface(iconFont);

            icon_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            icon_cross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollDialog.dismiss();
                }
            });


            // The sheet's horizontal list gets the full map of grouped solutions; a null map
            // leaves any earlier adapter in place.
            if (stringArrayListHashMap != null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                bottomSheetFilterRecyclerOne = new BottomSheetFilterRecyclerOne(getContext(), stringArrayListHashMap);
                top.setHasFixedSize(true);
                top.setNestedScrollingEnabled(false);
                top.setLayoutManager(linearLayoutManager);
                top.setAdapter(bottomSheetFilterRecyclerOne);

            }


            // A null subject list likewise leaves any earlier subject adapter in place.
            if (solutionSubjectses != null) {
                bottomSheetRecyclerTwo = new BottomSheetRecyclerTwo(getContext(), solutionSubjectses);
                bottom.setAdapter(bottomSheetRecyclerTwo);
            }

        } catch (Exception ex) {

        }

    }
    /**
     * Moves the list to the page the user picked. Unfiltered, i is used directly as the list
     * position. Filtered, i is divided by ten to get the page index and the list scrolls to that
     * page's first question stored in intPos; for example i 20 and i 25 both give page 2. Only the
     * filtered branch updates the label, and it does nothing unless both maps have entries.
     */
    public void scrollTo(int i,String opText){
       try{
           if(setfilter==0){
               recyclerView.smoothScrollToPosition(i);
           }else {


               if (stringStringHashMap != null && stringStringHashMap.size() > 0) {
                   if (intPos != null && intPos.size() > 0) {

                       int ite = i / 10;
                       recyclerView.smoothScrollToPosition(intPos.get(ite));
                       filter2_text.setText(opText);



                   }
               }
           }
       }
       catch (Exception ex){

       }
    }



    /**
     * Rebuilds the list from solutions. setFil 0 treats them as the full set: it records them as
     * originalSolutions and builds one range per ten questions. setFil 1 treats them as a filtered
     * result: it keeps only the ranges whose page index appears in Constant.quesList and maps
     * pages to list positions. Both position maps start empty on every call, and a null list
     * leaves the views untouched.
     */
    public void commonSetData( ArrayList<Solution> solutions,int setFil) {

        try {
            setfilter = setFil;
            stringStringHashMap = new HashMap<Integer, Integer>();
            intPos = new HashMap<Integer, Integer>();

            if (solutions != null) {

                // The header label names the active status with the number of rows passed in.
                switch (selected) {
                    case "no":
                        filter1_text.setText("All (" + solutions.size() + ")");
                        break;
                    case "correct":
                        filter1_text.setText("Correct (" + solutions.size() + ")");
                        break;
                    case "wrong":
                        filter1_text.setText("Incorrect (" + solutions.size() + ")");
                        break;
                    case "unattempted":
                        filter1_text.setText("Unattempted (" + solutions.size() + ")");
                        break;
                    case "guessed":
                        filter1_text.setText("Guessed (" + solutions.size() + ")");
                        break;

                }

                if(setfilter==0) {
                    originalSolutions = solutions;

                    if (originalSolutions.size() >= 10) {
                        filter2_text.setText("1-10 Question");
                    } else {
                        filter2_text.setText("1-" + originalSolutions.size() + " Questions");
                    }
                    filter2ArrayList.clear();
                    // Example with 23 solutions: the loop yields "1.::.10", "11.::.20" and
                    // "21.::.23", stopping once end reaches the list size.
                    for (int i = 0; i < originalSolutions.size(); i += 10) {

                        int start = i + 1;
                        int end = 0;
                        if (i + 10 > originalSolutions.size()) {
                            end = originalSolutions.size();
                        } else {
                            end = i + 10;
                        }
                        filter2ArrayList.add(start + ".::." + end);
                        if (end >= originalSolutions.size()) {
                            break;
                        }
                    }
                }else {
                    // Ranges are still counted over the full list, so page indexes match those of
                    // the unfiltered view. Without originalSolutions or a non-empty
                    // Constant.quesList the range button is hidden.
                    if (originalSolutions != null && originalSolutions.size() > 0) {
                        if (Constant.quesList!=null){
                            if(Constant.quesList.length()>0){

                        if (originalSolutions.size() >= 10) {
                            if (Constant.quesList.contains(".::.0.::.")) {
                            }
                        } else {
                            filter2_text.setText("1-" + originalSolutions.size() + " Questions");
                        }
                        int count = 0;
                        filter2ArrayList.clear();
                        for (int i = 0; i < originalSolutions.size(); i += 10) {

                            int start = i + 1;
                            int end = 0;
                            if (i + 10 > originalSolutions.size()) {
                                end = originalSolutions.size();
                            } else {
                                end = i + 10;
                            }
                            int itbb = i / 10;
                            // A page is kept only if quesList contains its index wrapped in ".::."
                            // on both sides, for example ".::.2.::." for questions 21-30; count
                            // numbers the kept pages in order.
                            if (Constant.quesList.contains(".::." + itbb + ".::.")) {
                                filter2ArrayList.add(start + ".::." + end);
                                stringStringHashMap.put(itbb, count);
                                count++;
                            }
                            if (end >= originalSolutions.size()) {
                                break;
                            }

                        }
                            }else {
                                filter2.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            filter2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        filter2.setVisibility(View.INVISIBLE);
                    }


                }

                // The range label shows the first remaining range; "11.::.20" splits into start
                // and end and reads "11-20 Questions".
                if(setfilter==1) {
                    if (filter2ArrayList != null && filter2ArrayList.size() > 0) {

                        String[] filter =  filter2ArrayList.get(0).split(".::.");
                        filter2_text.setText(filter[0] + "-" + filter[1] + " Questions");

                    }

                    // maps each ten-question page to its first position in the filtered list
                    for(int i=0;i<solutions.size();i++){
                        // A question is keyed by orderShow / 10. When orderShow is an exact
                        // multiple of ten, it belongs to the previous page. For example,
                        // orderShow 20 goes to page 1, not 2. Only the first row seen for each
                        // page is kept.
                        int pos = solutions.get(i).getOrderShow()/10;

                           if(solutions.get(i).getOrderShow()%10==0) {
                               if (pos != 0) {
                                       pos = pos - 1;
                               }
                           }
                        if(!intPos.containsKey(pos)){
                            intPos.put(pos,i);
                        }
                    }

                }

                // A new adapter is made on each call and receives the range label, range list,
                // mode and page-to-range map along with the data handlers and user.
                adapter = new SolutionAdapter(getContext(), solutions, getFragmentManager(), this, user, dataHandlerAnalysis, databaseHandler,filter2_text,filter2ArrayList,setfilter,stringStringHashMap,customScrollerAdapter);
                recyclerView.setAdapter(adapter);
            }
        }
        catch (Exception ex){

        }
    }
}
