package com.obvelia.medical.obvelia.doubts.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsSecondFragment;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the user's doubts plus one trailing footer row holding a progress bar, shown while more
 * pages are expected. A tap opens that doubt in DoubtsSecondFragment, which can step through the
 * whole list.
 */
public class BookMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Total number of doubts the server reported. DoubtsFirstFragment sets it from each reply and
     * resets it to 0 on the last page.
     */
    public static int count;

    ArrayList<DoubtInformation> doubtInformations;
    User user;
    FragmentManager fragmentManager;
    /**
     * Doubts already in the list, keyed by id, so a page that is added twice shows each doubt once.
     */
    HashMap<Integer, DoubtInformation> shownDoubts;
    /**
     * 1 keeps the footer spinner showing; addAll(null) sets it to 0.
     */
    int showProgress = 1;

    public BookMarkAdapter(ArrayList<DoubtInformation> doubtInformations, User user, FragmentManager fragmentManager, HashMap<Integer, DoubtInformation> shownDoubts) {
        this.doubtInformations = doubtInformations;
        this.user = user;
        this.fragmentManager = fragmentManager;
        this.shownDoubts = shownDoubts != null ? shownDoubts : new HashMap<Integer, DoubtInformation>();
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView doubtText;
        TextView sectionName;
        int position;

        public GenericViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            doubtText = (TextView) itemView.findViewById(R.id.text);
            sectionName = (TextView) itemView.findViewById(R.id.text1);
            // The bookmark row layout is shared with the bookmarks list; its bookmark and video
            // icons have no meaning for a doubt.
            itemView.findViewById(R.id.icon).setVisibility(View.GONE);
            itemView.findViewById(R.id.video_img_txt).setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DoubtsSecondFragment doubtsSecondFragment = new DoubtsSecondFragment();
                        doubtsSecondFragment.doubtInformations = doubtInformations;
                        doubtsSecondFragment.position = position;
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.bookMarked_framelayout, doubtsSecondFragment, doubtsSecondFragment.getClass().getName());
                        // Back returns to the list.
                        ft.addToBackStack(null);
                        ft.commit();
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    public class Footer extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public Footer(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar_footer, parent, false);
            return new Footer(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_adapter_layout, parent, false);
        return new GenericViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof GenericViewHolder) {
                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                DoubtInformation doubtInformation = doubtInformations.get(position);
                genericViewHolder.position = position;
                genericViewHolder.number.setText(String.valueOf(position + 1));
                genericViewHolder.doubtText.setText(Html.fromHtml(("" + doubtInformation.getDoubt()).trim()));
                String section = "" + doubtInformation.getSectionName();
                if (doubtInformation.getDoubtDate() != null && !doubtInformation.getDoubtDate().isEmpty()) {
                    section = section + "  |  " + doubtInformation.getDoubtDate();
                }
                genericViewHolder.sectionName.setText(section);
            } else {
                Footer footer = (Footer) holder;
                if (showProgress == 1 && doubtInformations.size() < count) {
                    footer.progressBar.setVisibility(View.VISIBLE);
                } else {
                    footer.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return doubtInformations.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= doubtInformations.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Appends a page without notifying; the caller must. A null page appends nothing and turns the
     * footer spinner off.
     */
    public void addAll(ArrayList<DoubtInformation> informations) {
        if (informations != null) {
            for (DoubtInformation information : informations) {
                if (!shownDoubts.containsKey(information.getId())) {
                    shownDoubts.put(information.getId(), information);
                    doubtInformations.add(information);
                }
            }
        } else {
            showProgress = 0;
        }
    }
}
