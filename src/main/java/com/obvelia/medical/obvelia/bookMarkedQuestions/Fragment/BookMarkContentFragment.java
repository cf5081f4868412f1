/*
 * Shows one bookmarked question, the item at index position of a shared list, in a WebView, and
 * lets the user step forward through the list or toggle that question's bookmark. The creator sets
 * bookMarkQuestionses, position and user before the view is created. onCreateView binds the views
 * and calls firstFunction, which picks the bookmark icon, the button label and the HTML. setNext
 * skips entries whose paper ID is "1" and replaces this fragment with a new instance for the next
 * index that shares the same list and user; past the end it shows
 * BookMarkedQuestionsFirstFragment. A bookmark toggle updates the in-memory item, the local
 * database and the server.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookMarkContentFragment extends Fragment {

    /**
     * Handed by reference to every instance that setNext creates, so a bookmark change made on one
     * page is seen by the later pages.
     */
    public ArrayList<BookMarkQuestions> bookMarkQuestionses;
    /**
     * Index of the question shown; setNext may advance it on this instance while it skips entries
     * with paper ID "1".
     */
    public int position;
    Unbinder unbinder = null;
    Typeface font,font1;
    /**
     * Its email goes into every bookmark request in setBookMark, and it is passed on to each next
     * instance.
     */
    public User user;
    /**
     * These view fields are filled by BookMarkContentFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView.
     */
    @BindView(R.id.bookmark_icon)
    TextView bookMark;
    @BindView(R.id.ques_icon)
    TextView quesIcon;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.webView)
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookmark_content, container, false);
        // Binding must come before firstFunction, which reads bookMark, quesIcon, next and
        // webView.
        unbinder = ButterKnife.bind(this,view);
        // A failed font load is caught, so the button keeps its default typeface and the page
        // still renders.
        try {
            font1= Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            next.setTypeface(font1);
        }catch (Exception e){

        }
        firstFunction();
        return view;
    }

    /**
     * position must be a valid index, because the guard calls get(position) outside the try block.
     * The icon glyphs come from the Font Awesome font, so both icon TextViews get that typeface.
     */
    public void firstFunction() {
        if (bookMarkQuestionses != null && bookMarkQuestionses.get(position) != null){
            try {
                font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
                // Only an unbookmarked item changes the label; a bookmarked one keeps the text set
                // in the layout.
                if (bookMarkQuestionses.get(position).getIsBookMarked() ==0){
                    bookMark.setText(R.string.icon_bookmark_outline);
                }
                bookMark.setTypeface(font);
                quesIcon.setTypeface(font);
                if (bookMarkQuestionses!=null){
                    // Worked example: with 5 items, position 4 shows "Finish". At position 2, if
                    // items 3 and 4 both have paper ID "1", the scan below finds nothing and the
                    // label is also "Finish", because setNext would skip both and reach the end.
                    if (position == bookMarkQuestionses.size()-1){
                        next.setText("Finish");
                    }else {
                        // "Next" only if a later question does not belong to paper "1"
                        int size =bookMarkQuestionses.size();
                        boolean isPresent = false;
                        for (int i=position+1;i<size;i++){
                            if (!bookMarkQuestionses.get(i).getPaperID().equals("1")){
                                isPresent = true;
                                break;
                            }
                        }
                        if (isPresent){
                            next.setText("Next");
                        }else{
                            next.setText("Finish");
                        }
                    }
                }
                // Images and JavaScript inside the stored HTML are allowed to run, and text zoom
                // is fixed at 100 percent so the system font scale does not resize the content.
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.getSettings().setTextZoom(100);
                String html = bookMarkQuestionses.get(position).getHtml();
                // Using the asset folder as base URL lets the relative link bootstrap.css load
                // from the app's bundled assets. The stored fragment is wrapped in a complete HTML
                // document.
                webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + html + "</body></HTML>", "text/html", "utf-8", null);
            }catch (Exception e){

            }
        }
    }

    /**
     * Trace with paper IDs [A, 1, 1, B] and position 0: item 1 is "1", so position becomes 1 and
     * the method calls itself; item 2 is "1", so position becomes 2; item 3 is B, so a new
     * fragment opens at index 3. Without B (size 3) position+1 reaches size and the end branch
     * runs. The recursion is one call deep per consecutive "1" entry.
     */
    @OnClick(R.id.next)
    public void setNext(){
        try {
            if (bookMarkQuestionses != null){
                if (position+1<bookMarkQuestionses.size()){
                    if (bookMarkQuestionses.get(position+1).getPaperID().equals("1")){
                        position++;
                        setNext();
                    }else{
                        // The new instance gets the same list object, the next index and the user;
                        // its own onCreateView then renders through firstFunction.
                        BookMarkContentFragment bookMarkContentFragment = new BookMarkContentFragment();
                        bookMarkContentFragment.bookMarkQuestionses =bookMarkQuestionses;
                        bookMarkContentFragment.position = position + 1;
                        bookMarkContentFragment.user = user;
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        // No addToBackStack call is made, so Back does not return to the previous
                        // question.
                        fragmentTransaction.replace(R.id.bookMarked_framelayout, bookMarkContentFragment, bookMarkContentFragment.getClass().getName());
                        fragmentTransaction.commit();
                    }
                }else{
                    // After the last question shown, the first fragment is restored with the
                    // static functionname held by the BookMarkQuestions activity.
                    BookMarkedQuestionsFirstFragment firstFragment = new BookMarkedQuestionsFirstFragment();
                    firstFragment.functionname = com.obvelia.medical.obvelia.BookMarkQuestions.functionname;
                    // popBackStack only queues a pop, so the entry count does not drop during the
                    // loop and one pop is queued for each entry present.
                    for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
                        getFragmentManager().popBackStack();
                    }
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.bookMarked_framelayout, firstFragment, firstFragment.getClass().getName());
                    fragmentTransaction.commit();
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Toggles the state between 1 and 0 in this order: icon text and in-memory item, then the
     * local database, then the server request. Unbookmarking also hides the icon, so the question
     * cannot be bookmarked again from this page.
     */
    @OnClick(R.id.bookmark_icon)
    public void onClickBookMarkIcon(){
        if (bookMarkQuestionses.get(position).getIsBookMarked()==1) {
            bookMark.setText(R.string.icon_bookmark_outline);
            bookMarkQuestionses.get(position).setIsBookMarked(0);
            bookMark.setVisibility(View.GONE);
            DataHandlerBookMarked dataHandlerBookMarked = new DataHandlerBookMarked();
            // The local write happens before and apart from the network call, so local state
            // changes even when the request fails.
            dataHandlerBookMarked.setBookMarked(bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID(), new DatabaseHandler(getContext()), 0);
            setBookMark(0, bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID());
        } else {
            bookMark.setText(R.string.icon_bookmark_colored);
            bookMarkQuestionses.get(position).setIsBookMarked(1);
            bookMarkQuestionses.get(position).setIsBookMarked(1);
            DataHandlerBookMarked dataHandlerBookMarked = new DataHandlerBookMarked();
            dataHandlerBookMarked.setBookMarked(bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID(), new DatabaseHandler(getContext()), 1);
            setBookMark(1, bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID());
        }
    }

    /**
     * Posts the new status for one paper and question to the server, as a body such as email=<user
     * email>&paperID=7&quesID=12&bookmarkStatus=0&appName=<Constant.appName>. Both callbacks
     * ignore the outcome, so the reply never changes the UI or the local database. If user is
     * null, building the string throws inside the try and nothing is sent.
     */
    public void setBookMark(int status,String paperID,int quesID){
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType,JSONObject response) {

            }

            @Override
            public void notifyError(String requestType,VolleyError error) {

            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback,getContext());
        try {
            String myUrl ="https://api.service.example/apis/v1/bookmarks/removeBookmarkFromListing.php?";
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email="+ user.getEmail()+"&paperID="+paperID+"&quesID="+quesID+"&bookmarkStatus="+status+"&appName="+Constant.appName, null, getContext(),
                    myUrl);
        } catch (Exception e){
        }
    }

}
