/*
 * Fills one RecyclerView row for each AllRecentExam in a single section and sends taps on a row to
 * the next screen. onBindViewHolder writes the row's text, icons and background. It also copies
 * the item's section id, name, active flags and a semi-final marker into fields of the ViewHolder.
 * The click listener, set once in the ViewHolder constructor, reads those fields at tap time, so
 * every bind must refresh them because holders are recycled. functionName is passed unchanged to
 * the launched screens.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.tests.Tests_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllMockTest_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    Context context;
    ArrayList<AllRecentExam> subjectsArrayList;
    String functionName;

    /**
     * The list is stored as given. getItemCount treats a null list as empty, and onBindViewHolder
     * reaches only positions below its size.
     */
    public AllMockTest_List_Adapter(Context context, ArrayList<AllRecentExam> subjectsArrayList1,String functionName) {
        this.context = context;
        this.subjectsArrayList =subjectsArrayList1;
        this.functionName=functionName;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row's root its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.mocktest_adapter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        final ViewHolder viewHolder=(ViewHolder) holder;
        final int position =position1 % 2;

        // Stored on the holder so the click listener opens this row's section or paper.
        viewHolder.sectionid=subjectsArrayList.get(position1).getSectionID();
        if (position1>0){
            viewHolder.sectionidprevious=subjectsArrayList.get(position1-1).getSectionID();
        }

        // ".::." separates the display name from a marker that flags the entry as new
        if (subjectsArrayList.get(position1).getSectionName().contains(".::.")){
            String arraySection[] =subjectsArrayList.get(position1).getSectionName().split(".::.");
            viewHolder.textViewPackageName.setText(arraySection[0]);
            // Both branches set visibility, so a recycled holder does not keep the marker from a
            // previous row.
            viewHolder.imageView_new.setVisibility(View.VISIBLE);
        }else{
            viewHolder.textViewPackageName.setText(subjectsArrayList.get(position1).getSectionName().trim());
            viewHolder.imageView_new.setVisibility(View.GONE);
        }

        // The full name, marker included, is what is sent as paperName when the row is tapped.
        viewHolder.papername=subjectsArrayList.get(position1).getSectionName();
        viewHolder.isactive=subjectsArrayList.get(position1).getIsActive();
        // A name containing "Semi Final" makes the row a semi-final paper. It gets a tinted
        // background, and a tap opens Analysis or TakeTest instead of Tests_Activity.
        if (subjectsArrayList.get(position1).getSectionName().trim().contains("Semi Final")){
            viewHolder.semifinal=1;
            viewHolder.rl.setBackgroundColor(Color.parseColor("#50FFC28D"));
        }else {
            viewHolder.semifinal=0;
            viewHolder.rl.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }

        // Cleared first because only the free branch below sets it. Otherwise a recycled row could
        // keep another row's note.
        viewHolder.textViewPackageName1.setText("");
        if (subjectsArrayList.get(position1).getDesc().trim().contains(".::.")){
            // The -1 limit keeps trailing empty pieces. A description ending in the separator,
            // such as "Mock 1.::.", still yields two entries, so descArray[1] is an empty string
            // and not out of range.
            String descArray[] =subjectsArrayList.get(position1).getDesc().trim().split(".::.", -1);
            viewHolder.textViewPackageDiscription.setText(descArray[0]);
            // A second part containing "free" shows the package note; any other second part leaves
            // the note empty.
            if (descArray[1].contains("free")){
                viewHolder.textViewPackageName1.setText("(Available in Test Series/COMBO Package)");
            }
        }else{
            viewHolder.textViewPackageDiscription.setText(subjectsArrayList.get(position1).getDesc().trim());
        }
        // The date and syllabus are shown trimmed. trim is called directly, so these getters must
        // not return null.
        viewHolder.textViewPackageQues.setText(subjectsArrayList.get(position1).getPaperdate().trim());
        viewHolder.textViewPackagePattern.setText(subjectsArrayList.get(position1).getSyllabus().trim());
        // An empty image URL skips the load and shows the layout's default icon. Otherwise the
        // placeholder shows while loading and the error drawable replaces a failed load.
        if(!subjectsArrayList.get(position1).getImage().isEmpty()){
            Picasso.with(context)
                    .load(subjectsArrayList.get(position1).getImage())
                    .placeholder(R.drawable.pack_adapter_icon)
                    .fit()
                    .error(R.drawable.pack_adapter_icon)
                    .into(viewHolder.imageView7);
        }else{
            // Cancelling matters for recycled holders: a load started for an earlier row would
            // otherwise finish later and overwrite the chevron.
            Picasso.with(context).cancelRequest(viewHolder.imageView7);
            viewHolder.imageView7.setImageResource(R.drawable.chevron_right);
        }

        // Only the exact string "1" counts as active, both for the play icon here and for whether
        // a tap does anything.
        viewHolder.ispackactive=subjectsArrayList.get(position1).getPackactive();
        if (subjectsArrayList.get(position1).getPackactive().equals("1")){
            viewHolder.imageView3.setImageResource(R.drawable.play);
        }
        else {
            viewHolder.imageView3.setImageResource(R.drawable.stop);


        }

        // Only the note line gets the typeface here; the name, description and date lines get it
        // once in the ViewHolder constructor.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "verdana.ttf");
        viewHolder.textViewPackageName1.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(subjectsArrayList!=null){
            return subjectsArrayList.size();
        }else {
            return 0;
        }
    }

    /**
     * An inner class, not static, so the click listener can use the adapter's context and
     * functionName.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_list_textView2)
        TextView textViewPackageName;
        @BindView(R.id.package_list_textView21)
        TextView textViewPackageName1;
        @BindView(R.id.package_list_textView3)
        TextView textViewPackageDiscription;
        @BindView(R.id.package_list_textView4)
        TextView textViewPackageQues;
        @BindView(R.id.package_list_textView5)
        TextView textViewPackagePattern;
        @BindView(R.id.imageView_new)
        TextView imageView_new;
        @BindView(R.id.imageView7)
        ImageView imageView7;
        @BindView(R.id.imageView3)
        ImageView imageView3;
        @BindView(R.id.rl)
        RelativeLayout rl;

        /**
         * With these defaults a holder that has never been bound ignores taps, since ispackactive
         * is not "1".
         */
        String ispackactive="";
        String isactive="";
        int semifinal=0;
        String papername="";

        String sectionid;
        String tabid;
        String sectionidprevious;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "verdana.ttf");
            textViewPackageName.setTypeface(typeface);
            textViewPackageDiscription.setTypeface(typeface);
            textViewPackageQues.setTypeface(typeface);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on rows whose package is not active do nothing.
                    if (ispackactive.equals("1")){
                        if (semifinal==0){
                            // Rows that are not semi-final open Tests_Activity for the section,
                            // with tabid "3" and functionname "testSeries" fixed. NEW_TASK allows
                            // starting from a context that is not an Activity. CLEAR_TOP closes
                            // any activities above an existing Tests_Activity in the task.
                            Intent intent = new Intent(context, Tests_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("id", sectionid);
                            intent.putExtra("tabid", "3");
                            intent.putExtra("functionname", "testSeries");
                            context.startActivity(intent);
                        }else {
                            // isactive "2" marks a paper already attempted, which opens its
                            // Analysis with from "1" and empty head fields. Any other value opens
                            // TakeTest.
                            boolean attempted = isactive.equals("2");
                            try{
                                if (attempted){
                                    Intent intent = new Intent(context, Analysis.class);
                                    intent.putExtra("paperId", sectionid);
                                    intent.putExtra("paperName", papername);
                                    intent.putExtra("from", "1");
                                    intent.putExtra("headId","");
                                    intent.putExtra("headTitle","");
                                    intent.putExtra("functionName",functionName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent(context, TakeTest.class);
                                    intent.putExtra("paperId", sectionid);
                                    intent.putExtra("paperName", papername);
                                    intent.putExtra("slectedyear", "");
                                    intent.putExtra("functionName",functionName);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    ((Activity)context).finish();
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }
            });
        }
    }

}
