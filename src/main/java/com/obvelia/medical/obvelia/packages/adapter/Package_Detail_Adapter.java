/*
 * Shows one package as a list: row 0 is a header card with name, description, price and discount,
 * and each later row is an HTML section drawn in a WebView. The section strings come from the
 * static stringArrayList, which must be assigned before the adapter is attached to a list, because
 * getCount reads it on every call. Each getView inflates a fresh layout, fills a HeaderHolder, and
 * then shows or hides the header and WebView parts by position. Header texts are filled on every
 * row, including rows where the header is hidden.
 */
package com.obvelia.medical.obvelia.packages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

public class Package_Detail_Adapter extends BaseAdapter {

    /**
     * Shared by all instances. Package_Detail_Fragment fills it with the non-empty detail sections
     * before it creates the adapter. Row n (n ≥ 1) shows element n-1.
     */
    public static ArrayList<String> stringArrayList;
    /**
     * The package whose name, description, discount, code and id fill the header texts.
     */
    Packages packages;
    /**
     * Assigned from the parent in getView so the font asset can be loaded later in the same call.
     */
    Context context;

    public Package_Detail_Adapter(Packages packages) {
        this.packages = packages;
    }

    @Override
    public int getCount() {
        // first row is the package header, the rest are detail sections
        return stringArrayList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Returns no data; callers work only from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View convertview = convertView;
        // Every call inflates a new view and ignores convertView, so no recycled row can carry
        // visibility or strike-through flags over from another position.
        LayoutInflater layoutInflater = (LayoutInflater) (context = parent.getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertview = layoutInflater.inflate(R.layout.package_detail_header, parent, false);
        HeaderHolder holder = new HeaderHolder();
        holder.packageName = (TextView) convertview.findViewById(R.id.packagename_txt);
        holder.packageDiscription = (TextView) convertview.findViewById(R.id.package_description_txt);
        holder.packageAmount = (TextView) convertview.findViewById(R.id.package_amount_txt);
        holder.discount = (TextView) convertview.findViewById(R.id.package_discount_text);
        holder.useCode = (TextView) convertview.findViewById(R.id.use_code);
        holder.code = (TextView) convertview.findViewById(R.id.discountcode);
        holder.linearLayout = (RelativeLayout) convertview.findViewById(R.id.package_detail_discount_layout);
        holder.afterDiscount = (TextView) convertview.findViewById(R.id.package_detail_after_discount);
        holder.rl_head = (RelativeLayout) convertview.findViewById(R.id.rl_head);
        holder.package_detail_discount_layout = (RelativeLayout) convertview.findViewById(R.id.package_detail_discount_layout);
        holder.webView = (WebView) convertview.findViewById(R.id.webView);


        // Example with three sections: getCount is 4, and position 2 hides the header and loads
        // section index 1.
        if (position != 0) {
            holder.rl_head.setVisibility(View.GONE);
            holder.package_detail_discount_layout.setVisibility(View.GONE);
            holder.webView.setVisibility(View.VISIBLE);
            String detail = stringArrayList.get(position-1);
            // An empty section leaves the WebView blank.
            if(!detail.equals("")) {
                // The section string is loaded as UTF-8 HTML with no base URL.
                holder.webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
            }
        } else {
            holder.rl_head.setVisibility(View.VISIBLE);
            holder.package_detail_discount_layout.setVisibility(View.VISIBLE);
            holder.webView.setVisibility(View.GONE);
        }
        holder.packageName.setText(packages.getName());
        holder.packageDiscription.setText(packages.getDiscription());

        // The discount is compared as text. A value such as "15" shows "15% OFF" and strikes
        // through the amount. Exactly "0" instead hides the discount block.
        if(!packages.getDiscount().equals("0")) {
            holder.discount.setText(packages.getDiscount()+"% OFF");
            holder.packageAmount.setPaintFlags(holder.packageAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            HelperUtil helperUtil = new HelperUtil();
        } else {
            // linearLayout is looked up by the same id as package_detail_discount_layout, so a "0"
            // discount hides that block even on the header row made visible above.
            holder.linearLayout.setVisibility(View.GONE);
            holder.afterDiscount.setVisibility(View.GONE);
        }
        holder.code.setText(packages.getDiscountCode());
        // Ids "5" and "6" override the discount with fixed rupee texts, strike through the first
        // one, hide the use-code label and replace the code text. This runs after the code text is
        // set, so it wins.
        if(packages.getId().equalsIgnoreCase("5")){
            holder.discount.setText("Rs.1499");
            holder.discount.setPaintFlags(holder.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.useCode.setVisibility(View.GONE);
            holder.code.setText("Rs.1299");
        }else if(packages.getId().equalsIgnoreCase("6")){
            holder.discount.setText("Rs.699");
            holder.discount.setPaintFlags(holder.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.useCode.setVisibility(View.GONE);
            holder.code.setText("Rs.599");
        }

        // A missing or unreadable font asset is ignored, and the texts keep the layout's typeface.
        try {
            Typeface ubuntuRegular = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
            holder.packageName.setTypeface(ubuntuRegular);
            holder.packageDiscription.setTypeface(ubuntuRegular);
            holder.packageAmount.setTypeface(ubuntuRegular);
            holder.discount.setTypeface(ubuntuRegular);
            holder.afterDiscount.setTypeface(ubuntuRegular);
            holder.code.setTypeface(ubuntuRegular);
        }catch (Exception e){

        }
        return convertview;
    }

    class  Holder {
        public WebView header1;
        public LinearLayout cardView;
        public TextView detail;


    }
    /**
     * Per-row view references, created fresh in each getView and not stored on the view.
     */
    class HeaderHolder {

        RelativeLayout rl_head;
        TextView packageName;
        TextView packageDiscription;
        TextView packageAmount;
        TextView discount;
        TextView code;
        RelativeLayout linearLayout;
        TextView afterDiscount;
        RelativeLayout package_detail_discount_layout;
        TextView useCode ;
        WebView webView;
    }
}
