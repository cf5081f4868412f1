/*
 * Drives the Target High flows from the main screen that home(...) returns for an account. A home
 * card opens either the code gate or the GoldenPoints hub; each test taps controls, checks the
 * intent that next(...) returns, and waits with Host.idleUntil wherever a server answer arrives
 * asynchronously. The private helpers hub, count, tile and errataTab share that pattern: they
 * reach the hub, read list sizes, open a tile's screen and find an errata tab's WebView. The
 * @Before step resets a static flag because statics persist from one test to the next in the same
 * process.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTargetVideo;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_Fragment;
import com.obvelia.medical.obvelia.targethigh.GoldenPoints_Activity;
import com.obvelia.medical.obvelia.targethigh.TargetHigh_Activity;
import com.obvelia.medical.obvelia.targethigh.fragments.Errata_Fragment;
import com.obvelia.medical.obvelia.tests.FilteredData_Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The targethigh jobs (unlock, hub, errata) against the backend stand-in, from the home cards that reach them. */
public class TargetHighJobsTest extends JobTest {

    /**
     * The exact toast the gate shows for a rejected code: the local length check and the server's
     * refusal must both produce this same text.
     */
    private static final String REFUSED = "Oops! Incorrect Promocode,Try Again";

    @Before
    public void freshStatics() {
        // As at a fresh start of the app: statics outlive a test, and another screen may leave this set.
        Constant.isBackgoundPackages = false;
    }

    // ------------------------------------------------------------------ unlock targethigh

    @Test
    public void theBookCodeIsSentAndRefusedAndTheHubStaysClosed() {
        // The demo account is used; the other tests show that it still sees the purchase panel,
        // while the premium account does not.
        MainActivity main = home("demo@obvelia.example", "demo1234");
        card(main, "Target High 5th edition");
        // The gate is opened from the intent the card started, so it receives the same extras as a
        // real launch.
        TargetHigh_Activity gate = open(TargetHigh_Activity.class, next(TargetHigh_Activity.class));
        // The six code boxes in order; the sixth is kept as last because the Done action is fired
        // on it.
        int[] ids = {R.id.forgot_password_fragment_2_editText7, R.id.forgot_password_fragment_2_editText8,
                R.id.forgot_password_fragment_2_editText9, R.id.forgot_password_fragment_2_editText10,
                R.id.forgot_password_fragment_2_editText11, R.id.forgot_password_fragment_2_editText12};
        EditText last = (EditText) gate.findViewById(ids[5]);
        // Only boxes one to five are filled, giving a five-character code such as 12345.
        for (int i = 0; i < 5; i++) {
            ((EditText) gate.findViewById(ids[i])).setText(String.valueOf(i + 1));
        }
        // Five characters are refused at once, without asking the server.
        last.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(REFUSED, toastText());
        // Both toasts have the same text, so the count taken here is what tells the server's later
        // toast apart from the local one.
        int shown = ShadowToast.shownToastCount();

        // Six are sent: the server's answer comes later, and it refuses the code.
        last.setText("6");
        last.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // No new toast right after Done shows the six-character code was not refused locally but
        // sent out.
        assertEquals(shown, ShadowToast.shownToastCount());
        // Passes once at least one further toast has appeared, that is, once the reply has been
        // handled.
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() > shown));
        assertEquals(REFUSED, toastText());
        // A refused code must start no activity and must leave the gate open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(gate.isFinishing());
    }

    // ------------------------------------------------------------------ targethigh hub

    @Test
    public void theHubShowsItsCarouselsAndThePanelAndPlaysAVideo() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        GoldenPoints_Activity hub = hub(main);
        // Both carousels fill asynchronously; with this data the main carousel has 2 items and the
        // second has 1.
        assertTrue(Host.idleUntil(() -> count(hub, R.id.recycler_view_main) == 2 && count(hub, R.id.recycler_view_main2) == 1));
        // The demo account has no active pack, so the purchase panel is visible.
        assertEquals(View.VISIBLE, hub.linr_package.getVisibility());
        clickText(hub.findViewById(R.id.recycler_view_main), "Golden points");
        Intent play = next(FreeVideoActivity.class);
        // The Golden points item must launch the player with subjectId 501.
        assertEquals("501", play.getStringExtra("subjectId"));
        open(FreeVideoActivity.class, play);

        // Reopened, the hub shows the stored carousels at once and the server's refresh shows the panel again.
        GoldenPoints_Activity again = hub(main);
        // These counts are asserted without waiting, so they must already be on screen when the
        // reopened hub is created.
        assertEquals(2, count(again, R.id.recycler_view_main));
        assertEquals(1, count(again, R.id.recycler_view_main2));
        // The panel, unlike the carousels, is awaited because it depends on the refresh.
        assertTrue(Host.idleUntil(() -> again.linr_package.getVisibility() == View.VISIBLE));
    }

    @Test
    public void thePurchasePanelIsHiddenWhileThePackIsActive() {
        MainActivity main = home("premium@obvelia.example", "premium1234");
        GoldenPoints_Activity hub = hub(main);
        assertTrue(Host.idleUntil(() -> count(hub, R.id.recycler_view_main) == 2));
        // This is checked only after the carousel has its 2 items, so the hub has already had its
        // data.
        assertEquals(View.GONE, hub.linr_package.getVisibility());
    }

    @Test
    public void eachTileOpensItsScreen() {
        GoldenPoints_Activity hub = hub(home("demo@obvelia.example", "demo1234"));
        // Waiting for the panel first makes sure the hub has loaded before any tile is tapped.
        assertTrue(Host.idleUntil(() -> hub.linr_package.getVisibility() == View.VISIBLE));
        hub.linr_goldenpoints.performClick();
        Prepare_Subect_Detail_Activtiy golden = open(Prepare_Subect_Detail_Activtiy.class, next(Prepare_Subect_Detail_Activtiy.class));
        // The detail screen's first video bank must list the anatomy lecture before
        // PrepareJobsTest.lecture works on that row.
        assertTrue(Host.idleUntil(() -> golden.videoBank1 != null && find(golden.videoBank1.getView(), "Golden points: anatomy") != null));
        PrepareJobsTest.lecture(golden.videoBank1.getView(), "Golden points: anatomy");
        tile(hub.linr_exmtips, Sprint_Fragment.class);
        // The previous-year tile reuses FilteredData_Activity, and its functionname extra must be
        // targetHigh.
        assertEquals("targetHigh", tile(hub.linr_previousyear, FilteredData_Activity.class).getStringExtra("functionname"));
        tile(hub.linr_errata, Errata_Activity.class);
        tile(hub.linr_ibq, TargetIBQ_Activity.class);
        // The panel tile opens Packages with dashBoardType goldenpackages.
        assertEquals("goldenpackages", tile(hub.linr_package, Packages.class).getStringExtra("dashBoardType"));
        // Each pair is {paperId, header}, and it is matched to tiles by index: skill is 101,
        // recent updates 103 and interview 102, so both arrays must keep the same order.
        String[][] pages = {{"101", "Skill Procedure Guide"}, {"103", "Recent Updates"}, {"102", "How to prepare for interview"}};
        View[] tiles = {hub.linr_skill, hub.linr_recentupdate, hub.linr_interview};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(pages[i][1], tile(tiles[i], WebViewNotes1.class).getStringExtra("headertxt"));
            // paperId is a static field on WebViewNotes1, so it holds the value set by the screen
            // just opened.
            assertEquals(pages[i][0], WebViewNotes1.paperId);
        }
    }

    // ------------------------------------------------------------------ errata

    @Test
    public void theErrataAreReadAndAnIncorrectAnswerIsReported() throws Exception {
        GoldenPoints_Activity hub = hub(home("demo@obvelia.example", "demo1234"));
        hub.linr_errata.performClick();
        Errata_Activity errata = open(Errata_Activity.class, next(Errata_Activity.class));
        // The errata screen has exactly two tabs.
        assertEquals(2, errata.tabLayout.getTabCount());
        // Tabs are found by each Errata_Fragment's function value, not by their position.
        WebView list = errataTab(errata, "errdata");
        WebView report = errataTab(errata, "doubtful");
        // The list tab is loaded as data with a base URL and the report tab by URL, so the test
        // waits for both.
        assertTrue(Host.idleUntil(() -> shadowOf(list).getLastLoadDataWithBaseURL() != null && shadowOf(report).getLastLoadedUrl() != null));
        assertTrue(shadowOf(list).getLastLoadDataWithBaseURL().data.contains("Grand Test 1, question 3"));

        // The host plays the browser: it fetches the report page and submits its form.
        String page;
        try (InputStream in = new URL(shadowOf(report).getLastLoadedUrl()).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // page body.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The form's action and its prefilled email are taken from the page with regular
        // expressions.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        Matcher email = Pattern.compile("name=\"email\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find() && email.find());
        assertEquals("demo@obvelia.example", email.group(1));
        // The rest of the body is encoded by hand: + for spaces and %2C for the comma. Only the
        // email goes through URLEncoder.
        String form = "email=" + URLEncoder.encode(email.group(1), "UTF-8") + "&question=Grand+Test+1+q5&details=Key+says+b%2C+the+book+says+c";
        try (InputStream in = send(action.group(1), form).getInputStream()) {
            JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // A status of "1" in the JSON reply is what counts as an accepted report.
            assertEquals("1", answer.getString("status"));
        }
    }

    private static GoldenPoints_Activity hub(MainActivity main) {
        // This is the plain Target High card, not the 5th-edition card that leads to the code
        // gate.
        card(main, "Target High");
        return open(GoldenPoints_Activity.class, next(GoldenPoints_Activity.class));
    }

    private static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // The size is 0 while no adapter is set, so idleUntil can poll it before the list has
        // loaded.
        return a == null ? 0 : a.getItemCount();
    }

    /** Taps the tile, checks that its screen opens and returns the intent that opened it. */
    private static Intent tile(View tile, Class<? extends Activity> screen) {
        tile.performClick();
        // The intent is returned so callers can check its extras after the screen has opened.
        Intent intent = next(screen);
        open(screen, intent);
        return intent;
    }

    private static WebView errataTab(Errata_Activity errata, String function) {
        // Only fragments already attached are scanned; if none has the function, the test fails
        // with an AssertionError rather than getting null.
        for (Fragment f : errata.getSupportFragmentManager().getFragments()) {
            if (f instanceof Errata_Fragment && function.equals(((Errata_Fragment) f).function)) {
                // f.getView() is used, so the matched fragment must already have created its view.
                return (WebView) f.getView().findViewById(R.id.webview);
            }
        }
        throw new AssertionError("no tab " + function);
    }

    @Test
    public void goldenPointsLoadOnceTheConnectionIsBackAndOkIsTapped() {
        GoldenPoints_Activity hub = hub(home("demo@obvelia.example", "demo1234"));
        // The hub is allowed to load while online before the network is cut.
        assertTrue(Host.idleUntil(() -> hub.linr_package.getVisibility() == View.VISIBLE));
        hub.linr_goldenpoints.performClick();
        Intent golden = next(Prepare_Subect_Detail_Activtiy.class);
        // The value offline() returns is handed back to online() to reconnect.
        android.net.NetworkInfo connected = offline();
        Prepare_Subect_Detail_Activtiy detail = open(Prepare_Subect_Detail_Activtiy.class, golden);
        // The dialog the offline detail screen shows is captured before reconnecting, so its OK
        // button can be tapped afterwards.
        android.app.Dialog retry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        online(connected);
        // OK is tapped only after going back online; the wait then needs the anatomy lecture to be
        // listed.
        retry.findViewById(R.id.ok).performClick();
        assertTrue(Host.idleUntil(() -> detail.videoBank1 != null && find(detail.videoBank1.getView(), "Golden points: anatomy") != null));
    }

    @Test
    public void aStoredVideoWhoseNameHasNoSubtitleIsListed() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        // One TargetVideo row is built by hand and written to the targetvideo table before the hub
        // opens.
        ArrayList<TargetVideo> stored = new ArrayList<>();
        stored.add(new TargetVideo("Previous papers", "1", "https://cdn.obvelia.example/img/tg-reading.png", "Free", "video",
                "video.::.target.::.451,Previous papers", "#FFFFFF", "0", "1", "1"));
        new DatabaseHandlerTargetVideo().insertExams(stored, new DatabaseHandler(main), "targetvideo");
        GoldenPoints_Activity hub = hub(main);
        // Passing needs only that title to appear in the main carousel.
        assertTrue(Host.idleUntil(() -> find(hub.findViewById(R.id.recycler_view_main), "Previous papers") != null));
    }
}
