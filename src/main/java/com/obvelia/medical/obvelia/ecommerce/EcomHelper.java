package com.obvelia.medical.obvelia.ecommerce;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.adapters.BookSearchListAdapter;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.Book_First_Page;
import com.obvelia.medical.obvelia.ecommerce.fragments.Book_Search;
import com.obvelia.medical.obvelia.ecommerce.fragments.EcommercePayment;
import com.obvelia.medical.obvelia.ecommerce.fragments.EmptyCartFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.OrderDetail;
import com.obvelia.medical.obvelia.ecommerce.fragments.ViewCart;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network side of the book store. All store requests are plain form posts (no encryption) that
 * identify the user by user_id and userEmail, and every reply starts with
 * {"status":[{"message":"success"}], ...}.
 *
 * The fields are static because the background refresh (BackgroundOperation "ecom") works on a
 * new EcomHelper: insertResponseBackground and updateFragment rely on the database, key and
 * fragment manager stored by an earlier call.
 */
public class EcomHelper {
    public static FragmentManager fragmentManager;
    public static Context context;
    public static DatabaseHandler db;
    public static DatabaseHandlerEcommerce dhe;
    public static String aes;

    /**
     * The shared store user, loaded from the local database on first need.
     */
    private static User getUser(Context ctx) {
        if (Ecommerce.user == null) {
            if (db == null) {
                db = new DatabaseHandler(ctx);
            }
            if (aes == null) {
                aes = ctx.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
            }
            Ecommerce.user = new DataHandlerUser().getUser(db, aes);
        }
        return Ecommerce.user;
    }

    /**
     * Fields sent with every store request.
     */
    private static Map<String, String> userParams(Context ctx) {
        User user = getUser(ctx);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + user.getId());
        params.put("userEmail", user.getEmail());
        params.put("platForm", "android");
        params.put("appName", Constant.appName);
        params.put("appVersion", "39");
        return params;
    }

    private static boolean isSuccess(JSONObject response) {
        try {
            return (response.getJSONArray("status").getJSONObject(0).get("message") + "").equals("success");
        } catch (Exception e) {
            return false;
        }
    }

    private static void showProgress(int visibility) {
        if (Ecommerce.progressBarWait != null) {
            Ecommerce.progressBarWait.setVisibility(visibility);
        }
    }

    private static void replaceFragment(FragmentManager fm, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.mainFragmentContainerEcommerce, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the view of the fragment tagged with the class name, if it is on screen, so it
     * reads the updated static fields.
     */
    private static void refreshFragment(FragmentManager fm, Class<?> fragmentClass) {
        try {
            Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
            if (fragment != null && fragment.isAdded()) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.detach(fragment);
                transaction.attach(fragment);
                transaction.commit();
            }
        } catch (Exception e) {
        }
    }

    private void setStatics(Context ctx, DatabaseHandler db, DatabaseHandlerEcommerce dhe, FragmentManager fm, String aes) {
        EcomHelper.context = ctx.getApplicationContext();
        EcomHelper.db = db;
        EcomHelper.dhe = dhe;
        EcomHelper.aes = aes;
        if (fm != null) {
            EcomHelper.fragmentManager = fm;
        }
    }

    /**
     * Posts the book list request (categories and their books for the user's course).
     */
    private void requestBookList(Context ctx, IResult callback) {
        Map<String, String> params = userParams(ctx);
        params.put("courseID", "" + getUser(ctx).getCourseId());
        new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.getServerBookList, null, params);
    }

    /**
     * Parses and stores a book list reply. Returns the stored categories, or null when the reply
     * holds none (the stored ones are then kept).
     */
    private ArrayList<BookCategory> storeBookList(JSONObject response) {
        int courseId = getUser(context).getCourseId();
        ArrayList<BookCategory> bookCategories = new VolleyOperations().getBookArray(response, courseId);
        if (bookCategories.size() == 0) {
            return null;
        }
        // cartItems is the number of books in the user's cart, shown on the cart badge.
        Book_First_Page.numberOfItems = response.opt("cartItems") + "";
        if (dhe == null) {
            dhe = new DatabaseHandlerEcommerce();
        }
        if (db == null) {
            db = new DatabaseHandler(context);
        }
        dhe.insertBooksCategory(bookCategories, courseId, db);
        return dhe.getAllBooksCategory(db, courseId, aes);
    }

    /**
     * First load, when nothing is stored: fetches the book list, stores it and shows the store
     * home page.
     */
    public void volleyInitialEcomm(final Ecommerce ecommerce, final DatabaseHandler db, final DatabaseHandlerEcommerce dhe, final FragmentManager fm, final String aes) {
        setStatics(ecommerce, db, dhe, fm, aes);
        showProgress(View.VISIBLE);
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                showProgress(View.INVISIBLE);
                try {
                    if (storeBookList(response) != null) {
                        readVolleyInitialEcomm(ecommerce, db, dhe, fm, aes);
                    } else {
                        Toast.makeText(context, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showProgress(View.INVISIBLE);
            }
        };
        try {
            requestBookList(ecommerce, callback);
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Shows the store home page with the stored categories of the user's course.
     */
    public void readVolleyInitialEcomm(Context ctx, DatabaseHandler db, DatabaseHandlerEcommerce dhe, FragmentManager fm, String aes) {
        setStatics(ctx, db, dhe, fm, aes);
        ArrayList<BookCategory> bookCategories = dhe.getAllBooksCategory(db, getUser(ctx).getCourseId(), aes);
        Book_First_Page.bookCategories = bookCategories;
        // Non-zero stops Ecommerce.onResume from loading the screen again.
        Ecommerce.currentNumber = bookCategories.size();
        replaceFragment(fm, new Book_First_Page(), false);
    }

    /**
     * Background refresh of the stored book list. The reply is stored off the UI thread by
     * BackgroundOperation ("ecom"), which then calls updateFragment. The list is requested and
     * stored for the user's course (Ecommerce passes a courseId field it never sets).
     */
    public void volleyInitialString(int courseId, Context ctx, String aes, FragmentManager f) {
        EcomHelper.context = ctx.getApplicationContext();
        EcomHelper.aes = aes;
        if (f != null) {
            fragmentManager = f;
        }
        if (db == null) {
            db = new DatabaseHandler(ctx);
        }
        if (dhe == null) {
            dhe = new DatabaseHandlerEcommerce();
        }
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                new BackgroundOperation("ecom").execute(response.toString());
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        try {
            requestBookList(ctx, callback);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on BackgroundOperation's worker thread: stores the reply and returns the stored
     * categories, or null when the reply holds none.
     */
    public ArrayList<BookCategory> insertResponseBackground(JSONObject response) {
        try {
            return storeBookList(response);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs on the UI thread after insertResponseBackground: redraws the store home page with the
     * refreshed categories if it is on screen.
     */
    public void updateFragment(ArrayList<BookCategory> bookCategories) {
        showProgress(View.INVISIBLE);
        Constant.isBackgroundEcommerce = false;
        if (bookCategories == null) {
            return;
        }
        Book_First_Page.bookCategories = bookCategories;
        Ecommerce.currentNumber = bookCategories.size();
        if (fragmentManager != null) {
            refreshFragment(fragmentManager, Book_First_Page.class);
        }
    }

    /**
     * Reads one book of a book_description reply: the fields of a book-list entry plus
     * bookPurchased, bookReview and myReview ({review_id, message, rating}).
     */
    private BookSearch parseBook(JSONObject bookObj) throws Exception {
        // The book-list parser reads a book under its category name; the book is wrapped into a
        // one-category list so the same parser reads it.
        JSONObject wrapper = new JSONObject();
        wrapper.put("appCategory", new JSONArray().put("book"));
        wrapper.put("cartItems", "");
        wrapper.put("data", new JSONArray().put(new JSONObject().put("book", new JSONArray().put(bookObj))));
        ArrayList<BookCategory> categories = new VolleyOperations().getBookArray(wrapper, 0);
        if (categories.size() == 0 || categories.get(0).getBookArrayList().size() == 0) {
            return null;
        }
        BookSearch book = categories.get(0).getBookArrayList().get(0);
        if (bookObj.has("bookPurchased")) {
            book.setBookPurchased(Integer.parseInt(bookObj.get("bookPurchased") + ""));
        }
        if (bookObj.has("bookReview")) {
            book.setBookReview(Integer.parseInt(bookObj.get("bookReview") + ""));
        }
        JSONObject myReview = bookObj.optJSONObject("myReview");
        if (myReview != null) {
            ReviewBook review = new ReviewBook();
            review.setId(Integer.parseInt(myReview.get("review_id") + ""));
            review.setMessage(myReview.get("message") + "");
            review.setRating(Integer.parseInt(myReview.get("rating") + ""));
            book.setMyReview(review);
        }
        return book;
    }

    /**
     * Fetches the full description of a book.
     * type 0 opens it in a new BookDiscriptionFragment (added to the back stack unless direct is
     * 1, i.e. the store was opened straight on this book); type 1 refreshes the
     * BookDiscriptionFragment on screen if it still shows this book.
     */
    public void getBookDiscriptionThroughApi(final String bookId, final Context ctx, final int type, final FragmentManager fm, DatabaseHandler db, String aes, final int direct) {
        if (db != null) {
            EcomHelper.db = db;
        }
        EcomHelper.aes = aes;
        if (type == 0) {
            showProgress(View.VISIBLE);
        }
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                if (type == 0) {
                    showProgress(View.INVISIBLE);
                }
                BookSearch book = null;
                try {
                    if (isSuccess(response)) {
                        book = parseBook(response.getJSONArray("data").getJSONObject(0));
                    }
                } catch (Exception e) {
                }
                if (book == null) {
                    if (type == 0) {
                        Toast.makeText(ctx, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (type == 0) {
                    BookDiscriptionFragment.bookSearch = book;
                    // 2: neither fetch the book again nor scroll to the rating card.
                    BookDiscriptionFragment.updateFragment = 2;
                    replaceFragment(fm, new BookDiscriptionFragment(), direct != 1);
                } else if (BookDiscriptionFragment.bookSearch != null && bookId.equals(BookDiscriptionFragment.bookSearch.getBooks_id())) {
                    BookDiscriptionFragment.bookSearch = book;
                    BookDiscriptionFragment.updateFragment = 2;
                    refreshFragment(fm, BookDiscriptionFragment.class);
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (type == 0) {
                    showProgress(View.INVISIBLE);
                }
            }
        };
        try {
            Map<String, String> params = userParams(ctx);
            params.put("book_id", bookId);
            new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.ecomBookDiscription, null, params);
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Reads the rows of a search reply: data = [{id, authorName, images[], unique_id, label,
     * price, cashback}]. Returns null when the reply is not a success.
     */
    private ArrayList<BookSearch> parseSearch(JSONObject response) {
        if (!isSuccess(response)) {
            return null;
        }
        ArrayList<BookSearch> books = new ArrayList<>();
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                BookSearch book = new BookSearch();
                book.setBooks_id(row.get("id") + "");
                book.setAuthor_name(row.get("authorName") + "");
                ArrayList<String> images = new ArrayList<>();
                JSONArray imageArray = row.getJSONArray("images");
                for (int k = 0; k < imageArray.length(); k++) {
                    images.add(imageArray.get(k) + "");
                }
                book.setImages(images);
                book.setBookUniqueId(row.get("unique_id") + "");
                book.setBooks_title(row.get("label") + "");
                book.setPrice(row.get("price") + "");
                book.setBook_cashback(row.get("cashback") + "");
                books.add(book);
            }
        } catch (Exception e) {
        }
        return books;
    }

    private void postSearch(Context ctx, String text, int counter, IResult callback) {
        Map<String, String> params = userParams(ctx);
        params.put("search", text);
        params.put("counter", "" + counter);
        new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.searchEcomBook, null, params);
    }

    /**
     * Full search. With a fragment manager it starts a new search and shows the results in
     * Book_Search; with null it loads the next page (counter Book_Search.searchCounter) of the
     * current search and appends it to the grid shown by Book_Search.
     */
    public void search(final String text, final Context ctx, final FragmentManager fm, String aes) {
        EcomHelper.aes = aes;
        final boolean nextPage = fm == null;
        if (nextPage) {
            Book_Search.searchCounter++;
            if (Book_Search.progressBar != null) {
                Book_Search.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            showProgress(View.VISIBLE);
        }
        final int counter = nextPage ? Book_Search.searchCounter : 0;
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ArrayList<BookSearch> books = parseSearch(response);
                if (nextPage) {
                    if (Book_Search.progressBar != null) {
                        Book_Search.progressBar.setVisibility(View.GONE);
                    }
                    if (books == null) {
                        Book_Search.searchCounter--;
                        Book_Search.scrollMoreItems = false;
                        return;
                    }
                    if (Book_Search.bookSearchArrayList != null) {
                        Book_Search.bookSearchArrayList.addAll(books);
                    }
                    if (Book_Search.bookAdapter != null) {
                        Book_Search.bookAdapter.notifyDataSetChanged();
                    }
                    // An empty page is the end of the results: no further page is requested.
                    Book_Search.scrollMoreItems = books.size() == 0;
                } else {
                    showProgress(View.INVISIBLE);
                    if (books == null) {
                        Toast.makeText(ctx, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    } else if (books.size() == 0) {
                        Toast.makeText(ctx, "No books found", Toast.LENGTH_SHORT).show();
                    } else {
                        Book_Search.search = text;
                        Book_Search.searchCounter = 0;
                        Book_Search.scrollMoreItems = false;
                        Book_Search.bookSearchArrayList = books;
                        replaceFragment(fm, new Book_Search(), true);
                    }
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (nextPage) {
                    if (Book_Search.progressBar != null) {
                        Book_Search.progressBar.setVisibility(View.GONE);
                    }
                    Book_Search.searchCounter--;
                    Book_Search.scrollMoreItems = false;
                } else {
                    showProgress(View.INVISIBLE);
                }
            }
        };
        try {
            postSearch(ctx, text, counter, callback);
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Suggestions while typing: the first page of results for text, listed in listView. A reply
     * for an older text than the one now in the list is ignored.
     */
    public void getRelatedSearch(final Context ctx, final String text, DatabaseHandler db, DatabaseHandlerEcommerce dhe, final FragmentManager fm, final ListView listView, String aes) {
        setStatics(ctx, db, dhe, fm, aes);
        lastRelatedSearch = text;
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                if (!text.equals(lastRelatedSearch)) {
                    return;
                }
                ArrayList<BookSearch> books = parseSearch(response);
                if (books == null) {
                    return;
                }
                try {
                    if (books.size() > 0) {
                        HashMap<Integer, BookSearch> hashMap = new HashMap<>();
                        for (int i = 0; i < books.size(); i++) {
                            hashMap.put(i, books.get(i));
                        }
                        listView.setAdapter(new BookSearchListAdapter(hashMap, text, fm));
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        try {
            postSearch(ctx, text, 0, callback);
        } catch (Exception e) {
        }
    }

    private static String lastRelatedSearch;

    /**
     * Shows the cart reply: the empty-cart page, or ViewCart. Returns false when the reply could
     * not be read.
     */
    private static boolean showCart(Context ctx, JSONObject response, FragmentManager fm, boolean addToBackStack) {
        OrderDetailEcommerce orderDetailEcommerce = new VolleyOperations().getALLAddToCartList(response);
        boolean empty;
        if (orderDetailEcommerce.getAddToCarts() != null) {
            if (db == null) {
                db = new DatabaseHandler(ctx);
            }
            new DatabaseHandlerEcommerce().insertOrderAddToCartDetail(orderDetailEcommerce, db);
            empty = orderDetailEcommerce.getAddToCarts().size() == 0;
        } else {
            // An empty cart may come without the totals, which the cart parser requires.
            JSONArray data = response.optJSONArray("data");
            if (isSuccess(response) && data != null && data.length() == 0) {
                empty = true;
            } else {
                return false;
            }
        }
        Book_First_Page.numberOfItems = empty ? "0" : "" + orderDetailEcommerce.getAddToCarts().size();
        if (empty) {
            replaceFragment(fm, new EmptyCartFragment(), addToBackStack);
        } else {
            ViewCart.orderDetailEcommerce = orderDetailEcommerce;
            Fragment shown = fm.findFragmentByTag(ViewCart.class.getName());
            if (shown != null && shown.isAdded()) {
                refreshFragment(fm, ViewCart.class);
            } else {
                replaceFragment(fm, new ViewCart(), addToBackStack);
            }
        }
        return true;
    }

    /**
     * Fetches the user's cart and shows it. n is 1 when Back should return to the current page.
     */
    public void onClickViewCart(final Context ctx, NetworkConnection nw, final FragmentManager fm, final int n) {
        if (!nw.isConnectingToInternet()) {
            Toast.makeText(ctx, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(View.VISIBLE);
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                showProgress(View.INVISIBLE);
                try {
                    if (!showCart(ctx, response, fm, n == 1)) {
                        Toast.makeText(ctx, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showProgress(View.INVISIBLE);
            }
        };
        try {
            new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.viewCartBook, null, userParams(ctx));
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Removes one line from the cart; the reply is the remaining cart, which is shown again.
     */
    public void removeFromCart(final String cartId, final String bookId, final Context ctx, final FragmentManager fm) {
        NetworkConnection nw = new NetworkConnection(ctx);
        if (!nw.isConnectingToInternet()) {
            Toast.makeText(ctx, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(View.VISIBLE);
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                showProgress(View.INVISIBLE);
                try {
                    if (isSuccess(response)) {
                        // Book pages cached before the removal still say "in cart"; this set
                        // overrides them (see BookDiscriptionFragment).
                        if (Ecommerce.removeFromCart != null) {
                            Ecommerce.removeFromCart.add(bookId);
                        }
                    }
                    if (!showCart(ctx, response, fm, false)) {
                        Toast.makeText(ctx, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showProgress(View.INVISIBLE);
            }
        };
        try {
            Map<String, String> params = userParams(ctx);
            params.put("cart_id", cartId);
            params.put("book_id", bookId);
            new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.removeFromCart, null, params);
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Places the order of the current cart; the reply's checksum opens the web checkout
     * (EcommercePayment).
     */
    public void checkOut(final Context ctx, final FragmentManager fm) {
        NetworkConnection nw = new NetworkConnection(ctx);
        if (!nw.isConnectingToInternet()) {
            Toast.makeText(ctx, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(View.VISIBLE);
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                showProgress(View.INVISIBLE);
                try {
                    if (new VolleyOperations().getEcomCheckOut(response)) {
                        EcommercePayment ecommercePayment = new EcommercePayment();
                        ecommercePayment.checkSum = response.getString("checksum");
                        replaceFragment(fm, ecommercePayment, true);
                    } else {
                        Toast.makeText(ctx, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                showProgress(View.INVISIBLE);
            }
        };
        try {
            Map<String, String> params = userParams(ctx);
            params.put("use_cashback", "" + getUser(ctx).getPrepCash());
            new HelperVolley(callback, ctx).postDataVolleyParams("POSTCALL", Constant.checkOutFromEcom, null, params);
        } catch (Exception e) {
            showProgress(View.INVISIBLE);
        }
    }

    /**
     * Opens My orders (OrderDetail shows the stored orders and refreshes them). Without a
     * connection and without stored orders there is nothing to show.
     */
    public void getMyOrderCartDetail(NetworkConnection nw, Context ctx, FragmentManager fm, int n) {
        if (!nw.isConnectingToInternet()) {
            if (db == null) {
                db = new DatabaseHandler(ctx);
            }
            if (new DatabaseHandlerEcommerce().getMyOrder(db).size() == 0) {
                Toast.makeText(ctx, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        replaceFragment(fm, new OrderDetail(), n == 1);
    }
}
