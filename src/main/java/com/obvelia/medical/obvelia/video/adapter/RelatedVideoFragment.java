/*
 * Lists related videos from a shared static map in a vertical RecyclerView and shows an autoplay
 * switch. The switch's state is kept in the "nursing" preferences under Constant.autoPlayOn:
 * stored 1 or 2 shows it on, 0 shows it off, and toggling writes 1 or 0. When the map is null or
 * empty, neither the list nor the switch is set up.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.RelatedVideos;
import com.obvelia.medical.obvelia.prepare.adapter.VideoRelatedVideosAdapter;

import java.util.TreeMap;

public class RelatedVideoFragment extends Fragment{
   /**
    * This map is static, so it is shared by every instance and filled outside this class. The
    * adapter receives the map itself, keyed by integer.
    */
   public static TreeMap<Integer, RelatedVideos> relatedVideosTreeMap;
    @BindView(R.id.video_related_recycler_view)
    RecyclerView relatedRecyclerView;
    @BindView(R.id.switch_toggle)
    Switch aSwitch;
    Unbinder unbinder=null;
    VideoActivity videoActivity;
    SharedPreferences sharedPreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.video_related,container,false);
        unbinder= ButterKnife.bind(this,v);
        if(relatedVideosTreeMap!=null&&relatedVideosTreeMap.size()>0)
        {
            sharedPreferences=this.getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            // 2 is the default when nothing is stored yet, so autoplay shows as on until the user
            // turns it off.
            int autoplay=sharedPreferences.getInt(Constant.autoPlayOn,2);
            if(autoplay==2)
            {
                // If this call changes the switch's state, the bound listener runs toggle, which
                // writes 1 back. sharedPreferences is assigned above, so that write can succeed.
                aSwitch.setChecked(true);
            }else if(autoplay==1)
            {
                aSwitch.setChecked(true);
            }else
            {
                aSwitch.setChecked(false);
            }
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            VideoRelatedVideosAdapter videoRelatedVideosAdapter=new VideoRelatedVideosAdapter(getContext(),relatedVideosTreeMap,videoActivity);
            relatedRecyclerView.setHasFixedSize(true);
            relatedRecyclerView.setNestedScrollingEnabled(false);
            relatedRecyclerView.setLayoutManager(mLayoutManager);
            relatedRecyclerView.setAdapter(videoRelatedVideosAdapter);
        }
        return v;

    }
    /**
     * Writes 1 when checked and 0 when not, with commit saving synchronously. If the map was
     * empty, sharedPreferences is still null; the resulting exception is caught and nothing is
     * saved.
     */
    @OnCheckedChanged(R.id.switch_toggle)
    public void toggle() {try {
        if (aSwitch.isChecked()) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Constant.autoPlayOn, 1);
            editor.commit();
        } else {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Constant.autoPlayOn, 0);
            editor.commit();
        }

    }catch (Exception e){

    }}
}
