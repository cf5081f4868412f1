/*
 * Shows one book's full details in a dialog and handles buying, cart, stock alerts, ratings,
 * reviews and sharing for it. Before the view is built, the static bookSearch must hold the book
 * and updateFragment must say what to do after layout, because onCreateView reads both at once.
 * onCreateView fills price, stock, metadata and rating views, then loads the first page of reviews
 * through getRating1. Each network action builds a form map, posts it with HelperVolley and
 * handles the reply in an IResult callback, showing and hiding the host's shared progressBarWait
 * spinner. The host's static Ecommerce.user is loaded from the local database on first need, and
 * the cart badge and cached category lists are updated after a cart change.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dialog fragment for a single book; it listens to its own ratingBarMain so the star picked by the
 * user is kept in ratingsNo for a later post.
 */
public class BookDiscriptionFragment extends DialogFragment implements RatingBar.OnRatingBarChangeListener {
    /**
     * updateFragment is read in onCreateView: 0 asks EcomHelper for fresh book details, and 1
     * scrolls to the user's rating card after layout; being static, it keeps its value across
     * instances.
     */
    public static int currentBookImageIndex, updateFragment;
    /**
     * The book on display, shared statically; nearly every method dereferences it, so it must be
     * set before the fragment is created, and add-to-cart and posting a review change its flags in
     * place.
     */
    public static BookSearch bookSearch;
    public ImageView imageView;
    RecyclerView mRecyclerView;
    LinearLayout book_discription_down_linear, book_discription_ratings_linear, comments, linearMain, linear1, ratingsLinear, book_ISBN10_layout, book_ISBN13_layout, book_publisher_layout, book_edition_layout, book_language_layout, relativeLayoutOne, relativeLayoutTwo, cardRating, linearcomments, card0;
    TextView bookTitle, bookAuthor, star1, star2, star3, star4, star5, extraInf, book_ISBN10_title, book_ISBN10_txt, book_ISBN13_title, book_ISBN13_txt, book_publisher_title, book_publisher_txt, book_edition_title, book_edition_txt, price_title, finalPrice, price, quantity, review_title, numberOfComments, author_txt, five_star_txt, four_star_txt, three_star_txt, two_star_txt, one_star_txt, ratings, downRatingAverage, downRatingNumber, cashBack, textView4, textView6, shareIcon, author_title, rate_title, features_title, addToCart, commmentIcon, buyNow, showMoreReviews, review, book_language_title, book_language_txt, icon_user, icon_user1, star, ratingsNumber, wishList, stock, rupee, rupee1, star6, submit, rate, post, book_notify_me, rateThisProduct;
    ImageView share;
    /**
     * maxSize ends as the last image index (size minus one, so -1 with no images); ratingsNo
     * starts at 10 as the "nothing picked yet" marker that submit tests, and is overwritten by
     * onRatingChanged with a value from the bar.
     */
    int maxSize = 0, ratingsNo = 10;
    /**
     * Book image URLs keyed by their position in bookSearch.getImages(), filled in onCreateView;
     * key 0 is the image shown on top.
     */
    HashMap<Integer, String> hashMap;
    CardView rateandreview, userRating;
    EditText editText1;
    DatabaseHandler databaseHandler;
    /**
     * Key read from shared preferences and passed to DataHandlerUser.getUser and
     * getBookDiscriptionThroughApi to read local user and book data.
     */
    String aes;
    SharedPreferences sharedPreferences;
    EcomHelper ecomHelper;
    NetworkConnection nw;
    ImageView recyclerViewMain, notify_me_img;
    Typeface font1;
    ProgressBar bar1, bar2, bar3, bar4, bar5;
    Unbinder unbinder;
    ParallaxScrollView scrollView;
    ArrayList<ReviewBook> reviewBooks;
    RatingBar ratingBarMain;
    /**
     * counterMain counts review-page replies received and is sent as the page counter for the next
     * "show more" request; submitReview is set to 1 when a review is posted.
     */
    int submitReview = 0, counterMain = 0;
    /**
     * Every review added to the list so far, in display order; its size is compared with the
     * book's total to decide whether "show more" stays visible.
     */
    ArrayList<ReviewBook> reviewMainBooks = new ArrayList<>();
    /**
     * True while the dialog is on screen; the show overrides use it to stop a second show, and
     * every dismiss path clears it.
     */
    private boolean shown;

    public BookDiscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and binds its views to this fragment's fields with ButterKnife;
        // every later step depends on these fields being bound.
        View v = inflater.inflate(R.layout.book_discription, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Applies the Gothic asset font to the text views; an exception from a missing asset or an
        // unbound view skips every setTypeface call after it but not the rest of setup.
        try {
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            price_title.setTypeface(font1);
            bookAuthor.setTypeface(font1);
            author_txt.setTypeface(font1);
            finalPrice.setTypeface(font1);
            price.setTypeface(font1);
            cashBack.setTypeface(font1);
            textView4.setTypeface(font1);
            quantity.setTypeface(font1);
            ratings.setTypeface(font1);
            book_notify_me.setTypeface(font1);
            ratingsNumber.setTypeface(font1);
            wishList.setTypeface(font1);
            stock.setTypeface(font1);
            textView6.setTypeface(font1);
            bookTitle.setTypeface(font1);
            author_title.setTypeface(font1);
            extraInf.setTypeface(font1);
            rate_title.setTypeface(font1);
            addToCart.setTypeface(font1);
            book_language_title.setTypeface(font1);
            buyNow.setTypeface(font1);
            features_title.setTypeface(font1);
            rupee.setTypeface(font1);
            rupee1.setTypeface(font1);
            star.setTypeface(font1);
            downRatingAverage.setTypeface(font1);
            downRatingNumber.setTypeface(font1);
            five_star_txt.setTypeface(font1);
            four_star_txt.setTypeface(font1);
            three_star_txt.setTypeface(font1);
            two_star_txt.setTypeface(font1);
            one_star_txt.setTypeface(font1);
            review_title.setTypeface(font1);
            numberOfComments.setTypeface(font1);
            showMoreReviews.setTypeface(font1);
            review.setTypeface(font1);
            book_language_txt.setTypeface(font1);
            book_ISBN10_title.setTypeface(font1);
            book_ISBN10_txt.setTypeface(font1);
            book_ISBN13_txt.setTypeface(font1);
            book_ISBN13_title.setTypeface(font1);
            book_publisher_title.setTypeface(font1);
            book_publisher_txt.setTypeface(font1);
            book_edition_title.setTypeface(font1);
            book_edition_txt.setTypeface(font1);
            submit.setTypeface(font1);
            post.setTypeface(font1);
            editText1.setTypeface(font1);
            rate.setTypeface(font1);
            rateThisProduct.setTypeface(font1);
        } catch (Exception e) {
            //
        }
        // Opens the "nursing" preferences and reads AESKey, defaulting to an empty string, for the
        // database reads below.
        databaseHandler = new DatabaseHandler(getContext());
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        Ecommerce.fragmentNumber = 2;
        // Most of the setup sits in one try, so any exception here (for example a null field in
        // bookSearch) skips every later step up to the rating-card code, which still runs.
        try {
            Ecommerce.footer.setVisibility(View.GONE);
            ecomHelper = new EcomHelper();
            nw = new NetworkConnection(getContext());
            // The FontAwesome asset font renders icon glyphs; the rupee views got the Gothic font
            // above and are switched here, so this font wins for them.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            rupee.setTypeface(font);
            rupee1.setTypeface(font);
            shareIcon.setTypeface(font);
            star1.setTypeface(font);
            star2.setTypeface(font);
            star3.setTypeface(font);
            star4.setTypeface(font);
            star5.setTypeface(font);
            star6.setTypeface(font);
            icon_user.setTypeface(font);
            icon_user1.setTypeface(font);
            commmentIcon.setTypeface(font);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            hashMap = new HashMap<>();
            // Copies the image list into hashMap by index; a null list leaves the map empty, so no
            // image is loaded and maxSize becomes -1.
            ArrayList<String> arrayList = bookSearch.getImages();
            if (arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    hashMap.put(i, arrayList.get(i));
                }
            }
            if (bookSearch.getAuthor_name() != "" && bookSearch.getAuthor_name() != null) {
                bookAuthor.setText(bookSearch.getAuthor_name());
            }
            // Discount comes off first and cashback is then taken off the discounted amount, in
            // integer arithmetic. Example: price 500, discount 10 gives 500 - 5000/100 = 450;
            // cashback 5 gives 450 - 2250/100 = 428. A failed parse, such as a null discount,
            // leaves 0, or the post-discount value if only the cashback parse fails.
            int discountedPrice = 0;
            try {
                discountedPrice = Integer.parseInt(bookSearch.getPrice()) - Integer.parseInt(bookSearch.getDiscount()) * Integer.parseInt(bookSearch.getPrice()) / 100;
                discountedPrice = discountedPrice - Integer.parseInt(bookSearch.getBook_cashback()) * discountedPrice / 100;
            } catch (Exception e) {
                //
            }
            // A null discount becomes "0" so the equals checks below and the add-to-cart form get
            // a value instead of throwing.
            if (bookSearch.getDiscount() == null)
                bookSearch.setDiscount("0");
            // The struck-through list price next to a reduced final price appears only when there
            // is cashback but no discount; every other case shows the list price as final and
            // hides the cashback text. Example: price 500, cashback 5, discount 0 shows 500.00
            // struck and 475.00 final.
            if (!(bookSearch.getBook_cashback().equals("0")) && (bookSearch.getDiscount().equals("0"))) {
                price.setText(bookSearch.getPrice() + ".00");
                price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                finalPrice.setText(discountedPrice + ".00");
            } else {
                price.setVisibility(View.GONE);
                finalPrice.setText(bookSearch.getPrice() + ".00");
                cashBack.setVisibility(View.GONE);
            }
            // Stock below 1 shows "Out of Stock" and the notify-me image; a non-numeric stock
            // leaves both views as the layout had them. Quantity is always shown as 1.
            try {
                int stockC = Integer.parseInt(bookSearch.getBookStock());
                if (stockC < 1) {
                    stock.setText("Out of Stock");
                    quantity.setText("1");
                    notify_me_img.setVisibility(View.VISIBLE);
                } else {
                    stock.setText("In Stock");
                    quantity.setText("1");
                    notify_me_img.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                //
            }
            // With no reviews the whole ratings strip is hidden; otherwise both count views show
            // the total.
            if (bookSearch.getTotal_reviews() == 0) {
                book_discription_ratings_linear.setVisibility(View.GONE);
            } else {
                ratingsNumber.setText("" + bookSearch.getTotal_reviews());
                downRatingNumber.setText("" + bookSearch.getTotal_reviews());
            }
            // An average of exactly 0.0 counts as unrated and hides the rating text and its row.
            if (bookSearch.getAverage() != 0.0f) {
                ratings.setText("" + bookSearch.getAverage());
                star.setTypeface(font);
                downRatingAverage.setText("" + bookSearch.getAverage());
            } else {
                ratings.setVisibility(View.GONE);
                ratingsLinear.setVisibility(View.GONE);
            }
            bookTitle.setText(bookSearch.getBooks_title());
            // Builds the multi-line offer text. Example: cashback "5", discount "10", stock 3
            // gives "5 % CASHBACK \n10 % DISCOUNT \n Hurry only3 items Left!". The low-stock line
            // appears only for 1 to 4 items, and zero cashback also hides the list price.
            String cashback = "";
            if (!(bookSearch.getBook_cashback().equals("0"))) {
                cashback = bookSearch.getBook_cashback() + " % CASHBACK";
            } else {
                price.setVisibility(View.GONE);
            }
            if (!(bookSearch.getDiscount().equals("0"))) {
                cashback = cashback + " \n" + bookSearch.getDiscount() + " % DISCOUNT";
            }
            try {
                int items = Integer.parseInt(bookSearch.getBookStock());
                if (items < 5 && items > 0)
                    cashback = cashback + " \n" + " Hurry only" + items + " items Left!";
            } catch (Exception e) {
                //
            }
            cashBack.setText(cashback);
            // Language, ISBN-10, ISBN-13, publisher and edition rows are each made visible only
            // when their value is non-null and has at least one character.
            if (bookSearch.getLanguage() != null && bookSearch.getLanguage() != "" && bookSearch.getLanguage().length() > 0) {
                book_language_layout.setVisibility(View.VISIBLE);
                book_language_txt.setText(bookSearch.getLanguage());
            }
            if (bookSearch.getIsbn10() != null && bookSearch.getIsbn10() != "" && bookSearch.getIsbn10().length() > 0) {
                book_ISBN10_layout.setVisibility(View.VISIBLE);
                book_ISBN10_txt.setText(bookSearch.getIsbn10());
            }
            if (bookSearch.getIsbn13() != null && bookSearch.getIsbn13() != "" && bookSearch.getIsbn13().length() > 0) {
                book_ISBN13_layout.setVisibility(View.VISIBLE);
                book_ISBN13_txt.setText(bookSearch.getIsbn13());
            }
            if (bookSearch.getPublisherName() != null && bookSearch.getPublisherName() != "" && bookSearch.getPublisherName().length() > 0) {
                book_publisher_layout.setVisibility(View.VISIBLE);
                book_publisher_txt.setText(bookSearch.getPublisherName());
            }
            if (bookSearch.getEdition() != null && bookSearch.getEdition() != "" && bookSearch.getEdition().length() > 0) {
                book_edition_layout.setVisibility(View.VISIBLE);
                book_edition_txt.setText(bookSearch.getEdition());
            }
            // With no reviews the breakdown card and comment list are hidden; otherwise each bar
            // shows its star count as a rounded percentage of all stars.
            if (bookSearch.getTotal_reviews() == 0) {
                cardRating.setVisibility(View.GONE);
                comments.setVisibility(View.GONE);
            } else {
                // bar1 takes the five-star share and bar5 the one-star share. Example: counts
                // 5★=6, 4★=3, 3★=1, others 0 give a total of 10 and bars of 60, 30, 10, 0, 0.
                int totalNumber = bookSearch.getStar1() + bookSearch.getStar2() + bookSearch.getStar3() + bookSearch.getStar4() + bookSearch.getStar5();
                int progress1 = (int) Math.round(((double) bookSearch.getStar5() * 100) / totalNumber);
                int progress2 = (int) Math.round(((double) bookSearch.getStar4() * 100) / totalNumber);
                int progress3 = (int) Math.round(((double) bookSearch.getStar3() * 100) / totalNumber);
                int progress4 = (int) Math.round(((double) bookSearch.getStar2() * 100) / totalNumber);
                int progress5 = (int) Math.round(((double) bookSearch.getStar1() * 100) / totalNumber);
                reviewBooks = bookSearch.getReviewBooks();
                bar1.setProgress(progress1);
                bar2.setProgress(progress2);
                bar3.setProgress(progress3);
                bar4.setProgress(progress4);
                bar5.setProgress(progress5);
                numberOfComments.setText(bookSearch.getTotal_reviews() + " reviews");
            }
            maxSize = hashMap.size() - 1;

            LinearLayoutManager linearLayoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Only the first image is loaded, with rounded corners, into the top image view; a
            // Picasso failure is ignored and leaves the view as it was.
            if (hashMap != null && hashMap.size() > 0) {
                try {
                    Picasso.with(getContext()).load(hashMap.get(0)).transform(new RoundedCornersTransformation(5, 5)).into(recyclerViewMain);
                } catch (Exception e) {
                    //
                }
            }
            // With updateFragment 0 the book's details are requested again through EcomHelper;
            // with 1 that request is skipped.
            if (updateFragment == 0)
                new EcomHelper().getBookDiscriptionThroughApi(bookSearch.getBooks_id(), getContext(), 1, getFragmentManager(), databaseHandler, aes, 0);
            // The cart button's label doubles as its state, read by its click handler and by
            // buyNow. A book flagged in the cart shows "View Cart" unless its id is in
            // Ecommerce.removeFromCart; a book not in the cart with stock below 1 shows "Out of
            // Stock".
            if (!(bookSearch.getBookInCart().equals("no"))) {
                if (Ecommerce.removeFromCart != null) {
                    if (!(Ecommerce.removeFromCart.contains(bookSearch.getBooks_id())))
                        addToCart.setText("View Cart");
                } else
                    addToCart.setText("View Cart");
            } else {
                try {
                    if (Integer.parseInt(bookSearch.getBookStock()) < 1) {
                        addToCart.setText("Out of Stock");
                    }
                } catch (NumberFormatException nfe) {
                    //
                }
            }
            // Dispatches on the label: "View Cart" opens the cart, "Out of Stock" does nothing,
            // and any other label adds the book with n = 0 so the user stays here.
            addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addToCart.getText().equals("View Cart")) {
                        ecomHelper.onClickViewCart(getContext(), nw, getFragmentManager(), 1);
                    } else if (!(addToCart.getText().equals("Out of Stock"))) {
                        if (Ecommerce.removeFromCart != null) {
                            // Takes the id out of removeFromCart first, since an entry there
                            // overrides the cart flag back to the add label the next time this
                            // screen is set up.
                            Ecommerce.removeFromCart.remove(bookSearch.getBooks_id());
                        }
                        addToCart(0);
                    }
                }
            });
            buyNow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    buyNow();
                }
            });

        } catch (Exception e) {
            //
        }

        // The rating listener and rating-card setup sit outside the big try so they still run when
        // book setup failed.
        ratingBarMain.setOnRatingBarChangeListener(this);
        // Only buyers see the rating card. If they already reviewed, the rate prompt is hidden and
        // the card is filled with their earlier text and stars under "Edit your Review";
        // non-buyers lose the whole rate-and-review area.
        if (bookSearch != null && bookSearch.getBookPurchased() == 1) {
            userRating.setVisibility(View.VISIBLE);
            if (bookSearch.getBookReview() == 1)
                rateThisProduct.setVisibility(View.GONE);
            else
                rateThisProduct.setVisibility(View.VISIBLE);
            if (bookSearch.getBookReview() == 1) {
                if (bookSearch.getMyReview() != null) {
                    String message = bookSearch.getMyReview().getMessage();
                    float rating = bookSearch.getMyReview().getRating();
                    editText1.setText(message);
                    ratingBarMain.setRating(rating);
                    rate.setText("Edit your Review");
                }
            }
        } else {
            rateThisProduct.setVisibility(View.GONE);
            userRating.setVisibility(View.GONE);
            rateandreview.setVisibility(View.GONE);
        }
        // Paging restarts at counter 0 each time the view is built, and the first page of reviews
        // is requested at once.
        counterMain = 0;
        getRating1(0);
        // An updateFragment of 1 scrolls to the user's rating card once it is laid out. An
        // updateFragment of 0 instead requests fresh book details above.
        if (updateFragment == 1) {
            // post delays the scroll until userRating has been laid out, because getTop is 0
            // before that and the scroll would not move.
            userRating.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator.ofInt(scrollView, "scrollY", userRating.getTop()).setDuration(1000).start();
                }
            });
        }
        return v;
    }

    /**
     * Animates the scroll over one second to a point below the breakdown card and the two views
     * above it, using their current heights, so it only lands right after layout.
     */
    public void scrollDown() {
        ObjectAnimator.ofInt(scrollView, "scrollY", cardRating.getHeight() + linear1.getHeight() + card0.getHeight()).setDuration(1000).start();
    }

    /**
     * Requests one page of reviews for this book, with counter giving the page, and appends the
     * reply to the list through showReviews in mode 0. Nothing is sent when the book has no
     * reviews, so the spinner is not shown either.
     */
    public void getRating1(int counter) {
        if (bookSearch.getTotal_reviews() > 0) {
            Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                        // counterMain goes up for every reply received, before the status is read,
                        // so the next "show more" asks for the following page even when this reply
                        // reported failure.
                        counterMain = counterMain + 1;
                        // Replies carry a status array whose first object's message must be
                        // "success" before the data array is read; any parse error is swallowed
                        // and leaves the list unchanged.
                        JSONArray status = response.getJSONArray("status");
                        JSONObject object = status.getJSONObject(0);
                        Object msg = object.get("message");
                        if (msg.equals("success")) {
                            JSONArray jsonArray1 = response.getJSONArray("data");
                            VolleyOperations volleyOperations = new VolleyOperations();
                            final ArrayList<ReviewBook> array = volleyOperations.getRating(jsonArray1);
                            showReviews(array, 0);
                        } else {
                            Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        //
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                }
            };
            HelperVolley volley = new HelperVolley(iResult, getContext());
            // The signed-in user is read from the local database on first use and kept in the
            // shared Ecommerce.user for every later request.
            if (Ecommerce.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Ecommerce.user = dataHandlerUser.getUser(databaseHandler, aes);
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + Ecommerce.user.getId());
            map.put("book_id", "" + bookSearch.getBooks_id());
            map.put("userEmail", Ecommerce.user.getEmail());
            map.put("counter", "" + counter);
            String url = "https://store.example/api/website/books/ecommApi/get_all_review_2.php";
            volley.postDataVolleyParams("POSTCALL", url, null, map);
        }
    }

    /**
     * First step of the two-step review form. Unless the user has already reviewed, a star must
     * have been picked (ratingsNo no longer 10) before the text box is shown in place of the
     * stars.
     */
    public void submit() {
        if (ratingsNo == 10 && bookSearch.getBookReview() != 1) {
            Toast.makeText(getContext(), "Please add Rating", Toast.LENGTH_LONG).show();
        } else {
            rate.setText("Write a short Review");
            relativeLayoutOne.setVisibility(View.GONE);
            relativeLayoutTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second step: marks a review as submitted and posts the typed text with the last rating
     * picked.
     */
    public void post() {
        submitReview = 1;
        postRating(editText1.getText().toString(), ratingsNo);
    }

    /**
     * Sends a like (n = 1) or dislike (n = 0) for one review when online. The reply's like and
     * dislike counts and the user's status are copied into reviewBook, and the row whose tag
     * equals the review id is redrawn.
     */
    public void postLike(final ReviewBook reviewBook, int n) {
        NetworkConnection nw = new NetworkConnection(getContext());
        if (nw.isConnectingToInternet()) {
            Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                        JSONArray status = response.getJSONArray("status");
                        JSONObject object = status.getJSONObject(0);
                        Object msg = object.get("message");
                        if (msg.equals("success")) {
                            JSONArray jsonArray1 = response.getJSONArray("data");
                            JSONObject jsonObject = jsonArray1.getJSONObject(0);
                            reviewBook.setUserlike(Integer.parseInt("" + jsonObject.get("userLikeStatus")));
                            reviewBook.setLike(Integer.parseInt("" + jsonObject.get("like")));
                            reviewBook.setDislike(Integer.parseInt("" + jsonObject.get("dislike")));
                            // Finds the row by the review id that showReviews set as its tag; if
                            // the row is gone, the null view throws and the swallowed exception
                            // leaves the counts updated only in the model.
                            View view = linearcomments.findViewWithTag(reviewBook.getId());
                            TextView like = view.findViewById(R.id.thumbs_icon);
                            TextView dislike = view.findViewById(R.id.thumbs_down_icon);
                            TextView countLike = view.findViewById(R.id.count1);
                            TextView countDislike = view.findViewById(R.id.count2);
                            // A count of zero hides its number instead of showing "0".
                            if (reviewBook.getLike() == 0)
                                countLike.setVisibility(View.GONE);
                            else {
                                countLike.setText("" + reviewBook.getLike());
                                countLike.setVisibility(View.VISIBLE);
                            }
                            if (reviewBook.getDislike() == 0)
                                countDislike.setVisibility(View.GONE);
                            else {
                                countDislike.setText("" + reviewBook.getDislike());
                                countDislike.setVisibility(View.VISIBLE);
                            }
                            // Icon state follows the user's status: 0 with at least one dislike
                            // colours the thumbs-down, 1 with at least one like colours the
                            // thumbs-up, and every other combination shows the outlines.
                            if (reviewBook.getUserlike() == 0 && reviewBook.getDislike() > 0)
                                dislike.setText(R.string.icon_thumbs_down_colored);
                            else
                                dislike.setText(R.string.icon_thums_down_outline);
                            if (reviewBook.getUserlike() == 1 && reviewBook.getLike() > 0)
                                like.setText(R.string.icon_thumbs_up_colored);
                            else
                                like.setText(R.string.icon_thumbs_up_outline);

                        } else {
                            Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        //
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                }
            };
            HelperVolley volley = new HelperVolley(iResult, getContext());

            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + Ecommerce.user.getId());
            map.put("review_id", "" + reviewBook.getId());
            map.put("userEmail", Ecommerce.user.getEmail());
            map.put("likeReview", "" + n);
            String url = "https://store.example/api/website/books/ecommApi/reviewLikeDislike.php?";
            volley.postDataVolleyParams("POSTCALL", url, null, map);
        } else {
            Toast.makeText(getContext(), "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry point for the notify-me action; it posts the stock-alert request only when a
     * connection is reported, and otherwise shows a toast.
     */
    public void notify_me() {
        if (nw.isConnectingToInternet()) {
            try {
                Volley();
            } catch (Exception e) {
                //
            }
        } else
            Toast.makeText(getContext(), "No Internet Connection Available", Toast.LENGTH_LONG).show();
    }

    /**
     * Registers the user for a back-in-stock alert by posting user id, book id, email and phone;
     * only a "success" status gives the confirmation toast.
     */
    public void Volley() {
        Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    JSONArray statusArray = response.getJSONArray("status");
                    JSONObject object = statusArray.getJSONObject(0);
                    String msg = object.getString("message");
                    if (msg.equals("success")) {
                        Toast.makeText(getActivity(), "This book has been added to your notification list. We will notify you once it is back in stock.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    //
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Toast.makeText(getContext(), "Something went wrong !! Please try again later", Toast.LENGTH_LONG).show();
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        if (Ecommerce.user == null) {
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            Ecommerce.user = dataHandlerUser.getUser(databaseHandler, aes);
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + Ecommerce.user.getId());
        map.put("book_id", "" + bookSearch.getBooks_id());
        map.put("email", Ecommerce.user.getEmail());
        map.put("phone", Ecommerce.user.getPhone());
        String url = "https://store.example/api/website/books/ecommApi/add_notify.php?";
        volley.postDataVolleyParams("POSTCALL", url, null, map);
    }

    /**
     * Adds reviews to the list in one of three modes. Mode 0 appends a loaded page. Mode 1 updates
     * the row of an edited review in place. Mode 2 puts a newly posted review at the top. Modes 0
     * and 2 also update reviewMainBooks and the "show more" link.
     */
    public void showReviews(ArrayList<ReviewBook> array, int like) {
        // 0 - loaded reviews are appended
        // 1 - the user's edited review replaces its shown text and rating
        // 2 - the user's new review is put on top
        if (like == 1 && array != null) {
            // Edit mode changes only the shown text and stars of the row tagged with the review's
            // id, and does nothing when no such row exists.
            final ReviewBook reviewBook = array.get(0);
            View view = linearcomments.findViewWithTag(reviewBook.getId());
            if (view != null) {
                TextView message = view.findViewById(R.id.review_adapter_message);
                message.setText(reviewBook.getMessage());
                RatingBar ratingBar = view.findViewById(R.id.ratingbar);
                ratingBar.setRating(reviewBook.getRating());
            }
        }
        if (array != null && like != 1) {
            if (like == 0) {
                // Mode 0 appends to the known reviews; mode 2 builds a new list with the new
                // review first and the old ones after it.
                reviewMainBooks.addAll(array);
            } else {
                ArrayList<ReviewBook> helperReview = new ArrayList<ReviewBook>();
                helperReview.add(array.get(0));
                helperReview.addAll(reviewMainBooks);
                reviewMainBooks = helperReview;
            }
            // "Show more" stays visible while fewer reviews are held than the book's total.
            // Example: total 25 after two pages of 10 gives 20 < 25, so it stays; a third page
            // brings 25 and hides it.
            if (reviewMainBooks.size() < bookSearch.getTotal_reviews()) {
                showMoreReviews.setVisibility(View.VISIBLE);
            } else {
                showMoreReviews.setVisibility(View.GONE);
            }
            for (int i = 0; i < array.size(); i++) {
                // After the fragment is detached getContext is null, so no rows are built,
                // although reviewMainBooks has already been updated.
                if (getContext() != null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.review_adapter, null);
                    // The review id is set both as the view id and as the tag; postLike and edit
                    // mode find the row by this tag.
                    view.setId(array.get(i).getId());
                    ImageView userImage = view.findViewById(R.id.review_adapter_user);
                    TextView message = view.findViewById(R.id.review_adapter_message);
                    message.setText(array.get(i).getMessage());
                    RatingBar ratingBar = view.findViewById(R.id.ratingbar);
                    TextView like1 = view.findViewById(R.id.thumbs_icon);
                    TextView dislike1 = view.findViewById(R.id.thumbs_down_icon);
                    TextView name = view.findViewById(R.id.user_name);
                    TextView count1 = view.findViewById(R.id.count1);
                    TextView count2 = view.findViewById(R.id.count2);
                    TextView date = view.findViewById(R.id.review_date);
                    ratingBar.setRating(array.get(i).getRating());
                    // The user picture is loaded only when its URL is not exactly empty.
                    if (!"".equals(array.get(i).getUser_pic())) {
                        Picasso.with(getContext()).load(array.get(i).getUser_pic()).into(userImage);
                    }
                    name.setText(array.get(i).getUser_name());
                    date.setText(array.get(i).getDate());
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
                    like1.setTypeface(typeface);
                    dislike1.setTypeface(typeface);
                    if (array.get(i).getLike() == 0)
                        count1.setVisibility(View.GONE);
                    else {
                        count1.setText("" + array.get(i).getLike());
                        count1.setVisibility(View.VISIBLE);
                    }
                    if (array.get(i).getDislike() == 0)
                        count2.setVisibility(View.GONE);
                    else {
                        count2.setText("" + array.get(i).getDislike());
                        count2.setVisibility(View.VISIBLE);
                    }
                    if (array.get(i).getUserlike() == 0 && array.get(i).getDislike() > 0)
                        dislike1.setText(R.string.icon_thumbs_down_colored);
                    else
                        dislike1.setText(R.string.icon_thums_down_outline);
                    if (array.get(i).getUserlike() == 1 && array.get(i).getLike() > 0)
                        like1.setText(R.string.icon_thumbs_up_colored);
                    else
                        like1.setText(R.string.icon_thumbs_up_outline);
                    // Captured as final so each row's like and dislike listeners post for their
                    // own review.
                    final ReviewBook reviewBookfinal = array.get(i);
                    dislike1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postLike(reviewBookfinal, 0);
                        }
                    });
                    like1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postLike(reviewBookfinal, 1);
                        }
                    });
                    view.setTag(array.get(i).getId());
                    // In mode 2 the first review is inserted at the top and the method returns, so
                    // any further entries in that reply are not drawn.
                    if (like == 2 && i == 0) {
                        linearcomments.addView(view, 0);
                        return;
                    }
                    linearcomments.addView(view);
                }
            }
        }
    }

    /**
     * Buy-now adds the book with n = 1 so the cart opens after the reply; the "Out of Stock" label
     * blocks it with a toast.
     */
    public void buyNow() {
        if (!(addToCart.getText().equals("Out of Stock"))) {
            addToCart(1);
        } else
            Toast.makeText(getContext(), "This book is out of stock", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the book to the server cart with its price, discount, cashback and the user's prepaid
     * cash flag. With n = 0 the reply refreshes this book and marks it in the cached lists; with n
     * = 1 the cart screen opens.
     */
    public void addToCart(final int n) {
        if (nw.isConnectingToInternet()) {
            // The spinner is shown only on a fast connection but is hidden on every reply.
            if (Connectivity.isConnectedFast(getContext()))
                Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        // The reply is the full cart. It is saved locally only when non-empty, and
                        // its size sets the item count on the first page and the search screen's
                        // badge, which is hidden at zero.
                        Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                        VolleyOperations volleyOperations = new VolleyOperations();
                        final OrderDetailEcommerce orderDetailEcommerce = volleyOperations.getALLAddToCartList(response);
                        DatabaseHandlerEcommerce databaseHandlerEcommerce = new DatabaseHandlerEcommerce();
                        DatabaseHandler databaseHandler = new DatabaseHandler(getContext());
                        if (orderDetailEcommerce.getAddToCarts() != null && orderDetailEcommerce.getAddToCarts().size() > 0)
                            databaseHandlerEcommerce.insertOrderAddToCartDetail(orderDetailEcommerce, databaseHandler);
                        // A null cart list throws here, and the swallowed exception skips the
                        // badge update and the follow-up step.
                        Book_First_Page.numberOfItems = "" + (orderDetailEcommerce.getAddToCarts().size());
                        if (Book_Search.cartItems != null) {
                            Book_Search.cartItems.setText("" + orderDetailEcommerce.getAddToCarts().size());
                            if (orderDetailEcommerce.getAddToCarts().size() > 0)
                                Book_Search.cartItems.setVisibility(View.VISIBLE);
                            else
                                Book_Search.cartItems.setVisibility(View.GONE);
                        }
                        // With n = 0 the book details are fetched again and the cached copies are
                        // marked as in the cart; any other n opens the cart view.
                        if (n == 0) {
                            ecomHelper.getBookDiscriptionThroughApi(bookSearch.getBooks_id(), getContext(), 1, getFragmentManager(), databaseHandler, aes, 0);
                            updateBook();
                        } else
                            ecomHelper.onClickViewCart(getContext(), nw, getFragmentManager(), 1);
                    } catch (Exception e) {
                        //
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                }
            };
            HelperVolley volley = new HelperVolley(iResult, getContext());
            if (Ecommerce.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Ecommerce.user = dataHandlerUser.getUser(databaseHandler, aes);
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + Ecommerce.user.getId());
            map.put("book_id", "" + bookSearch.getBooks_id());
            map.put("pay_amount", bookSearch.getPrice());
            map.put("discount", bookSearch.getDiscount());
            map.put("book_quantity", "1");
            map.put("use_cashback", "" + Ecommerce.user.getPrepCash());
            map.put("book_cashback", bookSearch.getBook_cashback());
            map.put("userEmail", Ecommerce.user.getEmail());
            map.put("platForm", "android");
            map.put("appName", Constant.appName);
            map.put("appVersion", "39");
            String url = "https://store.example/api/website/books/ecommApi/add_to_cart.php?";
            volley.postDataVolleyParams("POSTCALL", url, null, map);
        } else {
            Toast.makeText(getContext(), "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks every cached copy of this book in the first page's category lists as in the cart, so
     * other screens built from those lists show it that way; an exception during the walk stops it
     * quietly.
     */
    public void updateBook() {
        try {
            if (Book_First_Page.bookCategories != null && Book_First_Page.bookCategories.size() > 0) {
                for (int i = 0; i < Book_First_Page.bookCategories.size(); i++) {
                    ArrayList<BookSearch> array = Book_First_Page.bookCategories.get(i).getBookArrayList();
                    for (int j = 0; j < array.size(); j++) {
                        if (bookSearch.getBooks_id().equals(array.get(j).getBooks_id())) {
                            array.get(j).setBookInCart("yes");
                        }
                    }
                }
            }
        } catch (Exception e) {
            //
        }
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Posts the rating and review text when online. On success the rating card is hidden, the
     * returned review is shown as an edit (mode 1) or a new top entry (mode 2), and the book is
     * marked as reviewed so the next post is treated as an edit.
     */
    public void postRating(String review, int rating) {
        if (nw.isConnectingToInternet()) {
            Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                        JSONArray status = response.getJSONArray("status");
                        JSONObject object = status.getJSONObject(0);
                        Object msg = object.get("message");
                        if (msg.equals("success")) {
                            userRating.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "Thankyou for your Feedback", Toast.LENGTH_SHORT).show();
                            JSONArray jsonArray1 = response.getJSONArray("data");
                            VolleyOperations volleyOperations = new VolleyOperations();
                            final ArrayList<ReviewBook> array = volleyOperations.getRating(jsonArray1);
                            if (bookSearch.getBookReview() == 1) {
                                showReviews(array, 1);
                            } else {
                                // The count text is raised by one only on a first review, not on
                                // an edit. bookSearch's own total is left unchanged.
                                numberOfComments.setText((bookSearch.getTotal_reviews() + 1) + " Reviews");
                                showReviews(array, 2);
                            }
                            bookSearch.setBookReview(1);
                            // The qualified name is needed because the review parameter (the
                            // message string) shadows the review TextView field.
                            BookDiscriptionFragment.this.review.setText("Edit your Review");
                        } else {
                            Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        //
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                }
            };
            HelperVolley volley = new HelperVolley(iResult, getContext());
            if (Ecommerce.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Ecommerce.user = dataHandlerUser.getUser(databaseHandler, aes);
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + Ecommerce.user.getId());
            map.put("book_id", "" + bookSearch.getBooks_id());
            map.put("message", review);
            map.put("rating", "" + rating);
            map.put("counter", 0 + "");
            map.put("userEmail", Ecommerce.user.getEmail());
            String url = "https://store.example/api/website/books/ecommApi/add_rate_review_2.php?";
            volley.postDataVolleyParams("POSTCALL", url, null, map);
        } else {
            Toast.makeText(getContext(), "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the next page using the count of replies received so far. Example: after the first
     * reply counterMain is 1, so counter 1 is sent.
     */
    public void setShowMoreReviews() {
        getRating1(counterMain);
    }

    /**
     * Both show overrides let the dialog be shown only once until it is dismissed; a repeated
     * transaction show returns -1 instead of a commit id.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        return -1;
    }

    /**
     * The three dismiss paths each clear shown, so the dialog can be shown again however it was
     * closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    //Book share
    public void onShare() {
        // Shares the book as plain text. When online, the share text comes from the share
        // endpoint; when offline, a fallback message with the book title and a store link for this
        // app's package is used. Either way the system chooser opens.
        try {
            NetworkConnection nw = new NetworkConnection(getContext());
            if (nw.isConnectingToInternet()) {
                Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
                IResult iResult = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            Ecommerce.progressBarWait.setVisibility(View.GONE);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            // Literal backslash-n pairs in the returned text are turned into real
                            // line breaks before sharing.
                            String share = response.getString("url").replace("\\n", "\n");
                            String sub = "Subject Here";
                            intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                            intent.putExtra(Intent.EXTRA_TEXT, share);

                            startActivity(Intent.createChooser(intent, "Share via"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        Ecommerce.progressBarWait.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                    }
                };
                HelperVolley volley = new HelperVolley(iResult, getContext());
                // A form-style parameter string (book id, platform, course id, email, app name)
                // that is sent with postDataVolleyParamsEncrypted to Constant.shareUrl.
                String url1 = "value=" + bookSearch.getBooks_id() + "&helper=book" + "&platform=android" + "&courseID=" + Ecommerce.user.getCourseId() + "&email=" + Ecommerce.user.getEmail() + "&appName=" + Constant.appName;

                volley.postDataVolleyParamsEncrypted("POSTCALL", url1, null, getContext(), Constant.shareUrl);
            } else {
                Toast.makeText(getContext(), "No Internet Connection Found", Toast.LENGTH_LONG).show();
                String url = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
                String share = "Buy the book " + bookSearch.getBooks_title() + " at the best price on StudyShelf app now, visit: " + url;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sub = "Subject Here";
                intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                intent.putExtra(Intent.EXTRA_TEXT, share);

                getContext().startActivity(Intent.createChooser(intent, "Share via"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A rating of 0 is pushed back to 1 so the bar never rests empty. Any other value is truncated
     * to an int, so 3.5 becomes 3 in ratingsNo.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating <= 0.0f) {
            ratingBarMain.setRating(1);
        } else
            ratingsNo = (int) rating;
    }


}
