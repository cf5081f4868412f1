/*
 * Feeds one home-page section, described by a dashBoardCourseTitle, into a RecyclerView. The
 * section's display type picks one layout and holder in onCreateViewHolder and the matching block
 * in onBindViewHolder, so every row of one adapter shares a layout. The row count comes from the
 * alName list, while row contents come from the section's dashboard values. Several values pack
 * more than one field into a single string joined by ".::.", which the binders split by position.
 * getImageString tells web image addresses, which Picasso loads, from named icons that map to
 * drawables.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.obvelia.medical.obvelia.adapters.TopCellAdapter;
import com.obvelia.medical.obvelia.adapters.ViewHolder10;
import com.obvelia.medical.obvelia.adapters.ViewHolder12;
import com.obvelia.medical.obvelia.adapters.ViewHolder13;
import com.obvelia.medical.obvelia.adapters.ViewHolder14;
import com.obvelia.medical.obvelia.adapters.viewHolder11;
import com.obvelia.medical.obvelia.adapters.viewHolder2;
import com.obvelia.medical.obvelia.adapters.viewHolder3;
import com.obvelia.medical.obvelia.adapters.viewHolder4;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.obvelia.medical.obvelia.qodAnalsys.QodAnalysis;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Binds a single display type for the whole list. Both onCreateViewHolder and onBindViewHolder
 * read that type from dashBoardCourseTitle1 on each call, so the two methods stay matched only
 * while it does not change.
 */
public class HomePageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to start Picasso loads, read colors, fonts and animations, and start activities. The
     * click listeners add FLAG_ACTIVITY_NEW_TASK because the constructor argument is named as an
     * application context.
     */
    Context context;
    /**
     * Only the size of this list is read, in getItemCount. It sets how many rows exist, while each
     * row's content is taken from dashBoardCourseTitle1.
     */
    ArrayList<String> alName;
    /**
     * Supplies the display type that selects layout and binding, the row padding, and the list of
     * dashboard values read by position.
     */
    dashBoardCourseTitle dashBoardCourseTitle1;
    /**
     * Default text colors of text4 and text4_single, captured from the first bound mcqCell holder.
     * Each later bind restores them, because a holder recycled from an openQOD row may still carry
     * that row's override color.
     */
    private ColorStateList text4Colors;
    private ColorStateList text4SingleColors;

    public HomePageListAdapter(Context applicationContext, ArrayList<String> alName, dashBoardCourseTitle dashBoardCourseTitle) {
        this.context = applicationContext;
        this.alName = alName;
        dashBoardCourseTitle1 = dashBoardCourseTitle;
    }

    @Override
    public int getItemCount() {
        // Row count follows alName, not the dashboard values. If alName is longer, binding a
        // position past the end of the values throws, and the outer catch in onBindViewHolder
        // leaves that row unbound.
        return alName.size();
    }


    /**
     * Ignores the view type. The section's display type alone decides which layout to inflate and
     * which holder wraps it, so all rows in the list get the same holder class. Three display
     * types (newCellWhiteBg, newCellBoldText, blueCell) share ViewHolder10 with different layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        if (dashBoardCourseTitle1.getDisplayType().equals("eventCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_cell_adapter, viewGroup, false);
            viewHolder4 ex = new viewHolder4(view);
            return ex;

        } else if (dashBoardCourseTitle1.getDisplayType().equals("premiumCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_main_premium_cell, viewGroup, false);
            viewHolder11 ex = new viewHolder11(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("newCellWhiteBg")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_main_layout, viewGroup, false);
            ViewHolder10 ex = new ViewHolder10(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("newCellBoldText")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_bold_main, viewGroup, false);
            ViewHolder10 ex = new ViewHolder10(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("srpCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_classes_adapter, viewGroup, false);
            viewHolder2 ex = new viewHolder2(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("blueCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_bold_blue, viewGroup, false);
            ViewHolder10 ex = new ViewHolder10(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("topCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_top_cell, viewGroup, false);
            TopCellAdapter viewHolderTopCell = new TopCellAdapter(view);
            return viewHolderTopCell;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("ecommCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.book_selling_adapter, viewGroup, false);
            viewHolder3 ex = new viewHolder3(view);
            return ex;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("cellWithLabel")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_cell, viewGroup, false);
            ViewHolder12 viewHolderTopCell = new ViewHolder12(view);
            return viewHolderTopCell;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("mcqCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_test_layout, viewGroup, false);
            ViewHolder14 viewHolderTopCell = new ViewHolder14(view);
            return viewHolderTopCell;
        } else if (dashBoardCourseTitle1.getDisplayType().equals("partnerCell")) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.patners_layout, viewGroup, false);
            ViewHolder13 viewHolderTopCell = new ViewHolder13(view);
            return viewHolderTopCell;
        }

        // Reached only when the display type matches none of the known names. In that case no
        // holder is built.
        return null;
    }

    /**
     * Runs one independent if-block per display type. Each block casts the holder to the class
     * that onCreateViewHolder made for that type, then copies text, the click target
     * (functionName, url) and images from the dashboard values. Some types read the value at
     * position i; others always read value 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A cast failure, a short split array, a bad number or an index past the end of the values
        // ends binding for this row at that point. The catches below swallow it, so fields already
        // set keep their values and the rest keep whatever the recycled holder had.
        try {

            if (dashBoardCourseTitle1.getDisplayType().equals("eventCell")) {
                viewHolder4 viewHolder5 = (viewHolder4) viewHolder;
                // The holder keeps the click action name and url; its own click handling decides
                // what to do with them.
                viewHolder5.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                // The first row takes a left margin from rowPadding and the last row takes a right
                // margin. If rowPadding is not a number, the margins stay 0. With a single row
                // both branches run, and the second params carry both margins.
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    try {
                        layoutParams1.setMargins(Integer.parseInt(dashBoardCourseTitle1.getRowPadding()), 0, 0, 0);
                    } catch (Exception e) {

                    }

                    viewHolder5.linearLayout.setLayoutParams(layoutParams1);
                }
                if (i == dashBoardCourseTitle1.getDashBoardValues().size() - 1) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    try {
                        layoutParams1.setMargins(i == 0 ? Integer.parseInt(dashBoardCourseTitle1.getRowPadding()) : 0, 0, Integer.parseInt(dashBoardCourseTitle1.getRowPadding()), 0);
                    }catch (Exception e){

                    }
                    viewHolder5.linearLayout.setLayoutParams(layoutParams1);
                }
                try{
                    // Rounds the thumbnail corners with radius 10 and margin 10. A Picasso
                    // exception here is caught locally, so the margins set above still apply.
                    Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon()).transform(new RoundedCornersTransformation(10, 10)).into(viewHolder5.imgThumbnail);
                }catch (Exception e){
                }
            }


            if (dashBoardCourseTitle1.getDisplayType().equals("partnerCell")) {
                // Partner rows carry three fields in the sale text.
                ViewHolder13 viewHolder5 = (ViewHolder13) viewHolder;
                viewHolder5.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getName());
                String toSpilt = dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText();
                // The sale text must hold at least three segments. For example,
                // "Sub.::.Launch.::.Book" gives subTitle "Sub", launch "Launch" and book_classes
                // "Book". With fewer segments, indexing throws and the outer catch stops the bind.
                String spilts[] = toSpilt.split(".::.");
                viewHolder5.subTitle.setText(spilts[0]);
                viewHolder5.launch.setText(spilts[1]);
                viewHolder5.book_classes.setText(spilts[2]);
                viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                viewHolder5.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                // The launch label is shown only for rows whose action is exactly "callApi"; any
                // other action hides it.
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick().equals("callApi")) {
                    viewHolder5.launch.setVisibility(View.VISIBLE);
                } else {
                    viewHolder5.launch.setVisibility(View.GONE);
                }
                try {
                    viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                    Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon())
                            .placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder5.image);
                } catch (Exception e) {
                }
            }


            if (dashBoardCourseTitle1.getDisplayType().equals("topCell")) {
                TopCellAdapter viewHolder5 = (TopCellAdapter) viewHolder;
                viewHolder5.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                // Top cells use fixed margins: 5 on the left of the first row and 20 on the right
                // of the last. For a single row, the second params replace the first, so that row
                // ends up with only the right margin of 20.
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    try {
                        layoutParams1.setMargins(5, 0, 0, 0);
                    } catch (Exception e) {

                    }
                    viewHolder5.main.setLayoutParams(layoutParams1);
                }
                if (i == dashBoardCourseTitle1.getDashBoardValues().size() - 1) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    try {
                        layoutParams1.setMargins(0, 0, 20, 0);
                    } catch (Exception e) {

                    }
                    viewHolder5.main.setLayoutParams(layoutParams1);
                }
                // A name containing ".::." is split so that the first part, rendered as HTML, goes
                // to textView and the second part goes to text2. "Main.::.Sub" gives "Main" and
                // "Sub". A name without the separator fills only textView and leaves text2
                // untouched.
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getName().contains(".::.")) {
                    String toSpilt = dashBoardCourseTitle1.getDashBoardValues().get(i).getName();
                    String spilts[] = toSpilt.split(".::.");
                    viewHolder5.textView.setText(Html.fromHtml(spilts[0]));
                    viewHolder5.text2.setText(spilts[1]);

                } else {

                    viewHolder5.textView.setText(Html.fromHtml(dashBoardCourseTitle1.getDashBoardValues().get(i).getName()));
                }

                try{
                    Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon()).into(viewHolder5.image);
                }catch (Exception e){

                }
            }


            if (dashBoardCourseTitle1.getDisplayType().equals("cellWithLabel")) {
                // Label rows show the name as the title and show the sale text only when it is
                // non-empty.
                ViewHolder12 viewHolder5 = (ViewHolder12) viewHolder;
                viewHolder5.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                viewHolder5.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getName());
                // A null sale text throws here, and the outer catch ends the bind.
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText().isEmpty()){
                    viewHolder5.saletext.setVisibility(View.GONE);
                }else{
                    viewHolder5.saletext.setVisibility(View.VISIBLE);
                    viewHolder5.saletext.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText());
                }
            }


            if (dashBoardCourseTitle1.getDisplayType().equals("mcqCell")) {
                // Quiz and live-test rows. Each holder has a multi-row card and a single-row card,
                // with parallel views suffixed _single; both sets are filled, and the section size
                // later decides which card is visible.
                ViewHolder14 viewHolder5 = (ViewHolder14) viewHolder;
                viewHolder5.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getImageRadius() != null) {
                    // The image radius string is parsed into the holder's isClickable field. A
                    // non-numeric value throws NumberFormatException, and the outer catch ends
                    // this row's bind.
                    viewHolder5.isClickable = Integer.parseInt(dashBoardCourseTitle1.getDashBoardValues().get(i).getImageRadius());
                }
                viewHolder5.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                // A separated name is read as title, text4 and text3, in that order of segments.
                // "Quiz.::.Score.::.Date" gives title "Quiz", text4 "Score" and text3 "Date". The
                // name needs at least three segments, or indexing part 2 throws.
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getName().contains(".::.")) {
                    String toSpilt = dashBoardCourseTitle1.getDashBoardValues().get(i).getName();
                    String spilts[] = toSpilt.split(".::.");
                    viewHolder5.title.setText(spilts[0].trim());
                    viewHolder5.text3.setText(spilts[2].trim());
                    viewHolder5.title_single.setText(spilts[0].trim());
                    viewHolder5.text3_single.setText(spilts[2].trim());
                    if (spilts[2] != null) {
                        viewHolder5.text4.setText(spilts[1].trim());
                        viewHolder5.text4_single.setText(spilts[1].trim());
                    }
                } else {
                    viewHolder5.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getName().trim());
                    viewHolder5.title_single.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getName().trim());
                    // Without separators there is no secondary text, so text3 is hidden and text4
                    // is cleared. A later branch may make text3 visible again.
                    viewHolder5.text3.setVisibility(View.GONE);
                    viewHolder5.text3_single.setVisibility(View.GONE);
                    viewHolder5.text4.setText("");
                    viewHolder5.text4_single.setText("");
                }
                // Captured only once, from whichever holder binds first, and before any override
                // on this bind. This keeps the stored colors the layout defaults.
                if (text4Colors == null) {
                    text4Colors = viewHolder5.text4.getTextColors();
                    text4SingleColors = viewHolder5.text4_single.getTextColors();
                }
                viewHolder5.text4.setTextColor(text4Colors);
                viewHolder5.text4_single.setTextColor(text4SingleColors);
                // Clears any QOD listener left on a recycled holder, so only rows that pass the
                // openQOD check below are clickable on text4.
                viewHolder5.text4.setOnClickListener(null);
                viewHolder5.text4_single.setOnClickListener(null);
                viewHolder5.text4.setClickable(false);
                viewHolder5.text4_single.setClickable(false);
                // For QOD rows, the url is itself a ".::."-joined string. Its fourth segment equal
                // to "1" turns text4 into a link, in the colorred color, that opens QodAnalysis.
                // Any other value keeps the text and default color restored above.
                if (viewHolder5.functionName.equals("openQOD")) {
                    viewHolder5.title.setVisibility(View.VISIBLE);
                    viewHolder5.text3.setVisibility(View.INVISIBLE);
                    if (viewHolder5.url.contains(".::.")) {
                        // Needs at least four segments. "a.::.b.::.c.::.1" yields "1". A shorter
                        // url throws, and the outer catch stops the bind for this row.
                        String endText = viewHolder5.url.split(".::.")[3]; // fourth segment of the url
                        if (endText.equals("1")) {
                            viewHolder5.text4.setText("View 10 Days Performance");
                            viewHolder5.text4.setTextColor(ContextCompat.getColor(context, R.color.colorred));
                            viewHolder5.text4_single.setTextColor(ContextCompat.getColor(context,R.color.colorred));
                            viewHolder5.text4_single.setText("View 10 Days Performance");
                            // Both the multi-row and single-row views get the same listener, since
                            // either card may be the visible one.
                            viewHolder5.text4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, QodAnalysis.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });
                            viewHolder5.text4_single.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, QodAnalysis.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });


                        }

                    }
                }

                // Live-test rows show the blinking marker on the single card. On the multi-row
                // card, a name containing "Live" swaps the title for the blink view; any other
                // name keeps the title and hides the blink.
                if (viewHolder5.functionName.equals("openLiveTest")) {
                    viewHolder5.blink_single.setVisibility(View.VISIBLE);
                    if (dashBoardCourseTitle1.getDashBoardValues().get(i).getName().trim().contains("Live")){
                        viewHolder5.title.setVisibility(View.GONE);
                        viewHolder5.blink.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder5.title.setVisibility(View.VISIBLE);
                        viewHolder5.blink.setVisibility(View.GONE);
                    }
                    viewHolder5.text3.setVisibility(View.VISIBLE);
                    // Attaches the flash_leave animation to both blink views on every bind of a
                    // live-test row.
                    viewHolder5.blink_single.setAnimation(AnimationUtils.loadAnimation(context, R.anim.flash_leave));
                    viewHolder5.blink.setAnimation(AnimationUtils.loadAnimation(context, R.anim.flash_leave));
                } else {
                    viewHolder5.blink_single.setVisibility(View.GONE);
                    viewHolder5.blink.setVisibility(View.GONE);

                }

                // Makes the title visible again for analysis rows and for rows with an empty
                // action, after the branches above may have hidden it.
                if (viewHolder5.functionName.equals("analysisLiveTest") || viewHolder5.functionName.equals("")) {
                    viewHolder5.title.setVisibility(View.VISIBLE);
                }


                // Card choice depends on the section size, not the position. With two or more
                // values, every row uses the multi-row card; with exactly one, the single card is
                // used.
                if (dashBoardCourseTitle1.getDashBoardValues().size() > 1) {
                    viewHolder5.cardview_single.setVisibility(View.GONE);
                    viewHolder5.cardview.setVisibility(View.VISIBLE);

                } else {
                    viewHolder5.cardview_single.setVisibility(View.VISIBLE);
                    viewHolder5.cardview.setVisibility(View.GONE);
                }

                // The same icon is loaded into both image views. A Picasso exception skips the
                // remaining load but not the sale-text step below.
                try {
                    Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon()).into(viewHolder5.image);
                    Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon()).into(viewHolder5.image_single);

                } catch (Exception e) {
                }
                // An empty sale text hides both subtitles; otherwise both show the same text.
                if (dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText().isEmpty()) {
                    viewHolder5.subTitle.setVisibility(View.GONE);
                    viewHolder5.subTitle_single.setVisibility(View.GONE);
                } else {
                    viewHolder5.subTitle.setVisibility(View.VISIBLE);
                    viewHolder5.subTitle_single.setVisibility(View.VISIBLE);
                    viewHolder5.subTitle.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText());
                    viewHolder5.subTitle_single.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText());
                }

            }


            if (dashBoardCourseTitle1.getDisplayType().equals("newCellWhiteBg")) {
                // This type always binds value 0, so every row of the list shows the section's
                // first value.
                ViewHolder10 ex = (ViewHolder10) viewHolder;
                ex.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getName());
                ex.functionName = dashBoardCourseTitle1.getDashBoardValues().get(0).getOnCLick();
                // The background color is picked by keywords in the title: lightYellow when it
                // contains "Target High" or "Crash Course", White_background otherwise.
                if (ex.title.getText().toString().contains("Target High") || ex.title.getText().toString().contains("Crash Course")) {
                    ex.linr_back.setBackgroundColor(context.getResources().getColor(R.color.lightYellow));
                } else {
                    ex.linr_back.setBackgroundColor(context.getResources().getColor(R.color.White_background));
                }
                // Colors one bracketed phrase in the title with R.color.blue and without an
                // underline, using a ClickableSpan whose click does nothing. The link movement
                // method makes the span take touches.
                if (ex.title.getText().toString().contains("Test Series Pack") || ex.title.getText().toString().contains("Test Series/Premium Pack")) {
                    int startSpanDefault = 0;
                    int endSpanDefault = 0;
                    SpannableString spanString = new SpannableString(ex.title.getText());
                    StringBuffer spanText = new StringBuffer(spanString.toString());

                    if (ex.title.getText().toString().contains("Test Series Pack")) {
                        // The span end is the start plus the bracketed phrase's length. "(Test
                        // Series Pack)" is 18 characters, so a title "Plan (Test Series Pack)"
                        // gives start 5 and end 23.
                        startSpanDefault = spanText.indexOf("(Test Series Pack)");
                        endSpanDefault = startSpanDefault + 18;
                    } else if (ex.title.getText().toString().contains("Test Series/Premium Pack")) {
                        startSpanDefault = spanText.indexOf("(Test Series/Premium Pack)");
                        // "(Test Series/Premium Pack)" is 26 characters, so the span ends 26
                        // characters after its start.
                        endSpanDefault = startSpanDefault + 26;
                    }

                    SpannableString spanStringDefault = new SpannableString(spanString);
                    ClickableSpan clickableSpanDefault = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(context.getResources().getColor(R.color.blue));
                        }
                    };

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at
                    // either edge of the phrase.
                    spanStringDefault.setSpan(clickableSpanDefault, startSpanDefault, endSpanDefault, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ex.title.setText(spanStringDefault);

                    ex.title.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight keeps the tap on the span from showing a colored
                    // selection box.
                    ex.title.setHighlightColor(Color.TRANSPARENT);
                    ex.title.setEnabled(true);
                }

                // A non-empty sale text is shown and colored by content. An exact "Coming Soon",
                // or text containing "(Coming Soon)", gets one fixed color; everything else gets
                // another.
                if (!dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText().equals("")) {
                    ex.text.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText());
                    ex.text.setVisibility(View.VISIBLE);
                    if (ex.text.getText().toString().trim().equals("Coming Soon".trim())) {
                        ex.text.setTextColor(Color.parseColor("#da1b21"));
                    } else if (ex.text.getText().toString().trim().contains("(Coming Soon)".trim())) {
                        ex.text.setTextColor(Color.parseColor("#da1b21"));
                    } else {
                        ex.text.setTextColor(Color.parseColor("#979797"));
                    }

                } else {
                    ex.text.setVisibility(View.GONE);
                }
                ex.url = dashBoardCourseTitle1.getDashBoardValues().get(0).getUrl();
                try {
                    // check the url is image or text
                    if (dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon().contains(".png")) {
                        // Icons containing ".png" are loaded as images. Any other icon is read as
                        // a hex code point drawn with the icon font asset.
                        Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon()).
                                transform(new RoundedCornersTransformation(0, 0)).into(ex.imageView);
                        ex.textViewfont.setVisibility(View.GONE);
                        ex.imageView.setVisibility(View.VISIBLE);

                    } else {
                        ex.imageView.setVisibility(View.GONE);
                        ex.textViewfont.setVisibility(View.VISIBLE);
                        // The icon string is parsed as base-16 and turned into its character. For
                        // example, "f0c0" parses to 61632, and Character.toChars gives the one
                        // char for that code point. Text that is not hex throws, and the catch
                        // below leaves the font view visible with its old text.
                        String codePoint = dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon() + "";
                        int actual = Integer.parseInt(codePoint, 16);
                        String str = new String(Character.toChars(actual));
                        ex.textViewfont.setText(str);
                        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                        ex.textViewfont.setTypeface(font);

                    }
                } catch (Exception e) {

                }


            }


            if (dashBoardCourseTitle1.getDisplayType().equals("newCellBoldText") || dashBoardCourseTitle1.getDisplayType().equals("blueCell")) {
                // These two types share ViewHolder10 and bind alike, both from value 0 for every
                // row. They differ from newCellWhiteBg only in the layout inflated, the bold title
                // font, and having no keyword-based colors or spans.
                ViewHolder10 ex = (ViewHolder10) viewHolder;
                ex.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getName());
                ex.functionName = dashBoardCourseTitle1.getDashBoardValues().get(0).getOnCLick();
                try {
                    // Loading the bold font from assets is wrapped on its own, so a missing font
                    // leaves the default typeface and binding goes on.
                    Typeface face = Typeface.createFromAsset(context.getAssets(), "Now-Bold_0.otf");

                    ex.title.setTypeface(face);
                } catch (Exception e) {
                }
                // Unlike the white-background cell, the sale text keeps its layout color here.
                if (!dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText().equals("")) {
                    ex.text.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText());
                    ex.text.setVisibility(View.VISIBLE);
                } else {
                    ex.text.setVisibility(View.GONE);
                }
                ex.url = dashBoardCourseTitle1.getDashBoardValues().get(0).getUrl();
                try {
                    // check the url is image or text
                    if (dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon().contains(".png")) {
                        Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon()).
                                transform(new RoundedCornersTransformation(0, 0)).into(ex.imageView);
                        ex.textViewfont.setVisibility(View.GONE);
                        ex.imageView.setVisibility(View.VISIBLE);

                    } else {
                        ex.imageView.setVisibility(View.GONE);
                        ex.textViewfont.setVisibility(View.VISIBLE);
                        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                        String codePoint = dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon() + "";
                        int actual = Integer.parseInt(codePoint, 16);
                        String str = new String(Character.toChars(actual));
                        ex.textViewfont.setText(str);
                        ex.textViewfont.setTypeface(font);

                    }
                } catch (Exception e) {

                }


            }


            if (dashBoardCourseTitle1.getDisplayType().equals("premiumCell")) {
                // Premium rows bind value 0 for every position.
                viewHolder11 ex = (viewHolder11) viewHolder;
                ex.title.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getName());
                ex.functionName = dashBoardCourseTitle1.getDashBoardValues().get(0).getOnCLick();
                if (!dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText().equals("")) {
                    ex.text.setVisibility(View.VISIBLE);
                    // When the sale text holds ".::.", only its first segment is shown, rendered
                    // as HTML, and headText1 is shown too. Without the separator, the plain text
                    // is shown and headText1 is hidden.
                    if (dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText().contains(".::.")) {
                        String s = dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText();
                        String toSend[] = s.split(".::.");
                        ex.text.setText(Html.fromHtml(toSend[0]));
                        ex.headText1.setVisibility(View.VISIBLE);
                    } else {
                        ex.headText1.setVisibility(View.GONE);
                        ex.text.setText(dashBoardCourseTitle1.getDashBoardValues().get(0).getSaleText());
                    }
                } else {
                    ex.text.setVisibility(View.GONE);
                }

                ex.url = dashBoardCourseTitle1.getDashBoardValues().get(0).getUrl();
                try {
                    // Uses the same icon rule as the other ViewHolder10-style cells: a ".png"
                    // address goes to Picasso, otherwise the icon is a hex code point for the icon
                    // font.
                    if (dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon().contains(".png")) {
                        Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon()).
                                transform(new RoundedCornersTransformation(0, 0)).into(ex.imageView);
                        ex.textViewfont.setVisibility(View.GONE);
                        ex.imageView.setVisibility(View.VISIBLE);

                    } else {
                        ex.imageView.setVisibility(View.GONE);
                        ex.textViewfont.setVisibility(View.VISIBLE);
                        String codePoint = dashBoardCourseTitle1.getDashBoardValues().get(0).getIcon() + "";
                        int actual = Integer.parseInt(codePoint, 16);
                        String str = new String(Character.toChars(actual));
                        ex.textViewfont.setText(str);
                        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                        ex.textViewfont.setTypeface(font);

                    }
                } catch (Exception e) {

                }
            }


            if (dashBoardCourseTitle1.getDisplayType().equals("srpCell")) {
                // Rows show name and sale text. The url is stored in the holder's id field, not in
                // a url field.
                viewHolder2 ex = (viewHolder2) viewHolder;
                ex.textView.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getName());
                ex.textView2.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText());
                ex.id = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                // A result of 1 marks a web address to load. Any other positive value is a
                // drawable id. The value 0, for an unknown name, leaves the thumbnail as it was.
                int resource = getImageString(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon());
                if (resource == 1) {
                    try {
                        // The nursingnext drawable is shown while loading and kept if the load
                        // fails. fit() scales the image to the thumbnail's size.
                        Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon()).
                                placeholder(R.drawable.nursingnext).fit().
                                error(R.drawable.nursingnext).into(ex.imgThumbnail);
                    } catch (Exception e) {

                    }
                } else {
                    if (resource > 0) {
                        ex.imgThumbnail.setImageResource(resource);

                    }
                }
            }
            if (dashBoardCourseTitle1.getDisplayType().equals("ecommCell")) {
                // E-commerce rows carry five fields in the name: title, author, list price, final
                // price and rating.
                viewHolder3 ex = (viewHolder3) viewHolder;
                ex.functionName = dashBoardCourseTitle1.getDashBoardValues().get(i).getOnCLick();
                ex.url = dashBoardCourseTitle1.getDashBoardValues().get(i).getUrl();
                String toSpilt = dashBoardCourseTitle1.getDashBoardValues().get(i).getName();
                // For example, "Book.::.Author.::.500.::.350.::.4.5" gives "Book", "by Author", a
                // struck-through "Rs.500", "Rs.350" and a 4.5 rating. A missing segment or a
                // non-numeric rating throws inside the try, leaving the later fields, including
                // cashback, unset.
                String spilts[] = toSpilt.split(".::.");
                try {
                    ex.textView.setText(spilts[0]);
                    ex.textView1.setText("by " + spilts[1]);
                    ex.textView2.setText("Rs." + spilts[2]);

                    // ORs in the strike-through flag so the list price keeps its other paint
                    // flags.
                    ex.textView2.setPaintFlags(ex.textView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ex.finalRupee.setText("Rs." + spilts[3]);
                    // A rating of exactly 0 hides the bar with INVISIBLE rather than GONE, so the
                    // row layout keeps its space.
                    if (Float.parseFloat(spilts[4]) == 0) {
                        ex.rating_book.setVisibility(View.INVISIBLE);
                    } else {
                        ex.rating_book.setRating(Float.parseFloat(spilts[4]));
                        ex.rating_book.setVisibility(View.VISIBLE);
                    }

                    ex.cashback.setText(dashBoardCourseTitle1.getDashBoardValues().get(i).getSaleText());
                } catch (Exception e) {

                }
                // Same 1 / drawable / 0 rule as the srpCell block, but web images get corner
                // radius 5 and margin 5.
                int imageString = getImageString(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon());
                if (imageString == 1) {
                    try {
                        Picasso.with(context).load(dashBoardCourseTitle1.getDashBoardValues().get(i).getIcon())
                                .transform(new RoundedCornersTransformation(5, 5)).into(ex.imgThumbnail);
                    } catch (NullPointerException | IllegalArgumentException e) {

                    } catch (RuntimeException e) {

                    }
                } else {
                    if (imageString > 0) {
                        ex.imgThumbnail.setImageResource(imageString);
                    }
                }
            }
        } catch (NullPointerException | IllegalArgumentException e) {

        } catch (Exception e) {

        }

    }

    /**
     * Returns 1 for any string containing "http", meaning load it from the web. A known icon name
     * returns its drawable resource id, and any other string returns 0. Callers check for 1 first,
     * then for a positive id. A null string throws, and the onBindViewHolder catch absorbs it.
     */
    public int getImageString(String string) {
        // Checked before the name lookup, so any address containing "http" counts as a web image,
        // wherever "http" appears in it.
        if (string.contains("http")) {
            return 1;
        }
        // Matching is exact and case-sensitive. "QuizIcon" maps to c1, while "quizicon" falls to
        // the default 0 and no image is set.
        switch (string) {
            case "TestSeriesIcon":
                return R.drawable.test_series;

            case "LiveClassesIcon":
                return R.drawable.liveclasses;

            case "BooksIcon":
                return R.drawable.books;
            case "QuizIcon":
                return R.drawable.c1;
            case "FreeTestsIcon":
                return R.drawable.c2;

            case "ArticlesIcon":
                return R.drawable.c3;
            case "freeVideo":
                return R.drawable.c4;

            case "VideoLecturesIcon":
                return R.drawable.video_l;

            default:
                return 0;

        }


    }


}
