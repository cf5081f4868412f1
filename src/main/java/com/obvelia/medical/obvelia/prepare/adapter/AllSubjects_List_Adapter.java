/*
 * Lists AllSubjects rows. Each row's section name packs a display name, an active flag and an
 * optional lock flag, joined by ".::.". The mode string funcationname decides both the row's
 * decoration and where a tap leads: image-based or video question screens, a question-bank screen,
 * subject video detail, or e-notes. For e-notes, the tap first fetches the notes HTML and puts it
 * in static WebViewNotes.html before opening SwipeWebView. The Filter narrows the shown list by
 * display name and replaces subjectsArrayList, while mOriginalValues keeps the full list for later
 * searches.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.QBank.QBank_Detail_Fragment;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.PrepareImageBased_Detail_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.AllSubjects_List_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.prepare.swipeEnotes.SwipeWebView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class AllSubjects_List_Adapter extends BaseAdapter implements Filterable {

    /**
     * subjectsArrayList is what getView shows and the filter replaces it. mOriginalValues starts
     * as the same list object and keeps every row.
     */
    ArrayList<AllSubjects> subjectsArrayList,mOriginalValues;
    /**
     * Taken from the parent in getView; click listeners and requests use it later.
     */
    Context c;
    /**
     * Mode values handled on click: "subjects", "targetHighIBQ", "targetHighVideoQs", "videoQs",
     * "video", "enotes".
     */
    String funcationname;

    public AllSubjects_List_Adapter(ArrayList<AllSubjects> subjectsArrayList,String funcationname) {
        this.subjectsArrayList=subjectsArrayList;
        this.funcationname=funcationname;
        this.mOriginalValues=subjectsArrayList;
    }

    @Override
    public int getCount() {

        if(subjectsArrayList!=null){
            return subjectsArrayList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so rows are read straight from subjectsArrayList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Besides the row views, holds the parsed flags that the click listener checks: subjectactive
     * ("1" = open) and lockedenotes ("0" = unlocked).
     */
    public class Holder{
        TextView textViewPackageName;
        TextView textViewPackageDiscription,imageView_new;
        ImageView imageView7,imageView3;
        RelativeLayout rl_main;
        String subjectactive,lockedenotes;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.c=parent.getContext();
        LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // A new row view is inflated on every call; convertView is not reused.
            convertView= inflater.inflate(R.layout.subjects_show_adapter,parent,false);

        // A fresh holder per row lets the click closure read this row's parsed flags.
        final AllSubjects_List_Adapter.Holder holder=new AllSubjects_List_Adapter.Holder();
        holder.textViewPackageName=(TextView)convertView.findViewById(R.id.package_list_textView2);
        holder.textViewPackageDiscription=(TextView)convertView.findViewById(R.id.package_list_textView3);
        holder.imageView7=(ImageView)convertView.findViewById(R.id.imageView7);
        holder.imageView_new=(TextView) convertView.findViewById(R.id.imageView_new);
        holder.rl_main=(RelativeLayout)convertView.findViewById(R.id.rl_main);
        holder.imageView3=(ImageView)convertView.findViewById(R.id.imageView3);

        // Example: "Anatomy.::.1.::.0" splits to ["Anatomy","1","0"]. The name shows "Anatomy",
        // subjectactive is "1", and lockedenotes is "0" with a chevron. A non-"0" third part sets
        // "1" and a stop icon. With only two parts, lockedenotes stays null.
        if(((subjectsArrayList.get(position).getSectionName()).contains(".::."))) {
            String value12[] = (subjectsArrayList.get(position).getSectionName()).split(".::.");
            holder.textViewPackageName.setText(value12[0]);
            holder.subjectactive = value12[1];
            if (value12.length > 2) {
                if (value12[2].equals("0")) {
                    holder.lockedenotes = "0";
                    holder.imageView3.setImageResource(R.drawable.chevron_right);
                } else {
                    holder.lockedenotes = "1";
                    holder.imageView3.setImageResource(R.drawable.stop);
                }
            }

            // The description text set here is read again on click: "Coming Soon" blocks opening
            // in the subjects and videoQs modes.
            if (value12[1].equals("0")) {
                holder.textViewPackageDiscription.setText("Coming Soon");
            }else if(funcationname.equals("subjects")){
                if(subjectsArrayList.get(position).getIbQuestions().equals("0")){
                    holder.textViewPackageDiscription.setText("Coming Soon");
                }else {
                    holder.textViewPackageDiscription.setText("");
                }

            }else{
                holder.textViewPackageDiscription.setText("");
            }

            // The "new" badge is always hidden in subjects mode; in other modes it shows only when
            // getEnotes() is "2".
            if(funcationname.equals("subjects")){

                holder.imageView_new.setVisibility(View.GONE);

            }else{
                if ((subjectsArrayList.get(position).getEnotes()).equals("2")) {
                    holder.imageView_new.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView_new.setVisibility(View.GONE);
                }

            }

        }
        else{
            // Without the separator both flags stay null, so only the "video" mode reacts to a
            // tap.
            holder.textViewPackageName.setText(subjectsArrayList.get(position).getSectionName());
        }


        // An empty image path hides the icon. Otherwise Picasso scales the image to the view and
        // shows the default icon while loading or on error.
        if(subjectsArrayList.get(position).getImage().isEmpty()){
            holder.imageView7.setVisibility(View.GONE);
        }else{
            holder.imageView7.setVisibility(View.VISIBLE);
            Picasso.with(c).load(subjectsArrayList.get(position).getImage()).placeholder(R.drawable.pack_adapter_icon).fit().error(R.drawable.pack_adapter_icon).into(holder.imageView7);

        }

        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(funcationname.equals("subjects")) {
                    if ("1".equals(holder.subjectactive)) {

                        if (!holder.textViewPackageDiscription.getText().toString().contains("Coming Soon")) {


                            Intent in = new Intent(c, PrepareImageBased_Detail_Activity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            in.putExtra("subjectId", subjectsArrayList.get(position).getSectionID());
                            in.putExtra("functionname", "ibq");
                            c.startActivity(in);
                        }
                    }
                }else if(funcationname.equals("targetHighIBQ") || funcationname.equals("targetHighVideoQs")){
                    if ("1".equals(holder.subjectactive)) {
                        Intent intent = new Intent(c, QBank_Detail_Fragment.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("subjectId", subjectsArrayList.get(position).getSectionID());
                        intent.putExtra("functionname", funcationname);
                        c.startActivity(intent);
                    }
                }else if(funcationname.equals("videoQs")) {
                    if ("1".equals(holder.subjectactive)) {

                        if (!holder.textViewPackageDiscription.getText().toString().contains("Coming Soon")) {


                            Intent in = new Intent(c, PrepareImageBased_Detail_Activity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            in.putExtra("subjectId", subjectsArrayList.get(position).getSectionID());
                            in.putExtra("functionname", "videoQs");
                            c.startActivity(in);
                        }
                    }
                }else if(funcationname.equals("video")) {
                    // The chosen item goes into a static field of AllSubjects_List_Fragment for
                    // the detail screen. The head id comes from
                    // Prepare_Second_Page_Fragment.subjectId.
                    AllSubjects_List_Fragment.subjects=subjectsArrayList.get(position);
                    Intent in1 = new Intent(c, Prepare_Subect_Detail_Activtiy.class);
                    in1.putExtra("functionName", "video");
                    in1.putExtra("issubject", "1");
                    in1.putExtra("sectionid", subjectsArrayList.get(position).getSectionID());
                    in1.putExtra("headid", Prepare_Second_Page_Fragment.subjectId);
                    c.startActivity(in1);
                }else if(funcationname.equals("enotes")){

                    // Locked notes ("1") and rows without a lock flag do nothing on tap.
                    if("0".equals(holder.lockedenotes)){

                        IResult iResult = new IResult() {
                            @Override
                            public void notifySuccess(String requestType, JSONObject response) {
                                try {

                                    // The HTML goes into static WebViewNotes.html before
                                    // SwipeWebView starts. The whole current list is passed as
                                    // Gson JSON together with the tapped position.
                                    WebViewNotes.html=response.getString("html");
                                    Intent intent=new Intent(c, SwipeWebView.class);
                                    intent.putExtra("notesid",subjectsArrayList.get(position).getSectionID());
                                    intent.putExtra("allSubject", new Gson().toJson(subjectsArrayList));
                                    intent.putExtra("position",position);
                                    c.startActivity(intent);
                                }catch(Exception ignore){
                                    Toast.makeText(c, "Unable to open notes. Please try again.", Toast.LENGTH_SHORT).show();

                                }


                            }

                            @Override
                            public void notifyError(String requestType, VolleyError error) {


                            }
                        };

                        HelperVolley helperVolley=new HelperVolley(iResult,c);
                        try {

                            // Loads the user into the shared QBank_Fragment.user only if it is
                            // still null, decrypting with the saved AESKey.
                            if(QBank_Fragment.user==null){
                                DatabaseHandler databaseHandler=new DatabaseHandler(c);
                                DataHandlerUser dataHandlerUser=new DataHandlerUser();
                                QBank_Fragment.user=dataHandlerUser.getUser(databaseHandler, c.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", ""));
                            }

                            // Posts the course id, email, app name, platform, version and the
                            // section id as the notes id. A failure while building or sending the
                            // request, such as a null user, shows a toast instead.
                            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "courseID="+QBank_Fragment.user.getCourseId()+"&email="+
                                    QBank_Fragment.user.getEmail()+"&appName="+ Constant.appName+"&platform=android&version=39&id="+
                                    subjectsArrayList.get(position).getSectionID(),null,c,"https://service.example/apis/v1/prepare/get-notes.php?");

                        }catch(Exception e){
                            Toast.makeText(c, "Unable to load notes. Please try again.", Toast.LENGTH_SHORT).show();

                        }

                    }

                }


            }
        });


        return convertView;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread; publishResults runs on the UI thread.
        Filter filter=new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Swaps in the filtered list; mOriginalValues is left untouched, so clearing the
                // search restores all rows.
                subjectsArrayList = (ArrayList<AllSubjects>) results.values; // has the filtered values
                notifyDataSetChanged();
                // refresh the list with filtered data
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults(); // Holds the results of a filtering operation in values
                ArrayList<AllSubjects> FilteredArrList = new ArrayList<AllSubjects>();

                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<AllSubjects>(subjectsArrayList); // saves the original data in mOriginalValues
                }
/********
 *
 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
 *  else does the Filtering and returns FilteredArrList(Filtered)
 *
 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Case-insensitive substring match on the display part only. Example: "ana"
                    // matches "Anatomy.::.1.::.0" because "anatomy" contains "ana". An empty or
                    // null constraint returns the full list.
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).getSectionName();
                        String []value=data.split(".::.");
                        if (value[0].toLowerCase().contains(constraint.toString())) {
                            FilteredArrList.add(mOriginalValues.get(i));
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
        return filter;
    }
}
