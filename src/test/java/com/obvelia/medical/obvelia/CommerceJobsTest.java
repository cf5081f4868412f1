package com.obvelia.medical.obvelia;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPackages;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.Book_Search;
import com.obvelia.medical.obvelia.ecommerce.fragments.EcommercePayment;
import com.obvelia.medical.obvelia.ecommerce.fragments.EmptyCartFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.EmptyOrderDetail;
import com.obvelia.medical.obvelia.ecommerce.fragments.OrderDetail;
import com.obvelia.medical.obvelia.ecommerce.fragments.Search;
import com.obvelia.medical.obvelia.ecommerce.fragments.ViewCart;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.packages.fragment.Package_Detail_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_Promocode_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.package_payment;
import com.obvelia.medical.obvelia.srp.fragment.srpThirdPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commerce jobs (books, search, reviews, orders, packages, SRP seats) against the backend stand-in, from the
 * screens the app opens.
 */
public class CommerceJobsTest extends JobTest {

    /**
     * Title of the book that each fresh-store test puts in the cart; store waits until it is
     * listed.
     */
    private static final String BOOK = "Lippincott Manual of Nursing Practice";

    /** A new student (nothing bought, nothing in the cart) in the store from the home screen's book card. */
    private static Ecommerce store() throws Exception {
        // A new account guarantees an empty cart and no orders, which the cart totals and the
        // empty order list depend on.
        String email = "b" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "books123");
        card(home(email, "books123"), "Nursing Books");
        Ecommerce store = open(Ecommerce.class, next(Ecommerce.class));
        Host.openedFromHome(store);
        // The store list arrives asynchronously; returning before it is filled would make the
        // first click miss.
        assertTrue(Host.idleUntil(() -> find(content(store), BOOK) != null));
        return store;
    }

    /**
     * Every store fragment is shown in this container, so text lookups are scoped to it.
     */
    private static View content(Ecommerce store) {
        return store.findViewById(R.id.mainFragmentContainerEcommerce);
    }

    /** Opens the book and puts it in the cart, then opens the cart. */
    private static void toCart(Ecommerce store) {
        clickText(content(store), BOOK);
        // The stock line marks the book page as loaded; Add to Cart is clicked only after that.
        assertTrue(Host.idleUntil(() -> find(content(store), "In Stock") != null));
        clickText(content(store), "Add to Cart");
        // View Cart appears only once the add has succeeded.
        assertTrue(Host.idleUntil(() -> find(content(store), "View Cart") != null));
        clickText(content(store), "View Cart");
        assertNotNull(shown(store, ViewCart.class));
    }

    /** Places the order from the cart and returns the web checkout. */
    private static EcommercePayment checkout(Ecommerce store) {
        clickText(content(store), "Place Order");
        // Placing the order swaps in EcommercePayment, whose WebView holds the checkout.
        return (EcommercePayment) shown(store, EcommercePayment.class);
    }

    // ------------------------------------------------------------------ book store

    @Test
    public void aBookGoesThroughTheCartToACheckoutThatStaysUnpaid() throws Exception {
        Ecommerce store = store();
        toCart(store);
        // One copy at this book's price gives Qty: 1 and Total: Rs.2000.
        assertTrue(texts(content(store)).containsAll(Arrays.asList(BOOK, "Qty: 1", "Total: Rs.2000")));

        EcommercePayment payment = checkout(store);
        // Robolectric's WebView records the URL but renders no page, so the test fetches the page
        // itself.
        String page = get(shadowOf(payment.webView).getLastLoadedUrl());
        assertTrue(page, page.contains(BOOK + " x 1") && page.contains("Payment status: unpaid"));
        // Navigating to ios:closeView leaves the checkout and returns to the cart.
        leavePage(payment.webView, "ios:closeView");
        assertNotNull(shown(store, ViewCart.class));

        // Unpaid, the order was not placed: My orders has none.
        store.onBackPressed();
        store.onBackPressed();
        clickText(content(store), "My Orders");
        // An unpaid checkout places no order, so the empty-orders page is shown.
        assertNotNull(shown(store, EmptyOrderDetail.class));
        assertTrue(texts(content(store)).contains("No orders yet"));
        clickText(content(store), "Start Shopping");
        next(Ecommerce.class);
    }

    @Test
    public void aBookThatCouldNotBeAddedToTheCartSaysSoAndStopsTheSpinner() throws Exception {
        Ecommerce store = store();
        clickText(content(store), BOOK);
        assertTrue(Host.idleUntil(() -> find(content(store), "In Stock") != null));
        // The property is saved so it can be restored afterwards.
        String backend = System.getProperty("backend.url");
        // Port 1 on the loopback address has nothing listening, so the add request fails at
        // connect time.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            clickText(content(store), "Add to Cart");
            assertTrue(Host.idleUntil(() -> "Something went wrong,please try again later".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            System.setProperty("backend.url", backend);
        }
        // After the failure the wait spinner must not be left showing.
        assertTrue(Ecommerce.progressBarWait.getVisibility() != View.VISIBLE);
    }

    @Test
    public void removingTheLastBookShowsTheEmptyCart() throws Exception {
        Ecommerce store = store();
        clickText(content(store), BOOK);
        assertTrue(Host.idleUntil(() -> find(content(store), "In Stock") != null));
        // Buy Now adds the book and opens the cart in one step.
        clickText(content(store), "Buy Now");
        assertNotNull(shown(store, ViewCart.class));

        clickText(content(store), "Remove");
        // Removing the only item swaps the cart for EmptyCartFragment.
        assertNotNull(shown(store, EmptyCartFragment.class));
        assertTrue(texts(content(store)).contains("Your cart is empty"));
        clickText(content(store), "Start Shopping");
        next(Ecommerce.class);
    }

    // ------------------------------------------------------------------ book search

    @Test
    public void aSearchOpensItsBookAndStaysAmongTheRecentSearches() throws Exception {
        Ecommerce store = store();
        // A finger-down on the store's search bar is enough to open the search page.
        fingerDown(content(store).findViewById(R.id.toolbar_ecommerce_search_edit));
        assertNotNull(shown(store, Search.class));
        type(content(store).findViewById(R.id.toolbar_search_editText), "guide");
        ListView suggestions = content(store).findViewById(R.id.toolbar_search_list_view);
        // Suggestions come from a request, so the test waits for the matching title.
        assertTrue(Host.idleUntil(() -> find(suggestions, "Nursing Officer Exam Guide") != null));
        clickText(suggestions, "Nursing Officer Exam Guide");
        assertNotNull(shown(store, BookDiscriptionFragment.class));
        assertEquals("Nursing Officer Exam Guide", ((TextView) content(store).findViewById(R.id.bookTitle)).getText().toString());

        // Back on the search page, the emptied field lists the book as a recent search.
        store.onBackPressed();
        assertNotNull(shown(store, Search.class));
        // Cancel empties the field; focusing it again lists recent searches instead of
        // suggestions.
        content(store).findViewById(R.id.toolbar_search_cancel).performClick();
        fingerDown(content(store).findViewById(R.id.toolbar_search_editText));
        ListView recent = content(store).findViewById(R.id.toolbar_search_list_view);
        assertTrue(Host.idleUntil(() -> texts(recent).contains("Nursing Officer Exam Guide")));

        // The keyboard's search key lists every match; a result opens its book.
        EditText field = content(store).findViewById(R.id.toolbar_search_editText);
        type(field, "solved");
        // Acts as the keyboard's search key, which opens the full result list rather than a single
        // book.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(shown(store, Book_Search.class));
        clickText(content(store), "Staff Nurse Solved Papers");
        assertNotNull(shown(store, BookDiscriptionFragment.class));
        // This result is a book that is out of stock.
        assertTrue(texts(content(store)).containsAll(Arrays.asList("Staff Nurse Solved Papers", "Out of Stock")));
    }

    @Test
    public void aTapOnTheSearchBarOfTheResultsOpensOneSearchPage() throws Exception {
        Ecommerce store = store();
        fingerDown(content(store).findViewById(R.id.toolbar_ecommerce_search_edit));
        assertNotNull(shown(store, Search.class));
        EditText field = content(store).findViewById(R.id.toolbar_search_editText);
        type(field, "solved");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(shown(store, Book_Search.class));

        // A tap (down, then up) opens the search page once: one Back returns to the results.
        touch(content(store).findViewById(R.id.toolbar_ecommerce_search_edit));
        assertNotNull(shown(store, Search.class));
        store.onBackPressed();
        assertNotNull(shown(store, Book_Search.class));
    }

    // ------------------------------------------------------------------ book reviews

    @Test
    public void aBuyerReviewsABookLikesTheReviewSharesTheBookAndAsksForAnOutOfStockOne() throws Exception {
        // The demo student has bought this book, which is what makes the review form appear.
        card(home("demo@obvelia.example", "demo1234"), "Nursing Books");
        Ecommerce store = open(Ecommerce.class, next(Ecommerce.class));
        Host.openedFromHome(store);
        assertTrue(Host.idleUntil(() -> reveal(content(store), "Nursing Officer Exam Guide")));
        clickText(content(store), "Nursing Officer Exam Guide");
        assertNotNull(shown(store, BookDiscriptionFragment.class));
        // The demo student bought this book, so the page offers a review once its details arrive.
        assertTrue(Host.idleUntil(() -> content(store).findViewById(R.id.userRating).getVisibility() == View.VISIBLE));

        ((RatingBar) content(store).findViewById(R.id.ratingBarMain)).setRating(4);
        clickText(content(store), "Submit");
        Host.idleUntil(() -> true); // a bound view takes the next tap only after the last one's frame
        ((EditText) content(store).findViewById(R.id.editText1)).setText("Clear chapters and good MCQs.");
        clickText(content(store), "Post");
        // The thank-you toast confirms that the review was posted.
        assertTrue(Host.idleUntil(() -> "Thankyou for your Feedback".equals(ShadowToast.getTextOfLatestToast())));
        View review = content(store).findViewById(R.id.linearcomments);
        assertTrue(texts(review).contains("Clear chapters and good MCQs."));

        review.findViewById(R.id.thumbs_icon).performClick();
        TextView likes = review.findViewById(R.id.count1);
        // One like makes the counter visible with the value 1.
        assertTrue(Host.idleUntil(() -> likes.getVisibility() == View.VISIBLE && "1".equals(likes.getText().toString())));

        content(store).findViewById(R.id.shareIcon).performClick();
        // The share Intent's text must begin with the book's title line.
        assertTrue(sharedText().startsWith("Check out \"Nursing Officer Exam Guide\" on Obvelia."));

        store.onBackPressed();
        assertTrue(Host.idleUntil(() -> reveal(content(store), "Staff Nurse Solved Papers")));
        clickText(content(store), "Staff Nurse Solved Papers");
        assertNotNull(shown(store, BookDiscriptionFragment.class));
        // The notify icon is shown only on an out-of-stock book.
        assertTrue(Host.idleUntil(() -> content(store).findViewById(R.id.notify_me_img).getVisibility() == View.VISIBLE));
        content(store).findViewById(R.id.notify_me_img).performClick();
        assertTrue(Host.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("This book has been added to your notification list.")));
    }

    // ------------------------------------------------------------------ orders

    @Test
    public void aPaidOrderIsListedAndCanBeCancelledBeforeItShips() throws Exception {
        Ecommerce store = store();
        toCart(store);
        EcommercePayment payment = checkout(store);
        // paidPage fetches the checkout while billing answers paid.
        String page = paidPage(payment.webView);
        assertTrue(page, page.contains("Payment status: paid"));
        // (?s) lets .* cross line breaks, so the whole page is replaced by the captured number.
        // For example, a page containing <p>Order OB9001</p> yields OB9001. With no match the page
        // comes back unchanged, and the following wait for "Order No: " plus the page fails.
        String number = page.replaceAll("(?s).*<p>Order (OB\\d+)</p>.*", "$1");

        // ios:paymentSuccess ends the checkout and starts a new Ecommerce on the order detail.
        leavePage(payment.webView, "ios:paymentSuccess");
        Ecommerce orders = open(Ecommerce.class, next(Ecommerce.class));
        assertNotNull(shown(orders, OrderDetail.class));
        assertTrue(Host.idleUntil(() -> find(content(orders), "Order No: " + number) != null));
        assertTrue(texts(content(orders)).contains("Order placed"));

        clickText(content(orders), "Cancel Order");
        // ok in the dialog confirms the cancellation; the status then changes to Cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(Host.idleUntil(() -> find(content(orders), "Cancelled") != null));
    }

    @Test
    public void aShippedOrderIsTrackedButOffersNoCancel() throws Exception {
        // The premium account holds order OB9002, already shipped and delivered.
        card(home("premium@obvelia.example", "premium1234"), "Nursing Books");
        Ecommerce store = open(Ecommerce.class, next(Ecommerce.class));
        assertTrue(Host.idleUntil(() -> find(content(store), "My Orders") != null));
        clickText(content(store), "My Orders");
        assertTrue(Host.idleUntil(() -> find(content(store), "Order No: OB9002") != null));
        // A shipped order keeps the cancel row INVISIBLE.
        assertEquals(View.INVISIBLE, content(store).findViewById(R.id.cancel_order_layout).getVisibility());

        clickText(content(store), "Track Order");
        Track_order_Activity track = open(Track_order_Activity.class, next(Track_order_Activity.class));
        // The tracking page is read through its last loaded URL, just like the checkout.
        String page = get(shadowOf((WebView) track.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("Status: Delivered") && page.contains("DL123456789IN"));
    }

    // ------------------------------------------------------------------ packages

    @Test
    public void aPackageIsBoughtWhenItsBuyNowPageIsPaidWithAPromoCode() throws Exception {
        String email = "k" + System.nanoTime() + "@obvelia.example";
        Packages packs = packDetail(email);

        // A fresh account starts with this pack unpurchased in the kept list.
        assertEquals("0", purchased(packs, "Test Series Pack"));
        clickText(packs.findViewById(R.id.mainFragmentContainer), "Enroll Now");
        assertNotNull(shown(packs, package_payment.class));
        clickText(packs.findViewById(R.id.mainFragmentContainer), "Have a promo code?");
        assertNotNull(shown(packs, Package_Promocode_Fragment.class));
        ((EditText) packs.findViewById(R.id.promo_code_edt)).setText("NEWYEAR");
        clickText(packs.findViewById(R.id.mainFragmentContainer), "Apply");
        TextView discount = packs.findViewById(R.id.promo_discount_txt);
        // Rs 200 off leaves Rs 1799 payable, so this pack's price is Rs 1999.
        assertTrue(Host.idleUntil(() -> "Discount: Rs 200\nPayable: Rs 1799".equals(discount.getText().toString())));
        clickText(packs.findViewById(R.id.mainFragmentContainer), "Proceed to pay");

        assertNotNull(shown(packs, package_payment.class));
        WebView paying = packs.findViewById(R.id.payment_webview);
        // The applied code travels to the payment page as the last URL parameter.
        assertTrue(shadowOf(paying).getLastLoadedUrl().endsWith("&promocode=NEWYEAR"));
        String page = paidPage(paying);
        // The paid page charges the discounted amount.
        assertTrue(page, page.contains("Amount: Rs. 1799") && page.contains("Payment status: paid"));
        leavePage(paying, "ios:closeView");
        // The refresh has stored the list once the promo code screen it returns to holds the
        // refreshed package; the kept list is read after that, not while it is being written.
        assertTrue(Host.idleUntil(() -> "1".equals(Package_Promocode_Fragment.aPackage.getIsPurchased())));
        assertEquals("1", purchased(packs, "Test Series Pack"));
    }

    @Test
    public void theBuyNowPageKnowsAStudentWhoseEmailHasAPlusSign() throws Exception {
        // The plus sign is part of the address.
        String email = "k+" + System.nanoTime() + "@obvelia.example";
        Packages packs = packDetail(email);
        clickText(packs.findViewById(R.id.mainFragmentContainer), "Enroll Now");
        assertNotNull(shown(packs, package_payment.class));
        String page = get(shadowOf((WebView) packs.findViewById(R.id.payment_webview)).getLastLoadedUrl());
        // The payment page must still know the student: it names the pack and does not ask for a
        // new login.
        assertTrue(page, page.contains("Test Series Pack") && !page.contains("Please log in again."));
    }

    /** A new account with this e-mail, on the first pack's detail page of its Packages screen. */
    private static Packages packDetail(String email) throws Exception {
        newAccount(email, "packs123");
        card(home(email, "packs123"), "Test Series/Premium Pack");
        Packages packs = open(Packages.class, next(Packages.class));
        // Waits for the package list before clicking its first row, at position 0.
        assertTrue(Host.idleUntil(() -> find(packs.findViewById(R.id.mainFragmentContainer), "Test Series Pack") != null));
        ListView list = packs.findViewById(R.id.pack_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNotNull(shown(packs, Package_Detail_Fragment.class));
        return packs;
    }

    /** isPurchased of the named package as the app keeps it, once the kept list is complete again. */
    private static String purchased(Packages packs, String name) {
        // A one-element array lets the lambda store its result, because Java only lets lambdas
        // capture effectively final locals.
        String[] found = new String[1];
        Host.idleUntil(() -> {
            // The kept list is decrypted with the stored AES key on every poll. If a name appears
            // twice, the last match wins.
            for (com.obvelia.medical.obvelia.model.Packages p : new DatabaseHandlerPackages().getPackageArray(packs.db, prefs().getString("AESKey", ""))) {
                if (p.getName().equals(name)) {
                    found[0] = p.getIsPurchased();
                }
            }
            // The poll ends as soon as the name is found. If it never is, found[0] stays null and
            // the caller's assertEquals fails.
            return found[0] != null;
        });
        return found[0];
    }

    // ------------------------------------------------------------------ SRP seat

    @Test
    public void anSrpSeatTakesARightCouponAndGoesToTheUnpaidBuyNowPage() throws Exception {
        String email = "s" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        // A refused coupon changes nothing: the booking page asks the full amount.
        String full = book(seat(main, "WRONG", "This coupon code is not valid."));
        // A refused code leaves the full Rs 1499 unpaid.
        assertTrue(full, full.contains("Amount: Rs. 1499") && full.contains("Payment status: unpaid"));

        // SRP100 takes Rs 100 off the date's Rs 1499, leaving Rs 1399.
        Srp srp = seat(main, "SRP100", "Rs. 100 off your live class.");
        View page = srp.findViewById(R.id.mainFragmentContainer);
        assertEquals("Rs 1399", ((TextView) page.findViewById(R.id.srp_second_page_text8)).getText().toString());
        // Applied again, the code still takes its discount off the date's price once.
        TextView message = page.findViewById(R.id.srp_second_promo_message);
        // The message is cleared so the wait below can only pass on a new reply.
        message.setText("");
        page.findViewById(R.id.text_view_second_page_srp).performClick();
        assertTrue(Host.idleUntil(() -> "Rs. 100 off your live class.".equals(message.getText().toString())));
        // Still Rs 1399 and not Rs 1299: a second apply starts again from the date's price.
        assertEquals("Rs 1399", ((TextView) page.findViewById(R.id.srp_second_page_text8)).getText().toString());
        page.findViewById(R.id.icon_share).performClick();
        // The share text must begin with the class title line.
        assertTrue(sharedText().startsWith("Check out \"live classes with Dr. Anita Verma\" on Obvelia."));

        // The app sends the coupon only when it is applied: the booking page takes the one accepted then.
        String html = book(srp);
        assertTrue(html, html.contains("Live class in New Delhi on 15-16 March 2025") && html.contains("Amount: Rs. 1399")
                && html.contains("Payment status: unpaid"));
    }

    /** The live classes from the home card, their first date in New Delhi chosen and the code applied. */
    private static Srp seat(MainActivity main, String code, String message) {
        // Each call opens a new Srp from the home card, so each code is tried on a freshly loaded
        // page.
        card(main, "Live revision classes");
        Srp srp = open(Srp.class, next(Srp.class));
        View page = srp.findViewById(R.id.mainFragmentContainer);
        assertTrue(Host.idleUntil(() -> find(page, "Dr. Anita Verma") != null));
        Spinner dates = page.findViewById(R.id.srp_second_page_spinner2);
        // The adapter holds three entries, with the wanted date at index 1.
        assertTrue(Host.idleUntil(() -> dates.getAdapter() != null && dates.getAdapter().getCount() == 3));
        assertEquals("15-16 March 2025", dates.getAdapter().getItem(1));
        dates.setSelection(1);
        // The booking button appears only once a date is chosen.
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.bookSlot).getVisibility() == View.VISIBLE));

        ((EditText) page.findViewById(R.id.srp_second_page_promo)).setText(code);
        page.findViewById(R.id.text_view_second_page_srp).performClick();
        TextView shown = page.findViewById(R.id.srp_second_promo_message);
        // Waits for the exact server message that was passed in, so both a refusal and an
        // acceptance can be checked.
        assertTrue(Host.idleUntil(() -> message.equals(shown.getText().toString())));
        return srp;
    }

    /** Books the chosen seat and returns the booking page as the stand-in serves it. */
    private static String book(Srp srp) throws Exception {
        Host.idleUntil(() -> true); // a bound view takes the next tap only after the last one's frame
        srp.findViewById(R.id.bookSlot).performClick();
        srpThirdPageFragment buy = (srpThirdPageFragment) shown(srp, srpThirdPageFragment.class);
        // The booking WebView's last URL is fetched the same way the checkout is.
        return get(shadowOf(buy.webView).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /** The page as the stand-in serves it while a test has set the billing answer to paid. */
    static String paidPage(WebView web) throws Exception {
        // Billing answers paid only during this fetch; finally sets it back so a failing fetch
        // does not leave later tests seeing paid.
        backend.Billing.paid(true);
        try {
            return get(shadowOf(web).getLastLoadedUrl());
        } finally {
            backend.Billing.paid(false);
        }
    }
}
