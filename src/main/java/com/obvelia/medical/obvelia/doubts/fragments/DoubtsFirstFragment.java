/*
 * Lists the user's doubts in a RecyclerView, reading them from the local database first and paging
 * more from the server. onCreateView loads the user and builds a bottom-sheet dialog of subject
 * filters. It then calls firstFunction or secondFunction, depending on DoubtActivity.FragmentNo.
 * Cached rows go through setData into setCommonSetData. With no cached rows and a connection,
 * volleyInitial posts a request, insertResponse stores the page and calls setData or
 * setLoadMoreData, and setCommonSetData asks for the next page until DoubtActivity.isLastPage is
 * set. Paging state is held in static fields shared with DoubtActivity (counter, isLastPage,
 * FragmentNo) and in lastID and selectedSubject here.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerDoubts;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.doubts.adapter.BookMarkAdapter;
import com.obvelia.medical.obvelia.doubts.adapter.BottomSheetRecyclerFilter;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DoubtsFirstFragment extends Fragment {

    @BindView(R.id.pack_list)
    RecyclerView listView;
    @BindView(R.id.no_book_mark)
    CardView noBookMark;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_back)
    ImageView backk;
    @BindView(R.id.show_solutions_filter)
    TextView filters;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.show_doubts_count)
    TextView showCount;
    @BindView(R.id.worning1)
    TextView worning1;
    @BindView(R.id.worning2)
    TextView worning2;
    @BindView(R.id.icon_no)
    TextView icon_no;

    TextView applyFilter;

    /**
     * insertResponse passes lastID to getDoubtArray as the starting point when it reads back every
     * page after the first.
     */
    public static int lastID, getCounter;

    /**
     * When true, setCommonSetData requests a refresh from the server after showing cached rows.
     * firstFunction sets it when cached data exists, and volleyInitial clears it at the start of
     * every request.
     */
    public boolean isBackground = false;

    LinearLayoutManager mLayoutManager;
    Unbinder unbinder = null;
    DatabaseHandler databaseHandler;
    DatabaseHandlerDoubts databaseHandlerDoubts;
    public Doubts doubts;
    Doubts doubtsMain;
    ArrayList<DoubtInformation> doubtInformations;

    ListView bottom;
    public int totalCounter;
    Dialog dialog;
    TextView icon_cross;

    int currentPage = 0;
    /**
     * Filled by the view binding from the darkBlue and colorred color resources.
     */
    int colorPrimary, defaultColor;
    User user;
    Typeface font, font1;
    BookMarkAdapter bookMarkAdapter;
    String aes;
    static boolean isLoading = false;
    /**
     * Static and shared across instances. onCreateView clears it, and it is passed to every
     * getDoubtArray and getFiltered query.
     */
    public static ArrayList<String> selectedSubject = new ArrayList<>();
    SharedPreferences sharedPreferences;
    int showCounter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doubt_first_fragment, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        // If loading a font fails, the error is ignored and the screen still builds without these
        // typefaces.
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            worning1.setTypeface(font1);
            worning2.setTypeface(font1);
        } catch (Exception ignored) {
        }
        databaseHandler = new DatabaseHandler(getContext());
        databaseHandlerDoubts = new DatabaseHandlerDoubts();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // The AES key from the nursing preferences, or an empty string when none is stored, is
        // handed to the user lookup and to the doubt queries.
        aes = sharedPreferences.getString("AESKey", "");

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);
        filters.setVisibility(View.INVISIBLE);

        // Cleared on each view creation so subjects picked on an earlier visit do not narrow the
        // first query.
        selectedSubject.clear();
        Typeface iconFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        filters.setTypeface(iconFont);

        showCount.setTypeface(iconFont);
        showCount.setVisibility(View.GONE);

        // The filter dialog is built once per view and reused. Its layout params are copied from
        // the default window and then set to full width and content height, anchored at the bottom
        // and animated with DialogAnimation.
        dialog = new Dialog(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.bottom_sheet_filter_bookmark);
        bottom = dialog.findViewById(R.id.bottom_sheet_recycler_view1);
        icon_cross = dialog.findViewById(R.id.icon_cross);
        applyFilter = dialog.findViewById(R.id.bottom_sheet_apply_filter);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);


        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilters();
            }
        });
        backk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        head.setText("Doubts");

        icon_cross.setTypeface(iconFont);
        icon_no.setTypeface(iconFont);
        icon_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(mLayoutManager);
        // FragmentNo 1 resets the shared page counter to 0, so the next request starts from the
        // first page. Any other value goes to secondFunction and keeps the counter as it is.
        if (DoubtActivity.FragmentNo == 1) {
            DoubtActivity.counter = 0;
            firstFunction();
        } else
            secondFunction();

        return view;
    }

    private void loadNextPage() {
        volleyInitial();
    }

    /**
     * Queries the database for doubts in the selected subjects and rebuilds the list from them in
     * mode 0. A null or empty result leaves the current list as it is, and the sheet is dismissed
     * either way.
     */
    public void applyFilters() {
        ArrayList<DoubtInformation> informationArrayList = databaseHandlerDoubts.getFiltered(databaseHandler, selectedSubject, aes);
        if (informationArrayList != null && informationArrayList.size() > 0) {
            HashMap<Integer, DoubtInformation> bookMarkHashMap = new HashMap<>();
            for (int i = 0; i < informationArrayList.size(); i++) {
                bookMarkHashMap.put(informationArrayList.get(i).getId(), informationArrayList.get(i));
            }
            setCommonSetData(informationArrayList, 0, bookMarkHashMap);
        }
        dialog.dismiss();
    }

    /**
     * Toggles the filter sheet, so a tap while it is open closes it. Before showing, it dims the
     * screen behind with a dim amount of 0.6 and sets the grey background.
     */
    public void showFilters() {
        if (dialog.isShowing())
            dialog.dismiss();
        else {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }

    /**
     * Unlike firstFunction, also loads the stored Doubts summary into doubtsMain, which makes
     * setCommonSetData reveal the count icon. It leaves isBackground unchanged.
     */
    public void secondFunction() {
        doubtsMain = databaseHandlerDoubts.getDoubts(databaseHandler);
        doubtInformations = databaseHandlerDoubts.getDoubtArray(databaseHandler, aes, 0, 0, selectedSubject);
        // With no cached rows and no connection, nothing is shown and no request is made.
        if (doubtInformations == null || doubtInformations.size() == 0) {
            if (Connectivity.isConnected(getContext())) {
                progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            }
        } else {
            setData(doubtInformations);
        }
    }

    public void firstFunction() {
        doubtInformations = databaseHandlerDoubts.getDoubtArray(databaseHandler, aes, 0, 0, selectedSubject);
        if (doubtInformations == null || doubtInformations.size() == 0) {
            if (Connectivity.isConnected(getContext())) {
                progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            }
        } else {
            isBackground = true;
            setData(doubtInformations);
        }

    }

    /**
     * Starts a server request for the page given by DoubtActivity.counter. On success the counter
     * is incremented before insertResponse runs, so insertResponse sees 1 for the first page. On
     * error the spinner is hidden and a toast is shown.
     */
    public void volleyInitial() {
        isBackground = false;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                DoubtActivity.counter++;
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Error in getting json
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                showLoadError();
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());

        try {
            // For a first request with counter 0, the params carry counter=0 along with the user's
            // email and the app name.
            String params = "email=" + user.getEmail() + "&counter=" + DoubtActivity.counter + "&appName=" + Constant.appName;
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null,
                    getContext(), "https://api.example/apis/v1/doubts/doubts-list2.php?");


        } catch (Exception ignored) {
        }
    }

    public void insertResponse(JSONObject jsonObject) {
        try {
            progressBar.setVisibility(View.INVISIBLE);
            VolleyOperations volleyOperations = new VolleyOperations();
            Doubts doubts = volleyOperations.getDoubts(jsonObject);
            // Counter 1 with a zero doubt count means the user has no doubts: the empty summary is
            // stored, the empty card replaces the list, and paging stops.
            if (doubts != null && doubts.getDoubtsCount() == 0 && DoubtActivity.counter == 1) {
                databaseHandlerDoubts.insertDoubts(doubts, databaseHandler, 0, 0);
                noBookMark.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                filters.setVisibility(View.GONE);
                DoubtActivity.isLastPage = true;
                totalCounter = doubts.getDoubtsLeft();
                this.doubtsMain = doubts;
            } else {
                // An empty page ends paging: isLastPage is set, the adapter's static count is
                // reset to 0, and an existing adapter is given addAll(null) and refreshed.
                if (doubts != null && doubts.getDoubtInformations().size() == 0) {
                    DoubtActivity.isLastPage = true;
                    BookMarkAdapter.count = 0;
                    if (bookMarkAdapter != null) {
                        bookMarkAdapter.addAll(null);
                        bookMarkAdapter.notifyDataSetChanged();
                    }

                }
                // A null parse result also shows the empty card and stops paging.
                if (doubts == null) {
                    databaseHandlerDoubts.insertDoubts(doubts, databaseHandler, 0, 0);
                    noBookMark.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    filters.setVisibility(View.GONE);
                    DoubtActivity.isLastPage = true;
                } else {
                    this.doubtsMain = doubts;
                    // totalCounter takes the server's doubt count, which is copied into the
                    // adapter's static count once an adapter exists.
                    totalCounter = doubts.getDoubtsCount();
                    if (bookMarkAdapter != null) {
                        BookMarkAdapter.count = totalCounter;
                    }
                    // The first page is stored with flag 0 and read back through getDoubtArray, so
                    // the list shows database rows rather than the raw response. Later pages are
                    // stored with flag 1, read back from lastID and appended.
                    if (DoubtActivity.counter == 1) {
                        databaseHandlerDoubts.insertDoubts(doubts, databaseHandler, 0, DoubtActivity.counter);
                        ArrayList<DoubtInformation> informationArrayList = databaseHandlerDoubts.getDoubtArray(databaseHandler, aes, 0, DoubtActivity.counter, selectedSubject);
                        setData(informationArrayList);
                    } else {
                        this.doubtsMain = doubts;
                        databaseHandlerDoubts.insertDoubts(doubts, databaseHandler, 1, DoubtActivity.counter);
                        ArrayList<DoubtInformation> informationArrayList = databaseHandlerDoubts.getDoubtArray(databaseHandler, aes, lastID, DoubtActivity.counter, selectedSubject);
                        setLoadMoreData(informationArrayList);
                    }

                }
            }
        } catch (Exception ignored) {
            // Any failure while parsing, storing or binding ends in the same toast as a network
            // error.
            showLoadError();
        }
    }

    private void showLoadError() {
        // Skips the toast when the fragment is detached, since getContext then returns null.
        if (getContext() != null) {
            Toast.makeText(getContext(), "Could not load doubts. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends a fetched page. If no adapter has been built yet, the page is shown as a mode 0 call.
     */
    public void setLoadMoreData(ArrayList<DoubtInformation> informationArrayList) {
        // The filter sheet's adapter is rebuilt from the stored section names on every page.
        HashMap<Integer, String> doubtSubject = databaseHandlerDoubts.getSectionName(databaseHandler);
        if (doubtSubject != null) {
            BottomSheetRecyclerFilter bottomSheetRecyclerFilter = new BottomSheetRecyclerFilter(getContext(), doubtSubject);
            bottom.setAdapter(bottomSheetRecyclerFilter);
        }

        if (bookMarkAdapter == null) {
            setData(informationArrayList);
        } else {
            setCommonSetData(informationArrayList, 1, null);
        }
    }

    /**
     * Indexes the rows by id and hands both to setCommonSetData in mode 0, which builds a new
     * adapter. When two rows share an id, the later one replaces the earlier one in the map. The
     * list must not be null, because its size is read.
     */
    public void setData(ArrayList<DoubtInformation> informationArrayList) {

        HashMap<Integer, String> doubtSubject = databaseHandlerDoubts.getSectionName(databaseHandler);
        if (doubtSubject != null) {
            BottomSheetRecyclerFilter bottomSheetRecyclerFilter = new BottomSheetRecyclerFilter(getContext(), doubtSubject);
            bottom.setAdapter(bottomSheetRecyclerFilter);
        }

        HashMap<Integer, DoubtInformation> hashMap = new HashMap<>();

        for (int i = 0; i < informationArrayList.size(); i++) {
            hashMap.put(informationArrayList.get(i).getId(), informationArrayList.get(i));
        }
        setCommonSetData(informationArrayList, 0, hashMap);
    }

    /**
     * Mode 0 replaces the adapter with a new BookMarkAdapter over the list. Any other mode appends
     * to the existing adapter, which must already exist, and the map may then be null. After
     * either mode, another page is requested while isLastPage is false, so requests chain until an
     * empty page arrives. In mode 0 a pending background refresh runs first, and on the last page
     * the adapter is given addAll(null).
     */
    public void setCommonSetData(ArrayList<DoubtInformation> doubtInformations, int is, HashMap<Integer, DoubtInformation> bookMarkHashMap) {

        // The count icon appears only once a Doubts summary is known, because showDoubtCount reads
        // doubtsMain.
        if (this.doubtsMain != null) {
            showCount.setVisibility(View.VISIBLE);

        }

        if (is == 0) {
            this.doubtInformations = doubtInformations;
            if (doubtInformations != null) {
                bookMarkAdapter = new BookMarkAdapter(doubtInformations, user, getFragmentManager(), bookMarkHashMap);
                listView.setAdapter(bookMarkAdapter);
                filters.setVisibility(View.GONE);
            }
            if (isBackground) {
                volleyInitial();
            } else if (!DoubtActivity.isLastPage) {
                loadNextPage();
            } else {
                if (bookMarkAdapter != null) {
                    bookMarkAdapter.addAll(null);
                    bookMarkAdapter.notifyDataSetChanged();
                }
            }
        } else {

            bookMarkAdapter.addAll(doubtInformations);
            bookMarkAdapter.notifyDataSetChanged();
            if (!DoubtActivity.isLastPage) {
                loadNextPage();
            }

        }
    }


    /**
     * Opened by tapping the count icon. Shows a pop-up with the doubts left from doubtsMain. The
     * pop-up cannot be cancelled by back or an outside tap, only by its Ok text. Nothing happens
     * while the fragment is detached.
     */
    public void showDoubtCount() {
        if (getContext() != null) {
            final Dialog dialog = new Dialog(getContext());
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);
            ImageView imageView = dialog.findViewById(R.id.icon);
            TextView textView1 = dialog.findViewById(R.id.head1);
            TextView textView2 = dialog.findViewById(R.id.head2);
            TextView textView3 = dialog.findViewById(R.id.head3);
            TextView textView4 = dialog.findViewById(R.id.head4);

            textView1.setText("Doubts Left: " + doubtsMain.getDoubtsLeft());
            textView2.setVisibility(View.GONE);
            textView3.setText("Ok");
            textView4.setVisibility(View.GONE);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
