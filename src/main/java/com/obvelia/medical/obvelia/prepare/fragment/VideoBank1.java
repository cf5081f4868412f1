/*
 * Renders grouped course entries from the shared static map hashMaps, either as a scrolling list
 * through MCQRecycler or, when the map holds exactly one group with one offline entry, as a single
 * detail card. onCreateView inflates the layout, lets ButterKnife wire the views and click
 * handlers, loads the current user with the stored AESKey preference, and then calls checkData,
 * which depends on those bound views. Each of the three toggle methods flips its panel between
 * visible and gone on every click. filter fills a caller-supplied dialog with one row per group
 * and shows it.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecycler;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoBank1 extends Fragment{
    public RecyclerView recyclerViewMain;
    DatabaseHandler databaseHandler;
    User user;
    public  static int flag=0;
    /**
     * Shared by every instance. This class only reads it, so it must be filled before onCreateView
     * runs or nothing is drawn. Iteration follows insertion order, which fixes the row order both
     * in the list and in the filter dialog.
     */
    public  static LinkedHashMap<String,ArrayList<McqTabValues>> hashMaps=null;
    TextView text2;
    TextView text3;
    TextView name;
    SharedPreferences sharedPreferences;
    public static int outside=0;
    LinearLayout singleLinearLayout;
    RelativeLayout filter;
    CircleImageView imageView;
    Context context;
    public static SwipeRefreshLayout swipeRefreshLayout;
    int visible=0;
    LinearLayout question_layput;
    LinearLayout qbank_option;
    LinearLayout video_layout;
    LinearLayout video_option;
    TextView video_image_text;
    TextView list_expand_text;

    TextView all_video;
    TextView completed_video;
    TextView paused_video;
    TextView unattempted_video;

    TextView questions_img_text;
    TextView q_bank_list_expand;

    TextView all_question;
    TextView complted_question;
    TextView paused_question;
    TextView unattemptedquestin;

    MCQRecycler mcqRecycler;
    Prepare_Second_Page_Fragment prepareSecondPageFragment;
    String aes;
    Unbinder unbinder = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.prepare_dashboard_fragment,container,false);
        // Binding must come before checkData because every view field it touches is assigned by
        // the binder; calling checkData first would reach null views.
        unbinder = ButterKnife.bind(this,v);
        Constant.outside=1;
        databaseHandler=new DatabaseHandler(getContext());
        DataHandlerUser dataHandlerUser=new DataHandlerUser();
        sharedPreferences=getContext().getSharedPreferences("nursing",Context.MODE_PRIVATE);
        // A missing key gives an empty string, which is passed to getUser unchanged.
        aes=sharedPreferences.getString("AESKey","");
        user=dataHandlerUser.getUser(databaseHandler,aes);
        checkData();
        return v;
    }

    /**
     * Wired by the binder to the filter button; two clicks restore the panel's first state.
     */
    public void filter_button(){
        if(filter.getVisibility()==View.VISIBLE){
            filter.setVisibility(View.GONE);
        }else{
            filter.setVisibility(View.VISIBLE);
        }
    }

    public void onVideoClick(){
        if(video_option.getVisibility()==View.VISIBLE){
            video_option.setVisibility(View.GONE);
        }else{
            video_option.setVisibility(View.VISIBLE);
        }
    }
    public void onquestionClick(){
        if(qbank_option.getVisibility()==View.VISIBLE){
            qbank_option.setVisibility(View.GONE);
        }else{
            qbank_option.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when hashMaps is null or empty, so in that case the dialog is never shown. Each
     * row label joins a key and its list size; for example, key "Cardio" with 3 entries gives
     * "Cardio.::.3 Modules". The dialog's content must already hold R.id.recycler_view, because
     * findViewById is called on it.
     */
    public void filter(Dialog dialog){
        if(hashMaps!=null && hashMaps.size()>0){
            ArrayList<String> arrayList=new ArrayList<>();
            for (Map.Entry<String,ArrayList<McqTabValues>> x:hashMaps.entrySet()
            ) {
                arrayList.add(x.getKey()+".::."+x.getValue().size()+" Modules");
            }

            McqVideoSmothScrollAdapter mcqVideoSmothScrollAdapter=new McqVideoSmothScrollAdapter(arrayList,getContext(),null,dialog,null,2,null,this);
            ListView recyclerView=(ListView)dialog.findViewById(R.id.recycler_view);
            recyclerView.setAdapter(mcqVideoSmothScrollAdapter);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims whatever lies behind the dialog by 60 percent.
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }

    /**
     * Picks one of the two layouts; with a null or empty map it changes neither.
     */
    public void checkData(){
        String data="";
        int singel=0;
        if(hashMaps !=null && hashMaps.size()>0 ){
            // a single group holding one offline item is shown in the single-item layout
            if(hashMaps.size()==1){
                String s="";
                // With exactly one entry, this loop just captures its only key.
                for (Map.Entry<String, ArrayList<McqTabValues>> x:hashMaps.entrySet()
                ) {
                    s=x.getKey();
                }
                ArrayList<McqTabValues> a=hashMaps.get(s);
                // Example: {"Anatomy": [one item with isOnline 0]} gives the single card, while
                // the same item with isOnline 1, or a list of two items, falls through to the
                // list.
                if(a!=null && a.size()==1 && a.get(0).getIsOnline()==0){
                    singel=1;
                    data=a.get(0).getName();
                }

            }

            if(singel==0){
                mcqRecycler=new MCQRecycler(getContext(),hashMaps,getFragmentManager(),1,user,2,filter,null);

                RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
                recyclerViewMain.setHasFixedSize(true);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(layoutManager);
                recyclerViewMain.setAdapter(mcqRecycler);
                // Restores the earlier scroll position only when both static flags mark a return
                // from video playback opened from this bank.
                if(Prepare_Second_Page_Fragment.refresh_from_video==1 && VideoActivity.fromvideobank==2){
                    recyclerViewMain.scrollToPosition(VideoActivity.outside_postion);
                }
            }else{
                singleLinearLayout.setVisibility(View.VISIBLE);
                recyclerViewMain.setVisibility(View.GONE);
                try{
                    // The stored name packs four parts: title, image URL, activation date and a
                    // last line of text. If there are fewer parts, the index error is caught;
                    // views set before the failure keep their new text and later ones stay
                    // unchanged.
                    String[] s=data.split(".::.");
                    name.setText(s[0]);
                    Picasso.with(getContext()).load(s[1])
                            .placeholder(R.drawable.ic_launcher)
                            .fit()
                            .error(R.drawable.ic_launcher)
                            .into(imageView);
                    text2.setText("Activation Date: "+s[2]);
                    text3.setText(s[3]);
                }catch (Exception e){

                }
            }
        }

    }

}
