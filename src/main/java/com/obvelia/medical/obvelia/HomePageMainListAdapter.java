/*
 * Turns a list of dashboard sections into rows, each row holding a nested horizontal RecyclerView
 * filled by a HomePageListAdapter for that section. onBindViewHolder picks the row's shape from
 * the section's display type string: one group gets an entry per section value, a second group
 * gets a single entry, and any other type is hidden. Event sections also get page snapping and a
 * carousel-advance Runnable, stored in the static mRunnable next to the static handler. Because
 * those fields and toShow are shared, the carousel row bound most recently is the one that owns
 * them.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import java.util.ArrayList;

public class HomePageMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<String> alName;
    /**
     * Sets both the row count and each row's content; position n displays
     * dashBoardCourseTitles.get(n).
     */
    public ArrayList<dashBoardCourseTitle> dashBoardCourseTitles;
    public static LayoutInflater layoutInflater;
    public static Handler handler = new Handler();
    public static Runnable mRunnable;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private GestureDetector gestureDetector;
    /**
     * Carousel target index, shared by every row of this adapter and read and updated by
     * mRunnable.
     */
    int toShow = 0;

    public HomePageMainListAdapter(Context context, ArrayList<String> alName, ArrayList<dashBoardCourseTitle> dashBoardCourseTitles) {
        this.context = context;
        this.alName = alName;
        this.dashBoardCourseTitles = dashBoardCourseTitles;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_adapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }
        });

        return holder;
    }

    public void header(SwipeFlingAdapterView view) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firstLinearLayout)
        public LinearLayout linearLayout;
        @BindView(R.id.recycler_view_main)
        public RecyclerView recyclerView;
        @BindView(R.id.mainText)
        public TextView textView;
        @BindView(R.id.linearrecyler)
        public LinearLayout linearrecy;
        @BindView(R.id.givemargin)
        public LinearLayout giveMoreMargin;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from dashBoardCourseTitles; alName plays no part in it.
        return dashBoardCourseTitles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This cast works because onCreateViewHolder only returns this adapter's ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        LinearLayoutManager layoutManager;

        // Each bind creates a new layout manager, because one LayoutManager can be attached to
        // only one RecyclerView.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        final dashBoardCourseTitle objDashBoard = dashBoardCourseTitles.get(position);
        dashBoardCourseTitles.get(position).getDashBoardValues();
        viewHolder.linearLayout.setVisibility(View.VISIBLE);

        // These six display types show every value of the section in the nested list.
        if (objDashBoard.getDisplayType().equals("eventCell") || objDashBoard.getDisplayType().equals("ecommCell") || objDashBoard.getDisplayType().equals("srpCell") || objDashBoard.getDisplayType().equals("partnerCell") || objDashBoard.getDisplayType().equals("topCell") || objDashBoard.getDisplayType().equals("mcqCell")) {
            // One entry per dashboard value, all the same text; only the size differs, for example
            // 3 values give 3 entries.
            ArrayList<String> alNamearray = new ArrayList<String>();
            for (int i = 0; i < objDashBoard.getDashBoardValues().size(); i++) {
                String value = "value";
                alNamearray.add(value);
            }

            HomePageListAdapter homePageListAdapter = new HomePageListAdapter(context, alNamearray, objDashBoard);

            viewHolder.recyclerView.setAdapter(homePageListAdapter);
            // Loads the font from the app's assets on every bind; createFromAsset throws if
            // GOTHIC.TTF is not in the assets.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");

            viewHolder.textView.setTypeface(tf);
            viewHolder.textView.setText(objDashBoard.getName());

            if (objDashBoard.getDisplayType().equals("eventCell")) {
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                // attachToRecyclerView throws if the RecyclerView already has a fling listener, so
                // without this check a reused event row would crash when bound again.
                if (viewHolder.recyclerView.getOnFlingListener() == null)
                    snapHelper.attachToRecyclerView(viewHolder.recyclerView);
                viewHolder.itemView.performClick();

                // Advances the carousel to the next item, wrapping back to the start
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // With 4 values and the first visible item at 1, toShow becomes 2. If the
                        // first visible item is 3, toShow becomes 4, and the next run sees 4 is
                        // not below 4 and resets it to 0.
                        if (toShow < objDashBoard.getDashBoardValues().size())
                            toShow = ((LinearLayoutManager) viewHolder.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                        else
                            toShow = 0;
                        viewHolder.recyclerView.smoothScrollToPosition(toShow);
                    }
                };
            }

            // For these types the margin block and the section title are hidden, even though the
            // title text was just set.
            viewHolder.giveMoreMargin.setVisibility(View.GONE);
            viewHolder.textView.setVisibility(View.GONE);
            // The layout manager is set after the adapter; for mcqCell the next step may replace
            // it.
            viewHolder.recyclerView.setLayoutManager(layoutManager);

            if (objDashBoard.getDisplayType().equals("mcqCell")) {
                if (objDashBoard.getDashBoardValues().size() > 1) {
                    // The span count equals the number of values, so for example 3 answers fill
                    // one row of 3 columns. A single value keeps the horizontal list.
                    viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, objDashBoard.getDashBoardValues().size()));
                }
            }
        } else if (objDashBoard.getDisplayType().equals("newCellWhiteBg") || objDashBoard.getDisplayType().equals("newCellBoldText") || objDashBoard.getDisplayType().equals("blueCell") || objDashBoard.getDisplayType().equals("premiumCell") || objDashBoard.getDisplayType().equals("cellWithLabel")) {
            viewHolder.textView.setVisibility(View.GONE);
            ArrayList<String> alNamearray = new ArrayList<String>();
            String value = "ome";
            alNamearray.add(value);
            HomePageListAdapter homePageListAdapter = new HomePageListAdapter(context, alNamearray, objDashBoard);
            viewHolder.recyclerView.setAdapter(homePageListAdapter);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
        } else {
            // Unknown display types keep their slot in the list, but the row's content is hidden.
            viewHolder.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ITEM, so all rows share one holder pool and TYPE_HEADER is
        // never returned.
        return TYPE_ITEM;
    }
}
