package com.obvelia.medical.obvelia.srp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Spinner adapter. Row 0 is a header with a local location icon. Each row from 1 on shows the city
 * image at index i-1 and the name at index i.
 */
public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> citiesImage;
    ArrayList<String> citiesName;

    LayoutInflater inflter;

    public CustomAdapter(Context applicationContext, ArrayList<String> citiesImage, ArrayList<String> citiesName) {
        this.context = applicationContext;
        this.citiesImage = citiesImage;
        this.citiesName = citiesName;
        inflter = (LayoutInflater.from(applicationContext));
    }

    // position 0 is a header row without a city image
    @Override
    public int getCount() {
        // Example: 3 images give 4 rows. citiesName must then hold 4 entries, with the header's
        // name at index 0, or citiesName.get(i) throws.
        return citiesImage.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Every row reports a null item and id 0, so callers must work from the selected position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view that is passed in.
        view = inflter.inflate(R.layout.custom_spinner_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.city_image);
        TextView textView = (TextView) view.findViewById(R.id.city_name_txt);
        LinearLayout linearLayout = view.findViewById(R.id.linear);
        textView.setText(citiesName.get(i));


        // The header keeps the layout's default text colour. Any failure here is swallowed and the
        // row is still returned.
        if (i == 0) {
            try {
                imageView.setImageResource(R.drawable.loc);
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }catch (Exception e){

            }
        } else {
            try {
                // The i-1 offset maps row 1 to image 0. Load errors show the fallback drawable,
                // and other exceptions are swallowed.
                Picasso.with(view.getContext()).load(citiesImage.get(i-1))
                        .placeholder(R.drawable.nursingnext) //this is optional the image to display while the url image is downloading
                        .fit()
                        .error(R.drawable.nursingnext)         //this is also optional if some error has occurred in downloading the image this image would be displayed
                        .into(imageView);
                // The closed spinner shows white text. The dropdown rows below use black instead.
                textView.setTextColor(context.getResources().getColor(R.color.white));
            }catch (Exception e){
            }
        }
        return view;
    }

    @Override
    public View getDropDownView(final int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.custom_spinner_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.city_image);
        TextView textView = (TextView) view.findViewById(R.id.city_name_txt);
        LinearLayout linearLayout = view.findViewById(R.id.linear);
        textView.setText(citiesName.get(i));

        if (i == 0) {
            try {
                imageView.setImageResource(R.drawable.loc);
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }catch (Exception e){

            }
        } else {
            try {
                Picasso.with(view.getContext()).load(citiesImage.get(i-1))
                        .placeholder(R.drawable.nursingnext) //this is optional the image to display while the url image is downloading
                        .fit()
                        .error(R.drawable.nursingnext)         //this is also optional if some error has occurred in downloading the image this image would be displayed
                        .into(imageView);
                // Dropdown rows use black text, while the closed spinner uses white.
                textView.setTextColor(context.getResources().getColor(R.color.black));
            }catch (Exception e){
            }
        }
        return view;
    }
}
