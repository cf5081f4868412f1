package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.model.AddToCart;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lines of the cart: image, title, author, price and quantity of each book, with Remove. A tap
 * on a line opens the book.
 */
public class ViewCartAdapter extends RecyclerView.Adapter<ViewCartAdapter.ViewHolder> {
    Context context;
    ArrayList<AddToCart> addToCarts;
    FragmentManager fragmentManager;
    private final Gson gson = new Gson();

    public ViewCartAdapter(Context context, ArrayList<AddToCart> addToCarts, FragmentManager fragmentManager) {
        this.context = context;
        this.addToCarts = addToCarts;
        this.fragmentManager = fragmentManager;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView author;
        TextView price;
        TextView quantity;
        TextView remove;

        public ViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.view_cart_item_image);
            title = (TextView) v.findViewById(R.id.view_cart_item_title);
            author = (TextView) v.findViewById(R.id.view_cart_item_author);
            price = (TextView) v.findViewById(R.id.view_cart_item_price);
            quantity = (TextView) v.findViewById(R.id.view_cart_item_quantity);
            remove = (TextView) v.findViewById(R.id.view_cart_item_remove);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecom_view_cart_item, parent, false);
        return new ViewHolder(v);
    }

    private static String text(JsonObject fields, String name) {
        JsonElement element = fields.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // AddToCart has no getters; its values are read from its fields.
        JsonObject cart = gson.toJsonTree(addToCarts.get(position)).getAsJsonObject();
        final String cartId = text(cart, "id");
        final String bookId = text(cart, "book_id");
        holder.title.setText(text(cart, "bookTitle"));
        holder.author.setText(text(cart, "author_name"));
        holder.price.setText("Rs." + text(cart, "pay_amount"));
        holder.quantity.setText("Qty: " + text(cart, "book_quantity"));
        JsonElement images = cart.get("images");
        if (images != null && images.isJsonArray() && ((JsonArray) images).size() > 0) {
            try {
                Picasso.with(context).load(((JsonArray) images).get(0).getAsString()).into(holder.image);
            } catch (Exception e) {
            }
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EcomHelper().removeFromCart(cartId, bookId, context, fragmentManager);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aes = context.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
                new EcomHelper().getBookDiscriptionThroughApi(bookId, context, 0, fragmentManager, new DatabaseHandler(context), aes, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addToCarts.size();
    }
}
