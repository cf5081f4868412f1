/*
 * Lists solutions as rows showing a two-digit index, the question's HTML text, the section name,
 * the answer status and a bookmark icon. Tapping a row opens QodDisplaySolution at that row's
 * index. Tapping the bookmark area posts the toggled bookmark state to the server. On success it
 * flips the model's flag and refreshes the whole list. Each ViewHolder keeps per-row copies of the
 * position, the solution, the bookmark state and the ids. onBindViewHolder rewrites these on every
 * bind, and the click listeners read them at click time.
 */
package com.obvelia.medical.obvelia.qodAnalsys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution.QodDisplaySolution;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTenQodSolutions;

import java.util.ArrayList;

import org.json.JSONObject;

public class SolutionQodAdapter extends RecyclerView.Adapter<SolutionQodAdapter.ViewHolder> {
    ArrayList<ResponseQODTenQodSolutions> solutions;
    Context context;
    Typeface font;

    public SolutionQodAdapter(ArrayList<ResponseQODTenQodSolutions> solutions, Context context) {
        this.solutions = solutions;
        this.context = context;
        // This font is loaded once per adapter and applied to icon1, which onBindViewHolder then
        // hides.
        font= Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public SolutionQodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.solution_adapter,parent,false);
        SolutionQodAdapter.ViewHolder viewHolder=new SolutionQodAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SolutionQodAdapter.ViewHolder holder, int position) {
        holder.icon1.setTypeface(font);
        holder.icon1.setVisibility(View.GONE);
        // The question text is parsed as HTML, so its markup renders as styled text, not literal
        // tags.
        holder.title.setText(Html.fromHtml(solutions.get(position).getQuesText()));
        int pp=position+1;
        // Holders are recycled, so these fields are overwritten on each bind, and the listeners
        // read them when clicked, not when bound.
        holder.position=position;
        holder.solution=solutions.get(position);
        // Single-digit indices get a leading zero: position 0 gives pp 1 and "01", while position
        // 9 gives "10".
        if(pp<10){
            holder.number.setText("0"+pp);}
        else {
            holder.number.setText(""+pp);}
        holder.subText.setText(solutions.get(position).getSectionName());
        holder.subText1.setText(getUserAnswerStatus(solutions.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Sends the whole list under the key "solution" that QodDisplaySolution reads back,
              // and the tapped row's position, the page it opens at.
              context.startActivity(new Intent(context,QodDisplaySolution.class).putExtra("solution",solutions).putExtra("position",holder.position));
            }
        });
        // The bookmark state is copied from the model here. A click toggles this copy, and the
        // next bind resets it from the model.
        holder.bookmarkstatus=solutions.get(position).getIsBookmarked();
        holder.quesid=solutions.get(position).getQuesID();
        // maqId holds the solution's McqID and is sent as the sectionID of the bookmark request.
        holder.maqId=solutions.get(position).getMcqID();

        // Only the value 1 counts as bookmarked; any other value shows the plain icon.
        if(solutions.get(position).getIsBookmarked() == 1) {
            holder.icon.setImageResource(R.drawable.bookmark);

        } else {
            holder.icon.setImageResource(R.drawable.bookmark_icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return solutions!=null?solutions.size():0;
    }

    public  String getUserAnswerStatus(ResponseQODTenQodSolutions solutions){
        String status="";
        // The answer string is parsed as an int, so a non-numeric answer throws
        // NumberFormatException. For answer "3": marked 3 gives Correct, marked 0 gives
        // Unattempted, and marked 2 gives Incorrect. The equality test runs first, so answer "0"
        // with mark 0 gives Correct. The last test is always true once reached, so one of the
        // three labels is always returned.
        if(Integer.parseInt(solutions.getAnswer()) == solutions.getMarkedAns()){
         status="Correct";
        }else if(solutions.getMarkedAns()== 0){
            status="Unattempted";
        }else if(Integer.parseInt(solutions.getAnswer()) != solutions.getMarkedAns()){
            status="Incorrect";
        }
        return status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView icon1;
        TextView number;
        TextView title;
        TextView subText;
        TextView subText1;
        LinearLayout icon_linear;

        String paperid;
        String maqId;
        int sectionid;
        int bookmarkstatus;
        int quesid;
        int position;
        ResponseQODTenQodSolutions solution;

        public ViewHolder(View itemView) {

            super(itemView);
            // ButterKnife fills the view fields through the generated binding, and they must be
            // set before the typeface calls below.
            ButterKnife.bind(this, itemView);
            Typeface font1=Typeface.createFromAsset(itemView.getContext().getAssets(),"verdana.ttf");
            number.setTypeface(font1);
            title.setTypeface(font1);
            subText.setTypeface(font1);
            subText1.setTypeface(font1);
            icon_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IResult mResultCallback = null;
                    // Captures the holder's solution at click time, so the reply updates the item
                    // that was tapped even if the holder is rebound meanwhile.
                    final ResponseQODTenQodSolutions clicked = solution;
                    HelperVolley mVolleyService = null;
                    mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String reqType, JSONObject response) {
                            // The model flag is flipped from its own current value, not from
                            // bookmarkstatus. notifyDataSetChanged rebinds every row, which
                            // redraws the icon and recopies the state.
                            if(clicked.getIsBookmarked()==1){
                                clicked.setIsBookmarked(0);
                            }else{
                                clicked.setIsBookmarked(1);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            // On error the model is untouched, and the rebind restores
                            // bookmarkstatus from it, undoing the local toggle.
                            notifyDataSetChanged();
                        }

                    };

                    mVolleyService = new HelperVolley(mResultCallback, context);

                    try {
                        // Toggle the bookmark state before sending it
                        if (bookmarkstatus == 0) {
                            bookmarkstatus = 1;

                        } else {
                            bookmarkstatus = 0;

                        }
                        // This sends the already toggled value, so a row at 0 sends
                        // bookmarkStatus=1. If sending throws, no callback runs, and the toggled
                        // copy remains until the next bind.
                        mVolleyService.postDataVolleyParamsEncrypted("POSTCALL",  "version="+"39"+"&email="+ MainActivity.user.getEmail()+"&appName="+ Constant.appName+"&platform="+"android"+"&courseID="+MainActivity.user.getCourseId()+"&sectionID="+maqId+"&quesID="+quesid+"&bookmarkStatus="+bookmarkstatus+"&bookmarkType="+"qod"+"&paperID="+"0", null, context,"https://api.qbank.example/apis/v1/bookmarks/bookmarkQuestion.php");
                    } catch (Exception e) {

                    }
                }
            });

        }
    }

}
