/*
 * Binds the items of one order inside an order card, one row per item with its first image, its
 * title and its delivery status. OrderCartAdapter creates one instance for each order it binds and
 * passes in that order's item list.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.CartItemsEcomOrder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderCartAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Used as given, and the row count is its size.
     */
    ArrayList<CartItemsEcomOrder> cartItemsEcomOrders;
    FragmentManager fragmentManager;

    public OrderCartAdapter1(Context context, ArrayList<CartItemsEcomOrder> cartItemsEcomOrders, FragmentManager fragmentManager) {

     this.context = context;
     this.cartItemsEcomOrders = cartItemsEcomOrders;
     this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Every row uses the same layout, whatever viewType is.
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_order_recycler_bottom, parent, false);
            return new GenericViewHolder(view1);
    }

    private CartItemsEcomOrder getItem(int position) {
        return cartItemsEcomOrders.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Exceptions while binding are caught, so one bad item leaves its own row partly filled
        // and the rest of the list still draws.
        try {

            final CartItemsEcomOrder currentItem = getItem(position);
            GenericViewHolder genericViewHolder = ((GenericViewHolder)holder);
            // Only the first image is loaded. An empty or null image list leaves the row without an image.
            if (currentItem.getImages() != null && !currentItem.getImages().isEmpty()) {
                Picasso.with(context).load(currentItem.getImages().get(0)).into(genericViewHolder.imageView);
            } else {
                // Cancelling any pending load and clearing the drawable keeps a recycled row from
                // showing an earlier item's image, or from receiving it late from an old request.
                Picasso.with(context).cancelRequest(genericViewHolder.imageView);
                genericViewHolder.imageView.setImageDrawable(null);
            }
            // Title and status are set on every bind, so a recycled row always shows its own
            // item's values.
            genericViewHolder.status.setText(currentItem.getDeliveryStatus());
            genericViewHolder.bookName.setText(currentItem.getBookTitle());

            Typeface GothicFont = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
            genericViewHolder.status.setTypeface(GothicFont);
            genericViewHolder.bookName.setTypeface(GothicFont);

        }catch (Exception e){}

    }

    @Override
    public int getItemCount() {
        return cartItemsEcomOrders.size();
    }

    /**
     * Its views are looked up once per holder.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView bookName;
        TextView status;
        ImageView cancel;

        public GenericViewHolder(View convertView) {
            super(convertView);
            imageView = (ImageView) convertView.findViewById(R.id.imageView);
            bookName = (TextView) convertView.findViewById(R.id.bookname);
            status = (TextView) convertView.findViewById(R.id.status);
        }
    }

}
