/*
 * Drives the side screens reached from the home screen's drawer items and cards, using helpers
 * inherited from JobTest. Most tests log in, tap an item, take the next started activity and check
 * what its web view or pager shows. Pages loaded by URL are checked by fetching that URL again
 * with get. HTML handed to a view as data is read through shown, which returns the shadow's last
 * loadDataWithBaseURL. link finds anchors in the page HTML, and follow feeds them to the screen's
 * WebViewClient, so the app's handling of links is tested without a browser.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obvelia.medical.obvelia.SidePannel.UserVoiceActivity;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.channel_partner.ChannelPartnerViewPager;
import com.obvelia.medical.obvelia.packages.Packages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the side pages (mentors, exams, FAQ, user voice, partners, contact, web pages, share cards) against
 * the stand-in.
 */
public class WebPagesJobsTest extends JobTest {

    /**
     * Account most tests log in with; the test that uses up doubts makes its own account instead.
     */
    private static final String DEMO = "demo@obvelia.example";
    private static final String PASSWORD = "demo1234";

    @Test
    public void mentorsTilesShowTheMentorsPageAndTheTeamPage() throws Exception {
        drawerItem(home(DEMO, PASSWORD), "Our mentors");
        AboutMentors_Activity mentors = open(AboutMentors_Activity.class, next(AboutMentors_Activity.class));
        mentors.linr_second.performClick();
        WebViewNotes1 page = open(WebViewNotes1.class, next(WebViewNotes1.class));
        // The notes page gets its HTML as data rather than a URL, so shown() is polled until the
        // heading appears; assertTrue fails if it never does.
        assertTrue(Host.idleUntil(() -> shown(page.webView).contains("<h1>Mr. Rahul Nair</h1>")));

        mentors.linr_fourth.performClick();
        // WebView here is the app's activity class, not android.webkit.WebView; its page is loaded
        // by URL, so the test fetches that URL itself to check the content.
        WebView team = open(WebView.class, next(WebView.class));
        assertEquals("The Team Behind", team.header.getText().toString());
        assertTrue(get(loadedUrl(team.findViewById(R.id.blog_detail_content))).contains("<h1>Our team</h1>"));
    }

    @Test
    public void allAboutExamsTileShowsThatExamsPage() {
        // This screen is reached from a home card, not from the drawer.
        card(home(DEMO, PASSWORD), "All about exams");
        AllAboutExams_Activity exams = open(AllAboutExams_Activity.class, next(AllAboutExams_Activity.class));
        exams.linr_third.performClick();
        WebViewNotes1 page = open(WebViewNotes1.class, next(WebViewNotes1.class));
        assertTrue(Host.idleUntil(() -> shown(page.webView).contains("<h1>RRB Staff Nurse</h1>")));
    }

    @Test
    public void faqTabsShowTheGeneralAndTheTargetHighFaq() throws Exception {
        drawerItem(home(DEMO, PASSWORD), "FAQ");
        Faq_activity faq = open(Faq_activity.class, next(Faq_activity.class));
        // Both tab pages must already be attached for getChildAt(1) to exist; the first holds the
        // general FAQ and the second the Target High FAQ.
        assertTrue(get(loadedUrl(faq.pager.getChildAt(0).findViewById(R.id.webview))).contains("How many doubts can I ask?"));
        assertTrue(get(loadedUrl(faq.pager.getChildAt(1).findViewById(R.id.webview))).contains("What is Target High?"));
    }

    @Test
    public void usersVoiceShowsTheSayingsAndTheSuccessStories() {
        drawerItem(home(DEMO, PASSWORD), "Students speak");
        UserVoiceActivity voice = openLaidOut(UserVoiceActivity.class, next(UserVoiceActivity.class), "userVoice.php");
        ViewPager pager = voice.findViewById(R.id.view_pager);
        // The lists arrive in a network reply, so the pager's texts are polled for a known
        // student's name before the adapter is counted.
        assertTrue(Host.idleUntil(() -> texts(pager).contains("Sneha Kulkarni")));
        RecyclerView sayings = pager.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, sayings.getAdapter().getItemCount());
    }

    @Test
    public void partnersShowTheDigitalAndTheChannelPartners() {
        drawerItem(home(DEMO, PASSWORD), "Channel partners");
        ChannelPartnerViewPager partners = openLaidOut(ChannelPartnerViewPager.class, next(ChannelPartnerViewPager.class), "get-channel-partners.php");
        ViewPager pager = partners.findViewById(R.id.view_pager);
        assertTrue(Host.idleUntil(() -> texts(pager).containsAll(Arrays.asList("Our digital partners", "Our channel partners"))));
        RecyclerView digital = pager.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, digital.getAdapter().getItemCount());
    }

    @Test
    public void contactFormSendsTheMessageAndConfirmsIt() {
        drawerItem(home(DEMO, PASSWORD), "Contact us");
        Contact_Us_Activity contact = open(Contact_Us_Activity.class, next(Contact_Us_Activity.class));
        // Sending with an empty message must be refused with a toast and must not open the
        // confirmation.
        contact.send.performClick();
        assertEquals("Please write your message", ShadowToast.getTextOfLatestToast());

        contact.message.setText("Please call me about the Combo Pack.");
        contact.send.performClick();
        Request_send sent = open(Request_send.class, next(Request_send.class));
        sent.ok.performClick();
        // OK on the confirmation must lead back to the contact screen; next asserts that class is
        // started.
        next(Contact_Us_Activity.class);
    }

    @Test
    public void dailyUpdatesPageOpensItsLinksInANewWebPage() throws Exception {
        drawerItem(home(DEMO, PASSWORD), "Daily updates");
        WebView updates = open(WebView.class, next(WebView.class));
        String url = loadedUrl(updates.findViewById(R.id.blog_detail_content));
        String page = get(url);
        assertTrue(page.contains("Registration for AIIMS NORCET opens on 1 March."));

        String calendar = new URL(new URL(url), link(page, "Exam calendar 2025").group(1)).toString();
        follow(updates, calendar);
        WebView second = open(WebView.class, next(WebView.class));
        // The new screen must load exactly the resolved URL, not the raw href.
        assertEquals(calendar, loadedUrl(second.findViewById(R.id.blog_detail_content)));
        assertTrue(get(calendar).contains("<h1>Exam calendar 2025</h1>"));
    }

    @Test
    public void backOnADiscussionPageTurnedAfterOpeningAsksThePageFirst() {
        Intent discussion = new Intent(RuntimeEnvironment.getApplication(), WebView.class)
                .putExtra("url", "https://blog.vendor.example/discussion/1").putExtra("append", "0");
        ActivityController<WebView> turned = Robolectric.buildActivity(WebView.class, discussion).setup();
        // Recreating the activity after setup, as on a rotation, checks that the back handling
        // still works on the rebuilt screen.
        turned.recreate();
        WebView page = turned.get();
        page.onBackPressed();
        // Back does not finish at once: the screen first asks the page through JavaScript and
        // waits for the answers that scriptReturns supplies below.
        assertFalse(page.isFinishing());
        android.webkit.WebView web = page.findViewById(R.id.blog_detail_content);
        scriptReturns(web, "0"); // no image zoomed
        scriptReturns(web, "0"); // no comments open
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageLinkThatNamesAnAppScreenOpensThatScreen() throws Exception {
        // System.nanoTime makes the address unique for each run, so the five doubts saved below
        // land on an account no other test uses.
        String email = "w" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pages123");
        drawerItem(home(email, "pages123"), "Daily updates");

        // app:openWindow: the app asks the page's getLocation() which screen the link names.
        WebView updates = open(WebView.class, next(WebView.class));
        Matcher article = link(get(loadedUrl(updates.findViewById(R.id.blog_detail_content))), "Read: How to plan your last 30 days");
        android.webkit.WebView web = follow(updates, article.group(1));
        // Following the link must make the app ask the page for getLocation() rather than open
        // anything yet.
        assertEquals("getLocation()", shadowOf(web).getLastEvaluatedJavascript());
        // evaluateJavascript hands string results over JSON-encoded, so the data-location value is
        // wrapped in quotes to imitate that.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue('"' + article.group(2) + '"');
        next(Blog.class);
        assertEquals(2, Blog.direct);

        // ios:showPackages on the ask-doubt page of a student with no doubts left opens the plans.
        for (int i = 0; i < 5; i++) {
            send("https://api.example/apis/v1/doubts/saveDoubt.php", "email=" + email + "&quesID=1&paperID=0&doubt=Doubt" + i).getResponseCode();
        }
        // The ask-doubt screen is opened directly with the extras its flow passes; quesId and
        // paperId match the doubts saved above.
        WebView1 ask = open(WebView1.class, new Intent().putExtra("name", "Ask Doubt").putExtra("quesId", "1").putExtra("paperId", "0"));
        follow(ask, link(get(loadedUrl(ask.findViewById(R.id.blog_detail_content))), "View plans").group(1));
        // The plans screen must be told which dashboard to show through its dashBoardType extra.
        assertEquals("packages", next(Packages.class).getStringExtra("dashBoardType"));
    }

    @Test
    public void shareRateAndCallApiCardsShareOpenTheStoreAndShowTheReply() {
        MainActivity main = home(DEMO, PASSWORD);
        drawerItem(main, "Share the app");
        // The share action starts a chooser, and the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent share = nextAction(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("To download the app, visit: https://play.google.com/"));

        drawerItem(main, "Rate us");
        // Rate us must open the store page for this app's own package through a market: URI.
        assertEquals("market://details?id=" + main.getPackageName(), nextAction(Intent.ACTION_VIEW).getDataString());

        card(main, "Free career counselling");
        // The counselling card shows the backend's reply text through the same path as error
        // messages.
        assertErrorShown("Thank you! A counsellor will call you within 24 hours.");
    }

    private static String shown(android.webkit.WebView web) {
        // Returns "" before any data is loaded, so the polling contains() checks give false
        // instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The page's link that shows the text: group 1 its href, group 2 its data-location. */
    private static Matcher link(String page, String text) {
        // The attributes must appear in exactly this order and spacing; group 2 is null when
        // data-location is missing. For example, <a href="x.php" data-location="blog">Read</a>
        // gives x.php and blog.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\"(?: data-location=\"([^\"]*)\")?>" + Pattern.quote(text) + "</a>").matcher(page);
        // find() must succeed before group() can be read from the returned matcher.
        assertTrue("no link " + text, m.find());
        return m;
    }

    /** Hands the screen's web page the navigation that tapping a link makes; the app takes it over. */
    private static android.webkit.WebView follow(android.app.Activity screen, String url) {
        android.webkit.WebView web = screen.findViewById(R.id.blog_detail_content);
        // A true return means the app took over the navigation instead of letting the view load
        // the URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        return web;
    }
}
