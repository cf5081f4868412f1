/*
 * Builds one list row per exam section in an AllRecentExam list and decides what a tap on the row
 * does. Click wiring depends on the static Most_RecentExam.functionname and on the tabid given at
 * construction. In "testYourself" mode the row leads to Tests_Activity. In any other mode it leads
 * to FilteredData_Activity, and only when the row is unlocked. Each section name may carry
 * ".::."-separated parts: a title, a new flag and a lock value, which set the title, the new badge
 * and the lock icon. setSchedule posts a request through HelperVolley and, on success, hands the
 * returned html to WebViewSchedule through its static field.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebViewSchedule;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.tests.FilteredData_Activity;
import com.obvelia.medical.obvelia.tests.Most_RecentExam;
import com.obvelia.medical.obvelia.tests.Tests_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * context is captured from the parent in getView and reused later by the click listeners and by
 * setSchedule, so setSchedule has a context only after at least one row has been built.
 */
public class AllRecentExam_List_Adapter extends BaseAdapter {
    ArrayList<AllRecentExam> subjectsArrayList;
    Context context;
    String tabid;
    String functionName;

    /**
     * The list is kept by reference, so later changes to it show on the next redraw. A tabid of
     * "2" selects the scheduling layout, and functionname is only forwarded in the
     * FilteredData_Activity intent.
     */
    public AllRecentExam_List_Adapter(ArrayList<AllRecentExam> subjectsArrayList1, String tabid,
                                      String functionname) {
        subjectsArrayList = subjectsArrayList1;
        this.tabid = tabid;
        functionName=functionname;
    }

    @Override
    public int getCount() {
        if (subjectsArrayList != null) {
            return subjectsArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers cannot fetch items through the adapter; rows read
        // subjectsArrayList directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        // A new row is inflated on every call. convertView is ignored and the Holder is never
        // stored as a tag, so each redraw builds fresh views and listeners.
        rowView = inflater.inflate(R.layout.subjects_show_adapter, parent, false);
        final Holder holder = new Holder();
        holder.textViewPackageName = (TextView) rowView.findViewById(R.id.package_list_textView2);
        holder.textViewPackageDiscription = (TextView) rowView.findViewById(R.id.package_list_textView3);
        holder.imageView7 = (ImageView) rowView.findViewById(R.id.imageView7);
        holder.imageView3=(ImageView) rowView.findViewById(R.id.imageView3);
        holder.linr_schedule=(LinearLayout) rowView.findViewById(R.id.linr_schedule);
        holder.tv_attempt=rowView.findViewById(R.id.tv_attempt);
        holder.tv_schedule=rowView.findViewById(R.id.tv_schedule);
        holder.imageView_new=rowView.findViewById(R.id.imageView_new);
        holder.rl_main=rowView.findViewById(R.id.rl_main);


        // The mode comes from the static Most_RecentExam.functionname, not from the functionName
        // passed to this adapter. On tab "2" the Attempt button opens Tests_Activity and the
        // Schedule button calls setSchedule. On other tabs the whole row opens Tests_Activity, but
        // only when isActive is "1".
        if (Most_RecentExam.functionname.equals("testYourself")){
            if (tabid.equals("2")){
                holder.tv_attempt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Tests_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("id", subjectsArrayList.get(position).getSectionID());
                        intent.putExtra("tabid",tabid);
                        intent.putExtra("functionname","testSeries");
                        context.startActivity(intent);
                    }
                });
                holder.tv_schedule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSchedule();
                    }
                });

            }
            else {

                if (subjectsArrayList.get(position).getIsActive().equals("1")) {

                    holder.rl_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, Tests_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("id", subjectsArrayList.get(position).getSectionID());
                            intent.putExtra("tabid",tabid);
                            intent.putExtra("functionname","testSeries");
                            context.startActivity(intent);

                        }
                    });
                }

            }
        }
            else {

            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // lockedsubject is read at click time, after the name parsing below has set
                    // it. It stays null when the name has fewer than three parts, and then the
                    // click does nothing.
                    if ("0".equals(holder.lockedsubject)) {
                        Intent intent = new Intent(context, FilteredData_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("filtervalue", "All");
                        intent.putExtra("functionname", functionName);
                        intent.putExtra("id", subjectsArrayList.get(position).getSectionID());
                        context.startActivity(intent);
                    }

                }
            });


            }

            // This visibility step runs in every mode. On tab "2" an active item shows the
            // schedule panel and hides the lock icon, and its labels follow desc: "Attempt Test"
            // shows Attempt plus "Re-Schedule", "Attempt Now" shows Attempt plus "Schedule", and
            // any other text hides Attempt and keeps the layout's own schedule text.
            if (tabid.equals("2")){

                if (subjectsArrayList.get(position).getIsActive().equals("1")) {

                    holder.linr_schedule.setVisibility(View.VISIBLE);
                    holder.imageView3.setVisibility(View.GONE);

                        if (subjectsArrayList.get(position).getDesc().equals("Attempt Test"))
                        {
                            holder.tv_attempt.setVisibility(View.VISIBLE);
                            holder.tv_schedule.setVisibility(View.VISIBLE);
                            holder.tv_schedule.setText("Re-Schedule");
                        }
                        else if (subjectsArrayList.get(position).getDesc().equals("Attempt Now")){
                            holder.tv_attempt.setVisibility(View.VISIBLE);
                            holder.tv_schedule.setVisibility(View.VISIBLE);
                            holder.tv_schedule.setText("Schedule");
                        }
                        else {
                            holder.tv_attempt.setVisibility(View.GONE);
                            holder.tv_schedule.setVisibility(View.VISIBLE);

                        }
                }
                else {
                    holder.linr_schedule.setVisibility(View.GONE);
                    holder.imageView3.setVisibility(View.GONE);

                }

            }
            else {
                holder.linr_schedule.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.VISIBLE);
            }

        int pos = position % 2;
        // contains checks the literal text, but split takes a regex in which "." matches any
        // character. For "Anatomy.::.NEW.::.0" split gives ["Anatomy", "NEW", "0"]: the title is
        // "Anatomy", the new badge shows and the lock value is "0".
        if (subjectsArrayList.get(position).getSectionName().contains(".::.")) {
            String sections[] = subjectsArrayList.get(position).getSectionName().split(".::.");
            holder.textViewPackageName.setText(sections[0]);
            if (sections[1].equals("NEW") || sections[1].equals("1")) {
                holder.imageView_new.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_new.setVisibility(View.GONE);
            }
            if (sections.length > 2) {
                int index=2;
                // A "New" flag moves the lock value one slot right, to index 3, when a fourth
                // part exists. A flag of "1" keeps it at index 2.
                if (sections[1].equalsIgnoreCase("New") && sections.length > 3){
                    index=3;
                }
                // Only exactly "0" counts as unlocked and shows the chevron. Any other value, such
                // as "1", marks the row locked with the stop icon.
                if (sections[index].equals("0")) {
                    holder.lockedsubject = "0";
                    holder.imageView3.setImageResource(R.drawable.chevron_right);

                } else {
                    holder.lockedsubject = "1";
                    holder.imageView3.setImageResource(R.drawable.stop);

                }

            }
        } else {
            holder.textViewPackageName.setText(subjectsArrayList.get(position).getSectionName());
            holder.imageView_new.setVisibility(View.GONE);

        }

        holder.textViewPackageDiscription.setText(subjectsArrayList.get(position).getDesc());

        // The image loads only for a non-empty URL. Picasso shows pack_adapter_icon while loading
        // and on failure, and fit() scales the image to the view's size.
        if (!subjectsArrayList.get(position).getImage().isEmpty()) {
            Picasso.with(context).load(subjectsArrayList.get(position).getImage()).placeholder(R.drawable.pack_adapter_icon)
                    .fit().error(R.drawable.pack_adapter_icon).into(holder.imageView7);
        }

        return rowView;
    }
    public void setSchedule() {

        // On success the "html" value goes into the static WebViewSchedule.html before that
        // activity starts. A missing key throws, the exception is swallowed and nothing opens.
        // Errors are ignored.
        IResult ResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    WebViewSchedule.html=response.getString("html");
                    Intent intent = new Intent(context, WebViewSchedule.class);
                    intent.putExtra("full","1");
                    context.startActivity(intent);

                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley volley_get_cat = new HelperVolley(ResultCallback,context);
        try {
            // The parameters travel as one form-style string built from the email in
            // Most_RecentExam.user, the app name, the platform and the version. The Toast below
            // appears only when this call itself throws; a failed response goes to notifyError and
            // shows nothing.
            volley_get_cat.postDataVolleyParamsEncrypted("POSTCALL", "email=" + Most_RecentExam.user.getEmail() + "&appName="+ Constant.appName+"&platform=android&version=39", null, context,
                    "https://api.example/apis/v1/prepare/tests/subjectTestsSorting.php?");
        } catch (Exception e) {
            Toast.makeText(context, "Unable to schedule right now", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * One Holder is made per row. It groups the row's views and the parsed lock flag that the
     * row's click listener reads later.
     */
    public class Holder {
        TextView textViewPackageName, textViewPackageDiscription,imageView_new;
        ImageView imageView7, imageView3;
        LinearLayout linr_schedule;
        TextView tv_attempt,tv_schedule;
        RelativeLayout rl_main;
        String lockedsubject;
    }
}
