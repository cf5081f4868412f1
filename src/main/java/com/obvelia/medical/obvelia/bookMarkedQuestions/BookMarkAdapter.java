/*
 * Shows bookmarked items in a RecyclerView, followed by one footer row that carries a progress
 * bar. getItemCount adds one to the list size, and getItemViewType treats every position at or
 * past the list size as the footer; onCreateViewHolder and onBindViewHolder choose the holder by
 * that type. addAll appends further pages, and a null page or showProgress controls the footer
 * spinner. Toggling an item's icon writes the new state to the local database and posts it through
 * setBookMark. Tapping a row opens a video screen, the e-notes detail screen or a content
 * fragment.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.BookMarkEnotesDetail;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkContentFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQuestionsFirstFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list reference is shared with the creator of the adapter and with the screens opened
     * from a row, which are handed this same list. Removals made here are therefore seen there
     * too.
     */
    ArrayList<BookMarkQuestions> bookMarkQuestionses;
    User user;
    FragmentManager fragmentManager;
    Context c;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2; // View types: bookmark item or progress footer
    public class Footer extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar3)
        ProgressBar progressBar;
        public Footer(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Holds one bookmark row. position is refreshed on every bind and is read by the row click
     * handler. bookMarked mirrors the item's flag, so the icon handler knows which way to toggle.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.text)
        TextView quesText;
        @BindView(R.id.text1)
        TextView sectionName;
        @BindView(R.id.icon)
        TextView icon;
        @BindView(R.id.video_img_txt)
        TextView video_image_text;
        Typeface font1;
        int position;
        int bookMarked;

        /**
         * Fonts load once per holder. If any asset fails to load, the exception is swallowed and
         * the remaining typefaces are skipped.
         */
        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            try {
                font1 = Typeface.createFromAsset(c.getAssets(), "GOTHIC.TTF");
                number.setTypeface(font1);
                quesText.setTypeface(font1);
                sectionName.setTypeface(font1);
                Typeface font2 = Typeface.createFromAsset(c.getAssets(),"fontawesome-webfont.ttf");
                video_image_text.setTypeface(font2);
            }
            catch (Exception e){

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Video rows are those with paper id "1" and section "video".
                        // onBindViewHolder uses the same test to show the video marker.
                        if (bookMarkQuestionses.get(position).getPaperID().equals("1") && bookMarkQuestionses.get(position).getSectionName().equals("video")) {
                            Intent intent = new Intent(c, FreeVideoActivity.class);
                            intent.putExtra("subjectId", "" + bookMarkQuestionses.get(position).getQuesID());
                            intent.putExtra("paper", "0");
                            try {
                                // On API levels above 25, the video screen starts as a new task
                                // that clears the old one, and Constant.picturePicture is set to
                                // 3.
                                if (Build.VERSION.SDK_INT > 25) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Constant.picturePicture = 3;
                                }
                            } catch (Exception e) {

                            }

                            c.startActivity(intent);


                        } else if (bookMarkQuestionses.get(position).getSectionName().equals("word") || bookMarkQuestionses.get(position).getSectionName().equals("fact")) {
                            // word and fact items do not open anything
                        }
                        else if(bookMarkQuestionses.get(position).getSectionName().equals("enotes")){
                            Intent intent1 = new Intent(c,BookMarkEnotesDetail.class);
                            // The list, position and user are passed through static fields rather
                            // than intent extras. They must be set before startActivity and always
                            // reflect the latest tap.
                            BookMarkEnotesDetail.functionname = "enotes";
                            BookMarkEnotesDetail.bookMarkQuestionses=bookMarkQuestionses;
                            BookMarkEnotesDetail.position=position;
                            BookMarkEnotesDetail.user=user;
                            c.startActivity(intent1);
                        }
                        else {
                            // All other sections open in a content fragment placed in
                            // bookMarked_framelayout. It is added to the back stack, so Back
                            // returns to the list.
                            BookMarkContentFragment bookMarkContentFragment = new BookMarkContentFragment();
                            bookMarkContentFragment.bookMarkQuestionses=bookMarkQuestionses;
                            bookMarkContentFragment.position=position;
                            bookMarkContentFragment.user=user;
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.bookMarked_framelayout, bookMarkContentFragment, bookMarkContentFragment.getClass().getName());
                            ft.addToBackStack(null);
                            ft.commit();
                        }
                    }
                   catch (Exception e){

                    }
                }
            });
        }
    }
    public static int count;
    public BookMarkAdapter(ArrayList<BookMarkQuestions> bookMarkQuestionses, User user, FragmentManager fragmentManager,Context c) {
        this.bookMarkQuestionses = bookMarkQuestionses;
        this.user = user;
        this.fragmentManager=fragmentManager;
        this.c=c;
    }

    /**
     * Reports a bookmark change (1 set, 0 removed) with the user's email, paper id and question id
     * through HelperVolley's postDataVolleyParamsEncrypted. Both result callbacks are empty, so a
     * failed request leaves the database and list changes the caller already made. A null user
     * throws inside the try, and the exception is ignored.
     */
    public void setBookMark(int bookMark,String paper,int quesId){
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult,c);
        try{
        helperVolley.postDataVolleyParamsEncrypted("POSTCALL","email="+user.getEmail()+"&paperID="+paper+"&quesID="+quesId+"&bookmarkStatus="+bookMark+"&appName="+ Constant.appName+"&courseID=1&platform=android&version=39",null,c, "https://api.example/apis/v1/bookmarks/removeBookmarkFromListing.php?");
    }
    catch (Exception e){

    }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types return null. getItemViewType only yields TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_adapter_layout, parent, false);//Inflating the layout
            RecyclerView.ViewHolder vhItem = new GenericViewHolder(v); //Creating ViewHolder and passing the object of type view
            return vhItem; // Returning the created object
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar_footer, parent, false);
            RecyclerView.ViewHolder vhHeader = new Footer(v);
            return vhHeader;
        }
        return null;

    }
    private BookMarkQuestions getItem(int position) {
        return bookMarkQuestionses.get(position);
    }
    /**
     * A value of 1 shows the footer spinner. addAll sets 0 when given a null page, and
     * showProgress lets callers set it directly.
     */
    int showProgress=1;
    public void showProgress(int a){
        this.showProgress=a;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof GenericViewHolder) {
                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                if (bookMarkQuestionses.get(position).getPaperID().equals("1") && bookMarkQuestionses.get(position).getSectionName().equals("video")) {
                    genericViewHolder.video_image_text.setVisibility(View.VISIBLE);
                } else {
                    genericViewHolder.video_image_text.setVisibility(View.INVISIBLE);

                }
                // The stored text is trimmed and then rendered as HTML, so tags in the question
                // text appear formatted rather than literally.
                genericViewHolder.quesText.setText(Html.fromHtml(bookMarkQuestionses.get(position).getQuesText().trim()));
                genericViewHolder.sectionName.setText(bookMarkQuestionses.get(position).getSectionName());
                // The icon glyph and the holder's bookMarked flag follow the item's isBookMarked.
                // Any value other than 1 counts as not bookmarked.
                if (bookMarkQuestionses.get(position).getIsBookMarked() == 1) {
                    genericViewHolder.icon.setText(R.string.icon_bookmark_colored);
                    genericViewHolder.bookMarked = 1;
                } else {
                    genericViewHolder.icon.setText(R.string.icon_bookmark_outline);
                    genericViewHolder.bookMarked = 0;
                }

                try {
                    Typeface font2 = Typeface.createFromAsset(c.getAssets(), "fontawesome-webfont.ttf");
                    genericViewHolder.icon.setTypeface(font2);
                } catch (Exception e) {

                }
                // A new listener is attached on each bind and captures this bind's position. It
                // acts on that index until the row is bound again.
                genericViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Un-bookmarking updates the database, notifies the server, then removes
                        // the item and refreshes the whole list. The row disappears instead of
                        // showing an outline icon.
                        if (genericViewHolder.bookMarked == 1) {
                            try {
                                DataHandlerBookMarked dataHandlerBookMarked = new DataHandlerBookMarked();
                                dataHandlerBookMarked.setBookMarked(bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID(), new DatabaseHandler(c), 0);
                                setBookMark(0, bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID());
                                bookMarkQuestionses.remove(bookMarkQuestionses.get(position));
                                notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            // Re-bookmarking keeps the row. It switches the icon, the holder flag
                            // and the model flag before writing to the database and the server.
                            genericViewHolder.icon.setText(R.string.icon_bookmark_colored);
                            genericViewHolder.bookMarked = 1;
                            bookMarkQuestionses.get(position).setIsBookMarked(1);
                            DataHandlerBookMarked dataHandlerBookMarked = new DataHandlerBookMarked();
                            dataHandlerBookMarked.setBookMarked(bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID(), new DatabaseHandler(c), 1);
                            setBookMark(1, bookMarkQuestionses.get(position).getPaperID(), bookMarkQuestionses.get(position).getQuesID());

                        }

                    }
                });
                genericViewHolder.position = position;

            } else {
                // Any holder that is not an item holder is the footer.
                Footer footer = (Footer) holder;
                // The spinner shows only while more pages are expected and
                // BookMarkedQuestionsFirstFragment.isMarked is false. Otherwise it is set to GONE,
                // which removes it from the layout.
                if (this.showProgress == 1 && BookMarkedQuestionsFirstFragment.isMarked == false) {
                    footer.progressBar.setVisibility(View.VISIBLE);
                } else {
                    footer.progressBar.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still yields a count of 1 that shows only
        // the footer.
        return bookMarkQuestionses.size()+1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when items are removed.
        return position;
    }


    /**
     * Items are appended without any change notification here. A null page means no more data, and
     * the footer spinner hides on its next bind.
     */
    public void addAll(ArrayList<BookMarkQuestions> questionses){
        if(questionses!=null){
            for(BookMarkQuestions q:questionses){
                bookMarkQuestionses.add(q);
            }
        }else{
            showProgress=0;
        }
    }
    private boolean isPositionFooter (int position)
    {
        // E.g. with 10 items, position 10 is the footer and positions 0 to 9 are items.
        return position >= bookMarkQuestionses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) { // This method will check if the View is Footer
            return TYPE_FOOTER; // If Footer the return TYPE_FOOTER as Type
        }else {
            return TYPE_ITEM;
        }
    }
}
