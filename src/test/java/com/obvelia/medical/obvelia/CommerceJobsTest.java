package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.obvelia.medical.obvelia.ecommerce.fragments.EcommercePayment;
import com.obvelia.medical.obvelia.ecommerce.fragments.EmptyCartFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.EmptyOrderDetail;
import com.obvelia.medical.obvelia.ecommerce.fragments.OrderDetail;
import com.obvelia.medical.obvelia.ecommerce.fragments.ViewCart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commerce jobs J30-J35 against the backend stand-in, from the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    private static final String BOOK = "Lippincott Manual of Nursing Practice";

    @Before
    public void host() throws Exception {
        Host.start();
    }

    /** A new student (nothing bought, nothing in the cart) in the store from the home screen's book card. */
    private static Ecommerce store() throws Exception {
        String email = "b" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "books123");
        card(home(email, "books123"), "Nursing Books");
        Ecommerce store = open(Ecommerce.class, next(Ecommerce.class));
        Host.openedFromHome(store);
        assertTrue(Host.idleUntil(() -> find(content(store), BOOK) != null));
        return store;
    }

    private static View content(Ecommerce store) {
        return store.findViewById(R.id.mainFragmentContainerEcommerce);
    }

    /** Opens the book and puts it in the cart, then opens the cart. */
    private static void toCart(Ecommerce store) {
        clickText(content(store), BOOK);
        assertTrue(Host.idleUntil(() -> find(content(store), "In Stock") != null));
        clickText(content(store), "Add to Cart");
        assertTrue(Host.idleUntil(() -> find(content(store), "View Cart") != null));
        clickText(content(store), "View Cart");
        assertNotNull(shown(store, ViewCart.class));
    }

    /** Places the order from the cart and returns the web checkout's page as the stand-in serves it. */
    private static EcommercePayment checkout(Ecommerce store) {
        clickText(content(store), "Place Order");
        return (EcommercePayment) shown(store, EcommercePayment.class);
    }

    // ------------------------------------------------------------------ J30

    @Test
    public void aBookGoesThroughTheCartToACheckoutThatStaysUnpaid() throws Exception {
        Ecommerce store = store();
        toCart(store);
        assertTrue(texts(content(store)).containsAll(java.util.Arrays.asList(BOOK, "Qty: 1", "Total: Rs.2000")));

        EcommercePayment payment = checkout(store);
        String page = fetch(shadowOf(payment.webView).getLastLoadedUrl());
        assertTrue(page, page.contains(BOOK + " x 1") && page.contains("Payment status: unpaid"));
        leavePage(payment.webView, "ios:closeView");
        assertNotNull(shown(store, ViewCart.class));

        // Unpaid, the order was not placed: My orders has none.
        store.onBackPressed();
        store.onBackPressed();
        clickText(content(store), "My Orders");
        assertNotNull(shown(store, EmptyOrderDetail.class));
        assertTrue(texts(content(store)).contains("No orders yet"));
    }

    @Test
    public void removingTheLastBookShowsTheEmptyCart() throws Exception {
        Ecommerce store = store();
        clickText(content(store), BOOK);
        assertTrue(Host.idleUntil(() -> find(content(store), "In Stock") != null));
        clickText(content(store), "Buy Now");
        assertNotNull(shown(store, ViewCart.class));

        clickText(content(store), "Remove");
        assertNotNull(shown(store, EmptyCartFragment.class));
        clickText(content(store), "Start Shopping");
        next(Ecommerce.class);
    }

    // ------------------------------------------------------------------ J33

    @Test
    public void aPaidOrderIsListedAndCanBeCancelledBeforeItShips() throws Exception {
        Ecommerce store = store();
        toCart(store);
        EcommercePayment payment = checkout(store);
        backend.Billing.paid(true);
        String page;
        try {
            page = fetch(shadowOf(payment.webView).getLastLoadedUrl());
        } finally {
            backend.Billing.paid(false);
        }
        assertTrue(page, page.contains("Payment status: paid"));
        String number = page.replaceAll("(?s).*<p>Order (OB\\d+)</p>.*", "$1");

        leavePage(payment.webView, "ios:paymentSuccess");
        Ecommerce orders = open(Ecommerce.class, next(Ecommerce.class));
        assertNotNull(shown(orders, OrderDetail.class));
        assertTrue(Host.idleUntil(() -> find(content(orders), "Order No: " + number) != null));
        assertTrue(texts(content(orders)).contains("Order placed"));

        clickText(content(orders), "Cancel Order");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(Host.idleUntil(() -> find(content(orders), "Cancelled") != null));
    }

    @Test
    public void aShippedOrderIsTrackedButOffersNoCancel() throws Exception {
        card(home("premium@obvelia.example", "premium1234"), "Nursing Books");
        Ecommerce store = open(Ecommerce.class, next(Ecommerce.class));
        assertTrue(Host.idleUntil(() -> find(content(store), "My Orders") != null));
        clickText(content(store), "My Orders");
        assertTrue(Host.idleUntil(() -> find(content(store), "Order No: OB9002") != null));
        assertEquals(View.INVISIBLE, content(store).findViewById(R.id.cancel_order_layout).getVisibility());

        clickText(content(store), "Track Order");
        Track_order_Activity track = open(Track_order_Activity.class, next(Track_order_Activity.class));
        String page = fetch(shadowOf((WebView) track.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("Status: Delivered") && page.contains("DL123456789IN"));
    }

    // ------------------------------------------------------------------ helpers

    /** The fragment of that class once it is on screen, or null. */
    static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentActivity a, Class<? extends android.support.v4.app.Fragment> c) {
        Host.idleUntil(() -> {
            android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag(c.getName());
            return f != null && f.isResumed();
        });
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag(c.getName());
        return f != null && f.isResumed() ? f : null;
    }

    /** What a page navigating to url hands the app. */
    static void leavePage(WebView web, String url) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Host.idleUntil(() -> true);
    }

    static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static void card(MainActivity main, String text) {
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1));
        reveal(rv, text);
        clickText(rv, text);
    }

    /** Scrolls the lists under root (outer first, then those they hold) until one shows the text. */
    static boolean reveal(View root, String text) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) root;
            for (int i = 0; find(rv, text) == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                Host.idleUntil(() -> true);
                for (int c = 0; c < rv.getChildCount() && find(rv, text) == null; c++) {
                    reveal(rv.getChildAt(c), text);
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int c = 0; c < ((android.view.ViewGroup) root).getChildCount(); c++) {
                if (reveal(((android.view.ViewGroup) root).getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return find(root, text) != null;
    }
}
