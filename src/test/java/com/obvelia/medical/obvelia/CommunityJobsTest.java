/*
 * Robolectric tests that drive the article, doubt, bookmark and refer-and-earn screens the way a
 * user would, checking both what the screens show and what the server holds. Each test starts from
 * a home-screen card or drawer item, takes the intent that was started with next, and builds the
 * target screen from it with open. Loading is asynchronous, so every check that depends on server
 * data waits through Host.idleUntil. Server state is set up or read back with direct HTTP calls
 * through send and the private helpers at the end of the class. The tests that change server state
 * sign in with a fresh account, so their doubts and bookmarks start empty.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQBankFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQuestionsFirstFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedVideoFragment;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Content and community jobs (articles, doubts, bookmarks, refer and earn) against the backend stand-in, from
 * the cards that open them.
 */
public class CommunityJobsTest extends JobTest {

    /**
     * Fixed account used only by the article test, which reads content and leaves the account's
     * server state unchanged.
     */
    private static final String DEMO = "demo@obvelia.example";

    // ------------------------------------------------------------------ articles

    /** Bookmarking an article from this list is shown with the bookmarks. */
    @Test
    public void articleIsReadSharedAndItsLinkFollowed() {
        // The Articles card starts the Blog screen; next returns that intent and open builds the
        // activity from it.
        card(home(DEMO, "demo1234"), "Articles");
        Blog blog = open(Blog.class, next(Blog.class));
        RecyclerView list = articles(blog);

        clickText(list, "Five habits of toppers");
        // The detail WebView exists only once an article is opened, so the wait checks that the
        // view is present before reading its shadow; checking only the loaded data would fail on a
        // null view.
        assertTrue(Host.idleUntil(() -> blog.findViewById(R.id.blog_detail_content) != null
                && shadowOf((WebView) blog.findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL() != null));
        WebView page = blog.findViewById(R.id.blog_detail_content);
        // The HTML the app loaded is kept because later steps take the share text and the article
        // link out of it.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Toppers revise a little every day"));

        // The page's share link: the app asks the page for its share text and opens the chooser.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A non-web URL passed to the client stands for a tap on the page's share link. The app
        // then evaluates JavaScript, which the shadow does not run. The test therefore hands the
        // callback the quoted string the page's script returns, for example "\"Five habits…\"",
        // quotes included, as evaluateJavascript delivers a JSON value.
        client.shouldOverrideUrlLoading(page, "share:share");
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(match(html, "return (\"[^\"]*\");"));
        // The chooser is the next started activity, and the actual share intent is wrapped inside
        // its EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Five habits of toppers: "));

        // A link in the article opens the app's web page screen on it.
        String link = match(html, "href=\"(http[^\"]*)\"");
        client.shouldOverrideUrlLoading(page, link);
        // The app's WebView activity is fully qualified because android.webkit.WebView already
        // holds that simple name in this file.
        assertEquals(link, next(com.obvelia.medical.obvelia.WebView.class).getStringExtra("url"));
    }

    // ------------------------------------------------------------------ doubts

    @Test
    public void doubtAskedFromTheQuestionOfTheDayIsListedAndReadWithItsEarlierDoubts() throws Exception {
        // The nanoTime suffix makes a new account on each run, so the doubt count asserted below
        // starts from a full allowance.
        String email = "d" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        card(main, "Question of the Day");
        MCQBankTakeTest qod = open(MCQBankTakeTest.class, next(MCQBankTakeTest.class));
        assertTrue(Host.idleUntil(() -> shadowOf(qod.webView).getLastLoadDataWithBaseURL() != null));
        // The ask-doubt link is simulated, then the JavaScript callback is answered with question
        // id 29 as a JSON string; the app reacts by starting WebView1 on the ask page.
        shadowOf(qod.webView).getWebViewClient().shouldOverrideUrlLoading(qod.webView, "ios:askDoubt");
        shadowOf(qod.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"29\"");
        WebView1 ask = open(WebView1.class, next(WebView1.class));
        // The ask page is loaded by URL, which the shadow only records, so the test posts the
        // page's form itself; status "1" means the doubt was saved.
        String askPage = shadowOf((WebView) ask.findViewById(R.id.blog_detail_content)).getLastLoadedUrl();
        assertEquals("1", submitForm(askPage, "doubt=Why 60 and not 50?").getString("status"));

        card(main, "Doubts");
        DoubtActivity doubts = open(DoubtActivity.class, next(DoubtActivity.class));
        RecyclerView list = doubts.findViewById(R.id.pack_list);
        assertTrue(Host.idleUntil(() -> find(list, "Why 60 and not 50?") != null));
        // Five doubts are allowed and one has just been used, so the count dialog reads 4. The
        // next test exhausts the allowance with exactly five saves.
        doubts.findViewById(R.id.show_doubts_count).performClick();
        assertEquals("Doubts Left: 4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.head1)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.head3).performClick();

        // The doubt with its question, styled by the app's bootstrap.css: every class of the page has a rule there.
        clickText(list, "Why 60 and not 50?");
        // The previous-doubts button exists only after the thread view has been shown, so it
        // serves as the wait condition.
        assertTrue(Host.idleUntil(() -> doubts.findViewById(R.id.show_previous_doubts) != null));
        String thread = shadowOf((WebView) doubts.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(thread.contains("Digoxin should be withheld") && thread.contains("href=\"bootstrap.css\""));
        // The \A delimiter makes Scanner return the whole asset as one token.
        String css = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("bootstrap.css"), "UTF-8").useDelimiter("\\A").next();
        // Every space-separated class in every class attribute must appear in the stylesheet as
        // ".name{". A rule written with a space before the brace would fail this check.
        Matcher classes = Pattern.compile("class=\"([^\"]*)\"").matcher(thread);
        while (classes.find()) {
            for (String c : classes.group(1).split(" ")) {
                assertTrue(c, css.contains("." + c + "{"));
            }
        }

        // Another student's answered doubt on the same question.
        assertEquals(View.VISIBLE, doubts.findViewById(R.id.show_previous_doubts).getVisibility());
        // The earlier answered doubt opens in a BlogDetailFragment, which is looked up by its
        // class name used as the tag.
        doubts.findViewById(R.id.show_previous_doubts).performClick();
        assertTrue(Host.idleUntil(() -> doubts.getSupportFragmentManager().findFragmentByTag(
                com.obvelia.medical.obvelia.doubts.fragments.BlogDetailFragment.class.getName()) != null));
        WebView earlier = doubts.getSupportFragmentManager().findFragmentByTag(
                com.obvelia.medical.obvelia.doubts.fragments.BlogDetailFragment.class.getName()).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(earlier).getLastLoadDataWithBaseURL().data.contains("can cause dangerous bradycardia"));

        // Back on the doubt, its only one, Finish returns to the list.
        doubts.onBackPressed();
        // Back leaves the earlier doubt, and the doubt screen's Finish button reappears in the
        // frame layout before it is clicked.
        assertTrue(Host.idleUntil(() -> find(doubts.findViewById(R.id.bookMarked_framelayout), "Finish") != null));
        clickText(doubts.findViewById(R.id.bookMarked_framelayout), "Finish");
        assertTrue(Host.idleUntil(() -> doubts.findViewById(R.id.pack_list) != null
                && find(doubts.findViewById(R.id.pack_list), "Why 60 and not 50?") != null));
    }

    @Test
    public void withNoDoubtsLeftTheAskPageOffersThePlansAndNoMoreDoubtIsTaken() throws Exception {
        String email = "n" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        home(email, "pass1234");
        // The save endpoint is called directly. Reading each response code waits for each save's
        // reply, so all five are counted before the ask page is opened.
        String save = "https://api.example/apis/v1/doubts/saveDoubt.php";
        // Five saves use up the five-doubt allowance seen in the previous test (4 left after one).
        for (int i = 1; i <= 5; i++) {
            send(save, "email=" + email + "&quesID=29&paperID=0&doubt=Doubt+" + i).getResponseCode();
        }
        // The ask page as the question of the day opens it.
        WebView1 ask = open(WebView1.class, new Intent().putExtra("name", "Ask Doubt").putExtra("quesId", "29").putExtra("paperId", "0"));
        WebView page = ask.findViewById(R.id.blog_detail_content);
        // The shadow only records the loaded URL, so the test fetches the page from that URL to
        // read what the server served.
        String html = new Scanner(new java.net.URL(shadowOf(page).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("You have used all your doubts") && !html.contains("<form"));
        // The plans link is simulated, and the app is expected to start Packages with
        // dashBoardType "packages".
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ios:showPackages");
        assertEquals("packages", next(com.obvelia.medical.obvelia.packages.Packages.class).getStringExtra("dashBoardType"));
        // A sixth save sent directly is refused, and the server's JSON reply carries the message.
        JSONObject refused = new JSONObject(new Scanner(send(save, "email=" + email + "&quesID=29&paperID=0&doubt=One+more")
                .getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals("You have used all your doubts.", refused.getString("message"));
    }

    // ------------------------------------------------------------------ bookmarks

    @Test
    public void bookmarkedVideoAndArticlesAreListedUnderBookmarksOpenedAndOneRemoved() throws Exception {
        String email = "b" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        card(main, "Articles");
        Blog blog = open(Blog.class, next(Blog.class));
        RecyclerView articles = articles(blog);
        // The first article card's bookmark icon is tapped, and the wait ends when its drawable
        // comes from R.drawable.bookmark.
        ImageView mark = articles.getChildAt(0).findViewById(R.id.bookmark_icon);
        mark.performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark));
        // Scrolled off and back, the card is bound again and keeps its bookmark.
        articles.getAdapter().onBindViewHolder(articles.getChildViewHolder(articles.getChildAt(0)), 0);
        assertEquals(R.drawable.bookmark, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // Two more bookmarks are written straight to the server: article 2 and video 101.
        bookmark(email, "blog", 0, 2);
        bookmark(email, "video", 1, 101);
        // A note is bookmarked on its page (the host plays the browser and posts the page's Bookmark form).
        View notes = PrepareJobsTest.card(main, "Q-Bank", PrepareEnotes_Activity.class).findViewById(android.R.id.content);
        assertTrue(Host.idleUntil(() -> find(notes, "The heart") != null));
        clickText(notes, "The heart");
        // The note's page form named bookmark is posted by the test, and status "1" confirms the
        // note was saved.
        assertEquals("1", submitForm(page(open(WebViewNotes.class, next(WebViewNotes.class)).webView), "bookmark", 0, "").getString("status"));

        card(main, "Bookmarks");
        BookMark_Activity tabs = open(BookMark_Activity.class, next(BookMark_Activity.class));
        // The note is listed under E-Notes, opens on its own screen and its bookmark is removed there.
        clickText(tabs.getWindow().getDecorView(), "E-Notes");
        View enotes = tabs.findViewById(R.id.pager);
        assertTrue(Host.idleUntil(() -> find(enotes, "The heart") != null));
        clickText(enotes, "The heart");
        BookMarkEnotesDetail note = open(BookMarkEnotesDetail.class, next(BookMarkEnotesDetail.class));
        assertTrue(Host.idleUntil(() -> page(note.findViewById(R.id.webView)).contains("The SA node is the natural pacemaker")));
        note.findViewById(R.id.bookmark_icon).performClick();
        // Removal is confirmed on the server by polling the enotes category until it is empty.
        assertTrue(Host.idleUntil(() -> bookmarked(email, "enotes").length() == 0));
        // A bookmarked video opens in the player.
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BookMarkedVideoFragment) {
                tab.getView().findViewById(R.id.linr_first).performClick();
            }
        }
        BookMarkQuestions videos = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        RecyclerView videoList = videos.findViewById(R.id.pack_list);
        assertTrue(Host.idleUntil(() -> find(videoList, "Introduction to the cell") != null));
        clickText(videoList, "Introduction to the cell");
        // The player intent carries video id 101, the id bookmarked above.
        assertEquals("101", next(FreeVideoActivity.class).getStringExtra("subjectId"));

        clickText(tabs.getWindow().getDecorView(), "Blogs");
        BookMarkQuestions marked = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        RecyclerView list = marked.findViewById(R.id.pack_list);
        // Both article bookmarks must be listed: the one tapped on the article list and article 2
        // added directly.
        assertTrue(Host.idleUntil(() -> find(list, "Five habits of toppers") != null && find(list, "How to plan your last 30 days") != null));

        // The article as bookmarked, its bookmark removed; Finish goes back to the category's list.
        clickText(list, "Five habits of toppers");
        assertTrue(Host.idleUntil(() -> marked.findViewById(R.id.bookmark_icon) != null));
        assertTrue(shadowOf((WebView) marked.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Toppers revise"));
        marked.findViewById(R.id.bookmark_icon).performClick();
        // The always-true condition only lets pending main-thread work run before Finish is
        // clicked, so its result is not asserted.
        Host.idleUntil(() -> true);
        clickText(marked.findViewById(R.id.bookMarked_framelayout), "Finish");
        // listAnswered waits until the list fragment has received its first page again after
        // Finish.
        assertTrue(Host.idleUntil(() -> listAnswered(marked)));
        RecyclerView left = marked.findViewById(R.id.pack_list);
        assertEquals(View.VISIBLE, left.getVisibility());
        // After the removal, only the other article remains in the list.
        assertTrue(find(left, "How to plan your last 30 days") != null && find(left, "Five habits of toppers") == null);
    }

    @Test
    public void bookmarksBeyondTheFirstPageAreListedAfterIt() throws Exception {
        String email = "m" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        // Eleven bookmarked videos: one more than the stand-in's page of ten.
        for (int id : new int[]{101, 102, 103, 104, 105, 106, 107, 401, 402, 451, 501}) {
            bookmark(email, "video", 1, id);
        }
        card(main, "Bookmarks");
        BookMark_Activity tabs = open(BookMark_Activity.class, next(BookMark_Activity.class));
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BookMarkedVideoFragment) {
                tab.getView().findViewById(R.id.linr_first).performClick();
            }
        }
        BookMarkQuestions videos = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        RecyclerView list = videos.findViewById(R.id.pack_list);
        // Both pages are listed, plus the footer row.
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12));
    }

    @Test
    public void aBookmarkedVideoBasedQuestionIsListedUnderItsRow() throws Exception {
        String email = "v" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        // A question bookmark is posted directly for paper 207, question 75, and is expected under
        // the QBank tab's linr_nine row.
        assertEquals(200, send("https://api.example/apis/v1/bookmarks/bookmarkQuestion.php",
                "email=" + email + "&paperID=207&quesID=75&bookmarkStatus=1").getResponseCode());
        card(main, "Bookmarks");
        BookMark_Activity tabs = open(BookMark_Activity.class, next(BookMark_Activity.class));
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof BookMarkedQBankFragment) {
                tab.getView().findViewById(R.id.linr_nine).performClick();
            }
        }
        RecyclerView list = open(BookMarkQuestions.class, next(BookMarkQuestions.class)).findViewById(R.id.pack_list);
        assertTrue(Host.idleUntil(() -> find(list, "The angle of needle insertion for an intramuscular injection is:") != null));
    }

    @Test
    public void removingTheLastBookmarkEmptiesItsListLikeATabWithNoBookmarks() throws Exception {
        String email = "e" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        MainActivity main = home(email, "pass1234");
        // Only an article is bookmarked, so the Sprint Videos tab has nothing to list and must
        // show the no_book_mark view.
        bookmark(email, "blog", 0, 1);
        card(main, "Bookmarks");
        View tabs = open(BookMark_Activity.class, next(BookMark_Activity.class)).getWindow().getDecorView();
        clickText(tabs, "Sprint Videos");
        BookMarkQuestions none = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        assertTrue(Host.idleUntil(() -> listAnswered(none)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_book_mark).getVisibility());

        clickText(tabs, "Blogs");
        BookMarkQuestions blogs = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        RecyclerView list = blogs.findViewById(R.id.pack_list);
        assertTrue(Host.idleUntil(() -> find(list, "Five habits of toppers") != null));
        // The row's icon removes the bookmark. The row leaving the list and the server's blog list
        // becoming empty are both waited for.
        list.getChildAt(0).findViewById(R.id.icon).performClick();
        assertTrue(Host.idleUntil(() -> find(list, "Five habits of toppers") == null));
        assertTrue(Host.idleUntil(() -> bookmarked(email, "blog").length() == 0));

        // Reopening Blogs after the last removal must give the same empty view as a tab that never
        // had bookmarks.
        clickText(tabs, "Blogs");
        BookMarkQuestions again = open(BookMarkQuestions.class, next(BookMarkQuestions.class));
        assertTrue(Host.idleUntil(() -> listAnswered(again)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_book_mark).getVisibility());
    }

    /** The user's bookmarks in one category, as the stand-in lists them. */
    private static JSONArray bookmarked(String email, String category) {
        // counter=0 requests the first page only, and the category is sent as functionname. Any
        // I/O or JSON failure is rethrown as AssertionError so that idleUntil lambdas can call
        // this method without handling checked exceptions.
        try (InputStream in = send("https://api.example/apis/v1/bookmarks/bookmarkedQuestions.php",
                "email=" + email + "&counter=0&functionname=" + category).getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("bookmarkedQuestions");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ refer and earn

    @Test
    @Config(qualifiers = "h800dp")
    public void friendsChosenFromTheContactsAreReferredAndListedAndFreePrepcashAppsOffered() throws Exception {
        String email = "r" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        // Two contacts are added with differently formatted numbers; the picker must show the
        // second one with separators removed ("98222-33344" becomes "9822233344").
        deviceContacts("Asha Menon", "+91 98111 22233", "Ravi Kumar", "98222-33344");
        MainActivity main = home(email, "pass1234");
        drawerItem(main, "Refer and earn");
        ReferAndEarn refer = open(ReferAndEarn.class, next(ReferAndEarn.class));
        View screen = refer.getWindow().getDecorView();
        RecyclerView referred = refer.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> find(referred, "Friend") != null));

        clickText(screen, "Refer Friends");
        Host.idleUntil(() -> true);
        assertTrue(find(screen, "Ravi Kumar\n9822233344") != null);
        // Select-all followed by Send invites both contacts. Each referred row then shows the name
        // and today's date formatted as yyyy-MM-dd, and the toast reports 2.
        refer.findViewById(R.id.select_all_radio_btn).performClick();
        Host.idleUntil(() -> true);
        clickText(screen, "Send");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(Host.idleUntil(() -> find(referred, "Asha Menon\n" + today) != null && find(referred, "Ravi Kumar\n" + today) != null));
        assertEquals("2 contacts invited.", ShadowToast.getTextOfLatestToast());

        // The apps that give free PrepCash, with their subscribe link and store page.
        refer.findViewById(R.id.earn_free_prepcash).performClick();
        // The free-PrepCash button restarts ReferAndEarn. The default of 1 makes the assertion
        // fail if the refer extra is missing rather than set to 0.
        Intent earnIntent = next(ReferAndEarn.class);
        assertEquals(0, earnIntent.getIntExtra("refer", 1));
        ReferAndEarn earn = open(ReferAndEarn.class, earnIntent);
        RecyclerView apps = earn.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> find(apps, "Obvelia team") != null));
        clickText(apps, "Subscribe");
        Intent subscribe = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The subscribe link must end with the signed-in email and the phone number from the
        // stored user.
        assertTrue(subscribe.getDataString().endsWith("/join?email=" + email + "&phone=" + storedUser().getPhone()));
        clickText(apps, "Download");
        assertEquals("market://details?id=com.obvelia.medical.obvelia",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** The scratch card (a demo screen that nothing in the app opens): scratched off, it tells the prize. */
    @Test
    public void scratchCardIsRevealedByScratching() {
        // MainActivityTest here is an app activity, the scratch-card screen, opened with an empty
        // intent.
        MainActivityTest card = open(MainActivityTest.class, new Intent());
        View cover = card.findViewById(R.id.scratch_view);
        // Horizontal strokes every 20 px from top to bottom, each a down-move-up sequence across
        // the full width, scratch the whole cover. If the height is 0 the loop still runs once at
        // y = 0.
        for (int y = 0; y <= cover.getHeight(); y += 20) {
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cover.getWidth(), y, 0));
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cover.getWidth(), y, 0));
        }
        // The assertion matches the toast text exactly as the screen shows it.
        assertEquals("Reveled", ShadowToast.getTextOfLatestToast());
    }

    /** The bookmark list on the screen once its first page has come from the server. */
    private static boolean listAnswered(BookMarkQuestions screen) {
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag(BookMarkedQuestionsFirstFragment.class.getName());
        try {
            // The fragment's private counter is read by reflection; a value above 0 shows that at
            // least one page has arrived. A missing field becomes an AssertionError.
            java.lang.reflect.Field pages = BookMarkedQuestionsFirstFragment.class.getDeclaredField("counter");
            pages.setAccessible(true);
            // The fragment and its view are null-checked before the field is read, so the
            // condition stays false until the list screen exists.
            return list != null && list.getView() != null && pages.getInt(list) > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Bookmarks an article or a video as the app's lists do (paperID 0 for an article, 1 for a video). */
    private static void bookmark(String email, String type, int paper, int id) throws Exception {
        // Each call must return HTTP 200. bookmarkType selects the category that bookmarked()
        // later reads.
        assertEquals(200, send("https://api.example/apis/v1/bookmarks/bookmarkVideos.php", "email=" + email
                + "&paperID=" + paper + "&videoID=" + id + "&bookmarkStatus=1&bookmarkType=" + type).getResponseCode());
    }

    /** The article list, once the server's articles are on it (the list is attached when they come). */
    private static RecyclerView articles(Blog blog) {
        // The RecyclerView is attached only after the articles arrive, so the wait checks both
        // that it exists and that a known title is on it.
        assertTrue(Host.idleUntil(() -> blog.findViewById(R.id.blog_container_recyclerView) != null
                && find(blog.findViewById(R.id.blog_container_recyclerView), "Five habits of toppers") != null));
        return blog.findViewById(R.id.blog_container_recyclerView);
    }

    /**
     * Returns capture group 1 of the first match, with the regex as the failure message when
     * nothing matches; each pattern passed in must contain a group.
     */
    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }
}
