/*
 * Shows the user's bookmarked questions in a RecyclerView, first from the local database and then
 * page by page from a server. onCreateView binds the views, reads a key from shared preferences,
 * loads the user, builds a bottom-anchored filter dialog and calls firstFunction. When the
 * database already holds bookmarks they are shown and a network refresh follows; otherwise a fetch
 * starts only if the device is connected. Each successful response raises counter, is stored
 * through DataHandlerBookMarked, then read back and shown by setData for the first page or
 * appended by setLoadMoreData for later ones. setCommonSetData keeps requesting pages while
 * isLastPage is false.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkAdapter;
import com.obvelia.medical.obvelia.bookMarkedQuestions.BottomSheetRecyclerFilter;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BookMarkedQuestionsFirstFragment extends Fragment {


    RecyclerView listView;
    CardView noBookMark;
    ProgressBar progressBar;
    ImageView back;
    TextView headerText;
    TextView icon_no;
    TextView worning1;
    TextView worning2;
    int colorPrimary;
    int defaultColor;
    /**
     * Starts true, is set false by a response with rows and true again by an empty one;
     * setCommonSetData requests another page only while it is false.
     */
    boolean isLastPage=true;
    /**
     * Number of successful responses so far. It is sent as the counter parameter of each request
     * and tells the first response (1) from later ones.
     */
    int counter=0;
    int totalCounter=0;
    ListView bottom;
    Typeface font,font1;
    Dialog dialog;
    TextView icon_cross;
    TextView applyFilter;
    public ArrayList<BookMarkQuestions> bookMarkQuestionses;
    /**
     * Static, so one list is shared by every instance. onCreateView clears it, and the database
     * queries and applyFilters read it.
     */
    public static ArrayList<String> selectedSubject=new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * Key read from the "AESKey" preference and passed to every user and bookmark database read.
     */
    String aes;
    DatabaseHandler databaseHandler;
    User user;
    /**
     * True only while the list on screen came from the database, which makes setCommonSetData
     * start a network refresh; volleyInitial resets it, so later displays page on instead of
     * refreshing again.
     */
    public boolean isBackground=false;
    BookMarkAdapter bookMarkAdapter;
    DataHandlerBookMarked dataHandlerBookMarked;
    Unbinder unbinder = null;
    public String functionname;
    /**
     * Static; set true just before firstFunction or setCommonSetData starts a fetch, and false
     * once a response reaches insertResponse.
     */
    public static boolean isMarked=false;
    public BookMarkedQuestionsFirstFragment() {
        // Required empty public constructor
    }

    /**
     * Sets up the screen in a fixed order: bind views, set fonts, open the database and user,
     * build the filter dialog, wire the clicks, set the layout manager, and only then call
     * firstFunction, because its display path needs both the dialog's list and the recycler ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.book_mark_questions_first_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        try {

            // Any failure while loading or applying these two typefaces is caught, and the rest of
            // this block is skipped.
            font= Typeface.createFromAsset(getContext().getAssets(),"fontawesome-webfont.ttf");
            font1=Typeface.createFromAsset(getActivity().getAssets(),"GOTHIC.TTF");
            worning1.setTypeface(font1);
            worning2.setTypeface(font1);


        } catch (Exception ex) {

        }
        worning2.setText("");
        databaseHandler=new DatabaseHandler(getContext());
        dataHandlerBookMarked=new DataHandlerBookMarked();

        sharedPreferences=getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user= new DataHandlerUser().getUser(databaseHandler, aes);
        // Empties the shared subject selection so this screen's first query runs unfiltered.
        selectedSubject.clear();

        final Typeface font_icon = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        dialog = new Dialog(getContext());

        // The dialog's current attributes are copied and then changed in width, height, gravity
        // and animation, so the panel spans the screen and sits at the bottom. The content view is
        // set before the findViewById calls so that they can find the views.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.bottom_sheet_filter_bookmark);
        bottom=(ListView) dialog.findViewById(R.id.bottom_sheet_recycler_view1);
        icon_cross=(TextView) dialog.findViewById(R.id.icon_cross);
        applyFilter=(TextView) dialog.findViewById(R.id.bottom_sheet_apply_filter);
        wmlp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity= Gravity.BOTTOM;
        wmlp.windowAnimations=R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);
        icon_cross.setTypeface(font_icon);
        icon_no.setTypeface(font_icon);
        icon_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilters();
            }
        });
        LinearLayoutManager layoutManager1=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        listView.setLayoutManager(layoutManager1);
        headerText.setText("Bookmarks");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        firstFunction();

        return view;
    }
    /**
     * Reads the bookmarks for the selected subjects from the database. A non-empty result replaces
     * the list through key 0, which also means the isBackground and isLastPage checks there may
     * start a fetch. A null or empty result shows a toast and leaves the list as it is. The dialog
     * is dismissed in both cases.
     */
    public void applyFilters(){
        ArrayList<BookMarkQuestions> bookMarkQuestionses=dataHandlerBookMarked.getFiltered(databaseHandler,selectedSubject,aes);
        if (bookMarkQuestionses!=null&&bookMarkQuestionses.size()>0){
            setCommonSetData(bookMarkQuestionses,0);
        }
        else {
            new LoginHelper().showToast("No Filter Selected", getActivity());
        }
        dialog.dismiss();
    }
    /**
     * Reads page 0 from the database. With rows, isBackground is set so the display path also
     * refreshes from the server; with none, a fetch starts only when connected, and if offline
     * nothing is shown.
     */
    public void firstFunction(){

        bookMarkQuestionses=dataHandlerBookMarked.getBookMarkQuestions(databaseHandler,aes,0,selectedSubject);
        if (bookMarkQuestionses!=null&&bookMarkQuestionses.size()!=0){
            isBackground=true;
            setData(bookMarkQuestionses);

        }
        else if (Connectivity.isConnected(getContext())) {
            progressBar.setVisibility(View.INVISIBLE);
            isMarked=true;
            volleyInitial();
        }
    }
    /**
     * Posts one bookmark request for the current counter and functionname. Any exception while
     * building or sending it, such as one from user.getEmail(), is caught and ignored.
     */
    public void volleyInitial(){
        isBackground=false;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Raised before insertResponse, so the first response is handled with counter 1
                // and the next request sends the new value.
                counter++;
                insertResponse(response);
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
                // The callback can arrive after the fragment has left its activity, so the toast
                // is shown only while one is attached.
                if (getActivity() != null) {
                    new LoginHelper().showToast("Unable to load bookmarks", getActivity());
                }
            }
        };
        HelperVolley mVolleyService=new HelperVolley(mResultCallback,getContext());
        try{
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","email="+user.getEmail()+
                    "&counter="+counter+"&courseID="+1+"&appName="+Constant.appName+"&platform=android&version=39&functionname="+functionname,null,getContext(),"https://bookmarks-api.example/apis/v1/bookmarks/bookmarkedQuestions.php?");

        }catch (Exception e){

        }
    }
    /**
     * Parses the "bookmarkedQuestions" array and picks one of three cases. A JSON error or any
     * other exception is caught after the progress bar is hidden, so nothing else changes.
     */
    public void  insertResponse(JSONObject response){
        try {
            progressBar.setVisibility(View.INVISIBLE);
            isMarked=false;
            ArrayList<BookMarkQuestions> bookMarkQuestionses = new VolleyOperations().getBookMarkedQuestions(response.getJSONArray("bookmarkedQuestions"));
            // An empty first response stores the list loaded earlier from the database, which may
            // be null, with the arguments 0,0, and swaps the recycler for the no-bookmark card.
            if (bookMarkQuestionses != null && bookMarkQuestionses.size() == 0 && counter == 1) {
                dataHandlerBookMarked.insertBookMarkedQuestions(this.bookMarkQuestionses,databaseHandler,0,0);
                noBookMark.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            else if (bookMarkQuestionses!=null&&bookMarkQuestionses.size() == 0){
                isLastPage=true;
                BookMarkAdapter.count = 0;
                if (bookMarkAdapter != null) {
                    bookMarkAdapter.addAll(null);
                    bookMarkAdapter.notifyDataSetChanged();
                }
            }else {


                // Rows arrived, so paging continues. For example, 20 rows set totalCounter to 20,
                // and BookMarkAdapter.count gets that value only if an adapter already exists.
                isLastPage=false;
                totalCounter=bookMarkQuestionses.size();
                if (bookMarkAdapter != null) {
                    BookMarkAdapter.count = totalCounter;
                }
                // On counter 1 the rows are stored and page 0 is read back and shown through key
                // 0. With counter 3 and 20 rows, the rows are stored with flag 1, page 3 is read
                // back, and it is appended through setLoadMoreData.
                if (counter == 1) {
                    dataHandlerBookMarked.insertBookMarkedQuestions(bookMarkQuestionses,databaseHandler,0,counter);
                    ArrayList<BookMarkQuestions> bookMarkQuestions1=dataHandlerBookMarked.getBookMarkQuestions(databaseHandler,aes,0,selectedSubject);
                    setData(bookMarkQuestions1);

                } else {
                    dataHandlerBookMarked.insertBookMarkedQuestions(bookMarkQuestionses,databaseHandler,1,counter);
                    ArrayList<BookMarkQuestions> bookMarkQuestions=dataHandlerBookMarked.getBookMarkQuestions(databaseHandler,aes,counter,selectedSubject);
                    setLoadMoreData(bookMarkQuestions);

                }

            }
        }
        catch (Exception e){

        }

    }
    /**
     * Rebuilds the subject filter list from the stored section names, if there are any, then
     * replaces the displayed list through key 0.
     */
    public void setData(ArrayList<BookMarkQuestions> data){
        HashMap<Integer,String> subjectName=dataHandlerBookMarked.getSectionName(databaseHandler);
        if(subjectName!=null) {
            BottomSheetRecyclerFilter filterAdapter = new BottomSheetRecyclerFilter(getContext(), subjectName);
            bottom.setAdapter(filterAdapter);
        }
        setCommonSetData(data,0);
    }
    /**
     * This has the same body as setData, but passes key 1, so the page is appended to the adapter.
     */
    public void setLoadMoreData(ArrayList<BookMarkQuestions> data){
        HashMap<Integer, String> subjectName = dataHandlerBookMarked.getSectionName(databaseHandler);
        if(subjectName!=null) {
            BottomSheetRecyclerFilter filterAdapter = new BottomSheetRecyclerFilter(getContext(), subjectName);
            bottom.setAdapter(filterAdapter);
        }
        setCommonSetData(data,1);
    }
    /**
     * Key 0 replaces the list and builds a new adapter; null data keeps the old adapter. It then
     * refreshes from the server if isBackground is set, fetches the next page if isLastPage is
     * false, or else passes addAll(null) to the adapter. Key 1 appends to the existing adapter,
     * which must already be set, and keeps paging. Trace: rows in the database lead to key 0, then
     * a fetch; the first response with rows leads to key 0 and loadNextPage; responses 2, 3 and so
     * on append through key 1; an empty response stops the loop.
     */
    public void setCommonSetData(ArrayList<BookMarkQuestions> data,int key) {
        if (key == 0) {
            bookMarkQuestionses = data;
            if (data != null) {
                bookMarkAdapter = new BookMarkAdapter(data, user, getFragmentManager(),getContext());
                listView.setAdapter(bookMarkAdapter);
            }
            if (isBackground){
                progressBar.setVisibility(View.INVISIBLE);
                isMarked=true;
                volleyInitial();
            }
            else if (!isLastPage){
                loadNextPage();
            }
            else {
                if (bookMarkAdapter != null) {
                    bookMarkAdapter.addAll(null);
                    bookMarkAdapter.notifyDataSetChanged();
                }
            }
        } else {
            bookMarkAdapter.addAll(data);
            bookMarkAdapter.notifyDataSetChanged();
            if (!isLastPage) {
                loadNextPage();
            }
        }
    }
    /**
     * Sends the counter already raised by the previous response, so each call asks for the next
     * page.
     */
    private void loadNextPage(){
        volleyInitial();
    }
}
