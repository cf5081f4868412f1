/*
 * Renders the package catalogue with one row per Packages entry: name, description, price text
 * built from validity plus amount, and a discount badge. The static functionName on the packages
 * screen switches between the normal mode (image shown, buy-now hidden) and "renewpackage" mode.
 * Renew mode shows a buy-now label and moves the parenthesised tail of the name and amount into
 * separate offer labels. An amount holding the ".::." separator carries both an actual price and
 * an offer price.
 */
package com.obvelia.medical.obvelia.packages.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

public class Package_List_Adapter extends BaseAdapter {
    /**
     * May be null; getCount then returns 0, so getView is never asked for a row.
     */
    ArrayList<Packages> packagesArrayList;
    Context context;

    public Package_List_Adapter(ArrayList<Packages> packages) {
        this.packagesArrayList = packages;
    }

    @Override
    public int getCount() {
        if (packagesArrayList != null)
            return packagesArrayList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertview = convertView;
        // A new row is inflated on every call and convertView is ignored, so each row starts from
        // the layout's default visibilities.
        LayoutInflater layoutInflater = (LayoutInflater) (context = parent.getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertview = layoutInflater.inflate(R.layout.package_show_adapter, parent, false);
        Holder holder = new Holder();
        holder.textViewPackageName = (TextView) convertview.findViewById(R.id.package_list_textView2);
        holder.textViewPackageDiscription = (TextView) convertview.findViewById(R.id.package_list_textView3);
        holder.actual_price = (TextView) convertview.findViewById(R.id.package_actual_price_txt);
        holder.imageView3 = (ImageView)convertview.findViewById(R.id.imageView3);
        holder.reducted_price = (TextView) convertview.findViewById(R.id.package_gross_price_txt);
        holder.textView = (TextView)convertview.findViewById(R.id.text);
        holder.price_offer = (TextView)convertview.findViewById(R.id.price_offer);
        holder.name_offer = (TextView)convertview.findViewById(R.id.name_offer);

        holder.buy_now = (TextView)convertview.findViewById(R.id.buy_now);
        holder.cashBaack = (TextView)convertview.findViewById(R.id.package_cashback);
        holder.package_dscount_price_txt = (TextView)convertview.findViewById(R.id.package_dscount_price_txt);
        holder.rltop  = (RelativeLayout)convertview.findViewById(R.id.rltop);

        // Only even positions (0, 2, 4…) look up the circle and give it the dark-green background.
        // Odd rows keep the layout default, and holder.circle stays null for them.
        if(position%2==0){
            holder.circle = (TextView) convertview.findViewById(R.id.package_show_adapter_circle);
            holder.circle.setBackgroundResource(R.drawable.butdarkgreen);
        }

        holder.textView.setVisibility(View.GONE);

        holder.textViewPackageName.setText(packagesArrayList.get(position).getName());
        holder.textViewPackageDiscription.setText(packagesArrayList.get(position).getDiscription());
        // For an amount "a.::.b", the actual price shows validity+"a" and the discounted price
        // shows validity+"b". Both are parsed as HTML.
        if(packagesArrayList.get(position).getAmount().contains(".::.")){
            String[] strings = packagesArrayList.get(position).getAmount().split(".::.");
            String actualPrice = strings[0];
            String offerPrice = strings[1];
            holder.actual_price.setText(Html.fromHtml(packagesArrayList.get(position).getValidity()+actualPrice));
            holder.package_dscount_price_txt.setText(Html.fromHtml(packagesArrayList.get(position).getValidity()+offerPrice));
        }else {
            // Without the separator, only the actual price is set and the discounted price keeps
            // its layout text.
            holder.actual_price.setText(Html.fromHtml(packagesArrayList.get(position).getValidity()+packagesArrayList.get(position).getAmount()));
        }


        // A discount of exactly "0" hides the cashback badge and the discounted price, even when
        // the amount carried an offer price.
        if(packagesArrayList.get(position).getDiscount().equals("0")){
            holder.cashBaack.setVisibility(View.GONE);
            holder.package_dscount_price_txt.setVisibility(View.GONE);
        } else {
            holder.cashBaack.setVisibility(View.VISIBLE);
            // Ids "5" and "6" show the discount as a rupee amount, so "200" becomes "Rs.200 OFF".
            // Other ids show a percentage, so "10" becomes "10% OFF".
            if(packagesArrayList.get(position).getId().equalsIgnoreCase("5")||packagesArrayList.get(position).getId().equalsIgnoreCase("6")) {
                holder.cashBaack.setText("Rs."+packagesArrayList.get(position).getDiscount()+ " OFF");
            }else{
                holder.cashBaack.setText(packagesArrayList.get(position).getDiscount()+ "% OFF");
            }

        }
        // Both offer labels start hidden; only renew mode can reveal them.
        holder.name_offer.setVisibility(View.GONE);
        holder.price_offer.setVisibility(View.GONE);
        // functionName is a static on the packages screen and must be non-null here.
        if(com.obvelia.medical.obvelia.packages.Packages.functionName.equals("renewpackage")){
            holder.imageView3.setVisibility(View.GONE);
            holder.buy_now.setVisibility(View.VISIBLE);
            String name = packagesArrayList.get(position).getName();
            String amount= packagesArrayList.get(position).getAmount();
            // For an amount "999 (save 100)", actual_price becomes "999 " and price_offer becomes
            // "(save 100)". Only the first two pieces are used. This plain text replaces the HTML
            // price set above, without the validity prefix.
            if(amount.contains("(")){
                String [] imageActualprice = amount.split("\\(");
                holder.actual_price.setText(imageActualprice[0]);
                holder.price_offer.setText("("+imageActualprice[1]);
                holder.price_offer.setVisibility(View.VISIBLE);
            }
            // The same split applied to the name: the text before the first "(" stays as the name,
            // and the rest goes to name_offer.
            if(name.contains("(")){
                String [] namePackage = name.split("\\(");
                holder.textViewPackageName.setText(namePackage[0]);
                holder.name_offer.setText("("+namePackage[1]);
                holder.name_offer.setVisibility(View.VISIBLE);
            }
        }else  {
            holder.imageView3.setVisibility(View.VISIBLE);
            holder.buy_now.setVisibility(View.GONE);
        }

        return convertview;
    }

    /**
     * Per-row view references, built on each getView call and not attached to the row.
     */
    public class Holder {
        TextView circle,price_offer,name_offer;
        TextView textViewPackageName;
        TextView textViewPackageDiscription;
        TextView actual_price ,textView;
        TextView reducted_price,buy_now,cashBaack,package_dscount_price_txt;
        RelativeLayout rltop;
        ImageView imageView3;
    }

}
