package com.obvelia.medical.obvelia.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter of the side panel (MainActivity's drawer) and of the More screen (Activity_more).
 * Row 0 is the profile header (name, image, PrepCash); the "tabs" entries follow, then the "list"
 * entries. A tap on an entry dispatches its function and url through Helper.nextIntent, like a
 * dashboard card; the function "logout" asks for confirmation and logs the user out.
 */
public class Drawer_Adapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    MyUserProfileMore more;
    Context context;
    /**
     * Set only when the adapter feeds MainActivity's drawer; null for Activity_more.
     */
    MainActivity mainActivity;
    ArrayList<MyUserProfileMoreData> items = new ArrayList<>();

    public Drawer_Adapter(MyUserProfileMore more, Context context, MainActivity mainActivity) {
        this.more = more;
        this.context = context;
        this.mainActivity = mainActivity;
        if (more != null) {
            if (more.getMyUserProfileMoreDataArrayListTabs() != null) {
                items.addAll(more.getMyUserProfileMoreDataArrayListTabs());
            }
            if (more.getMyUserProfileMoreDataArrayListList() != null) {
                items.addAll(more.getMyUserProfileMoreDataArrayListList());
            }
        }
    }

    @Override
    public int getCount() {
        // No profile means nothing to show, not even the header.
        if (more == null) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return more;
        }
        return items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (getItemViewType(position) == TYPE_HEADER) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.drawer_adapter_header, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.drawer_user_name);
            TextView prepcash = (TextView) convertView.findViewById(R.id.drawer_user_prepcash);
            ImageView image = (ImageView) convertView.findViewById(R.id.drawer_user_image);
            name.setText(more.getMyName());
            prepcash.setText("PrepCash: " + more.getPrecash());
            try {
                Picasso.with(parent.getContext()).load(more.getMyImage()).placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher).into(image);
            } catch (Exception e) {
                // An empty or malformed image url leaves the placeholder.
                image.setImageResource(R.drawable.ic_launcher);
            }
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drawer_adapter, parent, false);
        }
        final MyUserProfileMoreData data = items.get(position - 1);
        TextView mainText = (TextView) convertView.findViewById(R.id.drawer_main_text);
        TextView subText = (TextView) convertView.findViewById(R.id.drawer_sub_text);
        TextView iconFont = (TextView) convertView.findViewById(R.id.drawer_icon_font);
        ImageView icon = (ImageView) convertView.findViewById(R.id.drawer_icon);

        mainText.setText(data.getMainText());
        if (data.getSubText() == null || data.getSubText().isEmpty()) {
            subText.setVisibility(View.GONE);
        } else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(data.getSubText());
        }

        // Same rule as the dashboard cells: a ".png" value is an image url, anything else is a
        // Font Awesome code point in hex.
        String image = "" + data.getImage();
        try {
            if (image.contains(".png")) {
                iconFont.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                Picasso.with(parent.getContext()).load(image).into(icon);
            } else {
                icon.setVisibility(View.GONE);
                iconFont.setVisibility(View.VISIBLE);
                iconFont.setText(new String(Character.toChars(Integer.parseInt(image, 16))));
                iconFont.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fontawesome-webfont.ttf"));
            }
        } catch (Exception e) {
            iconFont.setText("");
        }
        try {
            iconFont.setTextColor(Color.parseColor(data.getColor()));
        } catch (Exception e) {
            // No or malformed colour keeps the layout's colour.
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(data);
            }
        });
        return convertView;
    }

    /**
     * Opens what the entry's function names. MainActivity passes its application context, so the
     * activity itself is used to start screens when it is known.
     */
    void onItemClick(MyUserProfileMoreData data) {
        String function = data.getFunction();
        if (function == null) {
            return;
        }
        if (mainActivity != null && MainActivity.Drawer != null) {
            MainActivity.Drawer.closeDrawers();
        }
        if (function.equals("logout")) {
            if (mainActivity != null) {
                mainActivity.logoutuser();
            } else {
                confirmLogout();
            }
            return;
        }
        Context start = mainActivity != null ? mainActivity : context;
        int outSide = (start instanceof Activity) ? 0 : 1;
        Helper helper = new Helper();
        helper.nextIntent(function, start, data.getUrl(), outSide);
    }

    /**
     * Logout from the More screen: the same confirmation as MainActivity.logoutuser, then
     * Helper.logout, which clears local data only after the server accepts the logout.
     */
    void confirmLogout() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.logout_popup);
            TextView cancel = (TextView) dialog.findViewById(R.id.text3);
            TextView logout = (TextView) dialog.findViewById(R.id.text4);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Helper helper = new Helper();
                    helper.context = context;
                    helper.logout();
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }
}
