package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.prepare.swipeEnotes.SwipeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prepare jobs J22-J26 against the backend stand-in, from the home screen's cards. */
@RunWith(RobolectricTestRunner.class)
public class PrepareJobsTest {

    @Before
    public void host() throws Exception {
        Host.start();
    }

    // ------------------------------------------------------------------ J22

    @Test
    public void enotesOpenAndSwipeToALockedNoteAndAnErrorIsReported() {
        PrepareEnotes_Activity enotes = card(home("demo@obvelia.example", "demo1234"), "Q-Bank", PrepareEnotes_Activity.class);
        View list = enotes.findViewById(android.R.id.content);
        assertTrue(Host.idleUntil(() -> find(list, "The heart") != null));
        clickText(list, "The heart");
        WebViewNotes note = open(WebViewNotes.class, next(WebViewNotes.class));
        assertTrue(page(note.webView).contains("The SA node is the natural pacemaker"));

        // More: every note of the course, paged by swiping; a note outside the free plan is locked.
        clickText(list, "More");
        View notes = open(QBank_Fragment.class, next(QBank_Fragment.class)).findViewById(android.R.id.content);
        assertTrue(Host.idleUntil(() -> find(notes, "The cell and tissues") != null));
        clickText(notes, "The cell and tissues");
        SwipeWebView swipe = open(SwipeWebView.class, next(SwipeWebView.class));
        ViewPager pager = swipe.findViewById(R.id.view_pager);
        assertTrue(Host.idleUntil(() -> page(pager.findViewById(R.id.webView)).contains("Mitochondria make ATP")));
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertTrue(Host.idleUntil(() -> texts(pager).contains("Fluids and electrolytes")));

        // Report an error in the note (the app keeps its button hidden; the handler is tapped as is).
        swipe.findViewById(R.id.contact_us_txt).performClick();
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.formatting_issue).performClick();
        ((EditText) report.findViewById(R.id.ed_txt)).setText("A typo in the second line");
        report.findViewById(R.id.ok).performClick();
        assertErrorShown("Report Submitted Successfully.");
    }

    // ------------------------------------------------------------------ helpers

    /** Taps a home card by its title and opens the screen it starts. */
    static <T extends Activity> T card(MainActivity main, String title, Class<T> screen) {
        View list = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(list, title) != null));
        clickText(list, title);
        return open(screen, next(screen));
    }

    /** The HTML last loaded into a WebView, "" when none. */
    static String page(View web) {
        return web == null || shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL().data;
    }
}
