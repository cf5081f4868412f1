/*
 * Drives the app's Q-bank lists, image- and video-based question sets, MCQ set player and
 * question-of-the-day report through Robolectric, checking each screen change by reading the next
 * started intent with next() and opening it with open(). Robolectric's WebView runs no script, so
 * the tests play the page themselves: answer() and submitForm() post forms parsed out of the
 * loaded HTML, while navigate() and scriptReturns() feed the app's WebViewClient and its pending
 * evaluateJavascript callback. Every test except the MCQ tab one begins with freshHome(), so
 * progress and bookmarks start empty. Tests that change static fields or the backend.url property
 * restore them before returning.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.QBank.QBank_Detail_Fragment;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;
import com.obvelia.medical.obvelia.prepare.PrepareImageBased_Detail_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.AllQBank_List_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.MCQBank;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareimagebaseddetailListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBanknewListFragment;
import com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution.QodDisplaySolution;
import com.obvelia.medical.obvelia.qodAnalsys.QodAnalysis;
import com.obvelia.medical.obvelia.targethigh.GoldenPoints_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Q-bank and MCQ jobs (MCQ sets, the question of the day, Q-bank subjects) against the backend stand-in, from
 * the screens the app opens.
 */
public class QbankJobsTest extends JobTest {

    /**
     * Title of the row that openSet() taps in the Free list; the set behind it has three
     * questions.
     */
    private static final String SET = "Identify the drug form";
    /**
     * Text of the first question, which answer(set, 0, 1) answers wrongly, so it is what the
     * Incorrect card shows.
     */
    private static final String SUBLINGUAL = "A drug form meant to dissolve under the tongue";
    /**
     * Text of the question whose bookmark form has index 1, so it is what the Bookmarked card
     * shows.
     */
    private static final String ENTERIC = "Enteric-coated tablets should be:";

    // ------------------------------------------------------------------ Q-bank subjects and MCQ set

    @Test
    public void anImageBasedSetIsPractisedFromTheQbankCard() throws Exception {
        // The chain is freshHome, then the Pharmacology image-based list, then the Free row's
        // intent, then the player.
        MCQBankTakeTest set = open(MCQBankTakeTest.class, openSet(ibqList(freshHome())));
        // A new account has answered nothing, so the counter starts at 0 of the set's 3.
        assertTrue(Host.idleUntil(() -> "0/3 Questions".equals(set.questionMcqInf.getText().toString())));

        // Option 2 of question 0 is the one the server scores as correct (reply field "correct" is
        // 1).
        assertEquals(1, answer(set, 0, 2).getInt("correct"));
        // The counter moves only after answer() has completed the saveToDB round trip.
        assertEquals("1/3 Questions", set.questionMcqInf.getText().toString());

        // True means the app's WebViewClient took the share: URL itself instead of loading it.
        assertTrue(navigate(set.webView, "share:share"));
        // The app asks the page for the question text; answering that script call is what starts
        // the share.
        scriptReturns(set.webView, "1. " + SUBLINGUAL + " is given by which route?");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is a chooser, so the shared text sits in the wrapped EXTRA_INTENT.
        assertEquals("1. " + SUBLINGUAL + " is given by which route?",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(navigate(set.webView, "ios:askDoubt"));
        // The script hands back the question id, which the app forwards to WebView1 as quesId.
        scriptReturns(set.webView, "13");
        assertEquals("13", next(WebView1.class).getStringExtra("quesId"));
    }

    /**
     * Covers two routes into subject lists: the Q-Bank card's video tab, and the footer reached
     * from the Articles screen.
     */
    @Test
    public void theVideoBasedTabAndTheFootersQbankListTheirSubjects() throws Exception {
        MainActivity main = freshHome();
        View cards = main.findViewById(R.id.recycler_view_first);
        PrepareEnotes_Activity tabs = qbankCard(main);
        // Polled because the subject list loads later; subjects() returns null until its fragment
        // exists, and find() treats a null root as no match.
        assertTrue(Host.idleUntil(() -> find(subjects(listOf(tabs, "videoQs")), "Pharmacology") != null));
        clickText(subjects(listOf(tabs, "videoQs")), "Pharmacology");
        PrepareImageBased_Detail_Activity list = open(PrepareImageBased_Detail_Activity.class, next(PrepareImageBased_Detail_Activity.class));
        // The detail screen's header names the tab it was opened from.
        assertTrue(texts(list.findViewById(R.id.headertextid2)).contains("Video Based Questions"));
        assertTrue(Host.idleUntil(() -> find(freeTab(list).getView(), "Watch and answer: injection technique") != null));
        clickText(freeTab(list).getView(), "Watch and answer: injection technique");
        MCQBankTakeTest set = open(MCQBankTakeTest.class, next(MCQBankTakeTest.class));
        assertTrue(Host.idleUntil(() -> page(set.webView).contains("The angle of needle insertion for an intramuscular injection is:")));

        // The footer's Q-bank (here under the articles) lists the subjects of the image-based questions.
        ViewParent study = find(cards, "Q-Bank").getParent();
        // Climbs from the Q-Bank label to the nearest enclosing RecyclerView, the row that also
        // holds the Articles card.
        while (!(study instanceof RecyclerView)) {
            study = study.getParent();
        }
        ((RecyclerView) study).scrollToPosition(5);
        assertTrue(Host.idleUntil(() -> find(cards, "Articles") != null));
        clickText(cards, "Articles");
        Blog articles = open(Blog.class, next(Blog.class));
        // Every screen with this footer can open the Q-bank; here it is reached from Articles.
        articles.findViewById(R.id.footer_layout_home_prepare_view_linear).performClick();
        QBank_Fragment qbank = open(QBank_Fragment.class, next(QBank_Fragment.class));
        assertTrue(Host.idleUntil(() -> find(qbank.findViewById(R.id.mainFragmentContainer), "Pharmacology") != null));
        clickText(qbank.findViewById(R.id.mainFragmentContainer), "Pharmacology");
        assertEquals("ibq", next(PrepareImageBased_Detail_Activity.class).getStringExtra("functionname"));
    }

    /**
     * Target High, then the IBQ entry, then a subject, then a topic, and finally the set's first
     * question loaded in the player.
     */
    @Test
    public void targetHighImageBasedQuestionsOpenTheirSet() throws Exception {
        MainActivity main = freshHome();
        View cards = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(cards, "Target High") != null));
        clickText(cards, "Target High");
        GoldenPoints_Activity target = open(GoldenPoints_Activity.class, next(GoldenPoints_Activity.class));
        target.linr_ibq.performClick();
        TargetIBQ_Activity ibq = open(TargetIBQ_Activity.class, next(TargetIBQ_Activity.class));
        // TargetIBQ_Activity keeps its subjects in a list fragment whose function name is
        // targetHighIBQ.
        assertTrue(Host.idleUntil(() -> find(subjects(listOf(ibq, "targetHighIBQ")), "Anatomy and Physiology") != null));
        clickText(subjects(listOf(ibq, "targetHighIBQ")), "Anatomy and Physiology");
        QBank_Detail_Fragment topics = open(QBank_Detail_Fragment.class, next(QBank_Detail_Fragment.class));
        // The topic rows are searched from the window's decor view, which covers the whole screen.
        assertTrue(Host.idleUntil(() -> find(topics.getWindow().getDecorView(), "Target High: identify the structure") != null));
        clickText(topics.getWindow().getDecorView(), "Target High: identify the structure");
        MCQBankTakeTest set = open(MCQBankTakeTest.class, next(MCQBankTakeTest.class));
        assertTrue(Host.idleUntil(() -> page(set.webView).contains("The structure that connects muscle to bone is a:")));
    }

    /**
     * Feeds MCQBank one row through its static map and checks that the adapter renders the row's
     * title and question count.
     */
    @Test
    public void theMcqTabListBindsItsRows() {
        // MCQBank shows the last list of its hashMaps (nothing in the app fills them at present).
        McqTabValues row = new McqTabValues();
        row.setId("201");
        row.setName("Cell and tissues - practice set");
        row.setImage("f0f6");
        row.setSyllabus("");
        row.setDuration("5 Ques");
        row.setStatusText("5");
        row.setStatus(1);
        row.setIsOnline(1);
        row.setPrevQuesOnline(2);
        row.setPaperDate("");
        // A LinkedHashMap keeps keys in insertion order, so the last list the fragment shows is
        // the last one put in.
        MCQBank.hashMaps = new LinkedHashMap<>();
        // A mutable copy, since Collections.singletonList cannot be changed.
        MCQBank.hashMaps.put("The cell", new ArrayList<>(Collections.singletonList(row)));
        // showData is static and outlives this test, so its value is saved here and put back at
        // the end.
        int shown = Prepare_Second_Page_Fragment.showData;
        Prepare_Second_Page_Fragment.showData = 1;
        // A bare FragmentActivity hosts the tab, so none of the app's own screens or network calls
        // are involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MCQBank tab = new MCQBank();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(Host.idleUntil(() -> find(tab.recyclerViewMain, "Cell and tissues - practice set") != null));
        // The row's "5" is expected to come out as "5 Questions" in the count view.
        assertEquals("5 Questions", ((TextView) tab.recyclerViewMain.findViewById(R.id.testseries_list_adapter_no_of_questions)).getText().toString());
        // Clears the static map so later tests find MCQBank as the app leaves it.
        MCQBank.hashMaps = null;
        Prepare_Second_Page_Fragment.showData = shown;
    }

    /** The list fragment of one function in a screen's tabs (QBanknewListFragment). */
    private static QBanknewListFragment listOf(AppCompatActivity screen, String function) {
        // Searches only the activity's own fragments, not nested ones, and returns the first whose
        // functionname matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof QBanknewListFragment && function.equals(((QBanknewListFragment) f).functionname)) {
                return (QBanknewListFragment) f;
            }
        }
        // Failing with the function name shows which tab list never appeared.
        throw new AssertionError("no list " + function);
    }

    // ------------------------------------------------------------------ branches of the MCQ set

    @Test
    public void progressSurvivesReopeningASetUntilItIsReattempted() throws Exception {
        // Keeps the list screen so its original intent can reopen it later.
        PrepareImageBased_Detail_Activity list = ibqList(freshHome());
        Intent toSet = openSet(list);
        MCQBankTakeTest set = open(MCQBankTakeTest.class, toSet);
        // Option 1 of question 0 is scored wrong, which the reopened page must still show.
        answer(set, 0, 1);
        // Finishing the player and reopening it with the same intent shows what was stored between
        // the two visits.
        set.finish();

        // Reopened, the set shows the stored progress at once and the server's page keeps the answer.
        MCQBankTakeTest again = open(MCQBankTakeTest.class, toSet);
        // Checked before any waiting: the count is there before the page arrives.
        assertEquals("1/3 Questions", again.questionMcqInf.getText().toString());
        assertTrue(Host.idleUntil(() -> page(again.webView).contains("Incorrect")));
        assertEquals("1/3 Questions", again.questionMcqInf.getText().toString());

        // The set's row in the list, opened again, offers the re-attempt; after it the set starts again.
        PrepareImageBased_Detail_Activity relisted = open(PrepareImageBased_Detail_Activity.class, list.getIntent());
        assertTrue(Host.idleUntil(() -> reset(relisted).getVisibility() == View.VISIBLE));
        reset(relisted).performClick();
        // The re-attempt tap asks for confirmation in a dialog; OK sends the reset.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        // The dialog closes only once the reset has run its course, so later steps see the cleared
        // progress.
        assertTrue(Host.idleUntil(() -> !confirm.isShowing()));
        // The list's own refresh may redraw the row before the reply: reopened, it offers no re-attempt.
        PrepareImageBased_Detail_Activity reopened = open(PrepareImageBased_Detail_Activity.class, list.getIntent());
        assertTrue(Host.idleUntil(() -> reset(reopened).getVisibility() == View.GONE));
        MCQBankTakeTest fresh = open(MCQBankTakeTest.class, toSet);
        // After the reset the same set counts from 0 again.
        assertTrue(Host.idleUntil(() -> "0/3 Questions".equals(fresh.questionMcqInf.getText().toString())));
    }

    /**
     * A wrong answer and a bookmark must each show up in their own summary card, and each card
     * must filter the page to its question only.
     */
    @Test
    public void aBookmarkShowsInTheBookmarkedCardAndAWrongAnswerInTheIncorrectOne() throws Exception {
        Intent toSet = openSet(ibqList(freshHome()));
        MCQBankTakeTest set = open(MCQBankTakeTest.class, toSet);
        answer(set, 0, 1);
        // Index 1 picks the second question's bookmark form; no fields are added to its hidden
        // ones.
        submitForm(page(set.webView), "bookmark", 1, "");
        assertTrue(navigate(set.webView, "ios:saveBookmarkToDB"));
        // Hands the app the page as it stands, which is what it saves for the bookmark.
        scriptReturns(set.webView, page(set.webView));
        // In the session that made the bookmark, the card stays hidden.
        assertEquals(View.GONE, set.bookMarkCard.getVisibility());
        set.finish();

        MCQBankTakeTest again = open(MCQBankTakeTest.class, toSet);
        assertTrue(Host.idleUntil(() -> again.bookMarkCard.getVisibility() == View.VISIBLE));
        // With one item each, both cards use the singular "Question".
        assertEquals("1 Question", again.bookMarkInf.getText().toString());
        assertEquals("1 Question", again.incorrectInf.getText().toString());
        again.bookMarkCard.performClick();
        assertTrue(page(again.webView).contains(ENTERIC));
        assertFalse(page(again.webView).contains(SUBLINGUAL));
        // Lets the click debounce lapse so the next card's tap is not ignored.
        Host.idleUntil(() -> true);
        again.incorrectCard.performClick();
        assertTrue(page(again.webView).contains(SUBLINGUAL));
        assertFalse(page(again.webView).contains(ENTERIC));
        // ButterKnife's click debounce is JVM-wide: let it re-enable clicks for the next test.
        Host.idleUntil(() -> true);
    }

    /**
     * A push for a paid set opens the player, which shows a lock pop-up instead of a page, and the
     * pop-up leads to the plans.
     */
    @Test
    public void aLockedModuleShowsThePopUpThatLeadsToThePlans() throws Exception {
        freshHome();
        // A push for a paid set (as MyService builds its intent) opens the player, which shows no page.
        Intent push = new NotificationHelper().nextIntent("MCQViewStart", "0", "202,mcq,The heart,Heart and circulation",
                RuntimeEnvironment.getApplication(), prefs().getString("AESKey", ""), 1);
        MCQBankTakeTest set = open(MCQBankTakeTest.class, push);
        assertTrue(Host.idleUntil(() -> popUp(R.id.head1).equals("This module is available under Test Series/COMBO Pack.")));
        // page() returns "" when nothing was ever loaded into the WebView.
        assertEquals("", page(set.webView));
        // In the lock pop-up, head3 is the view that opens Packages.
        ShadowDialog.getLatestDialog().findViewById(R.id.head3).performClick();
        next(Packages.class);
    }

    /**
     * Returns "" when there is no dialog or no such view, so a polling check never throws.
     */
    private static String popUp(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(id) == null ? "" : ((TextView) d.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ question of the day

    @Test
    public void theQuestionOfTheDayIsAnsweredAndItsTenDayReportShowsItsSolution() throws Exception {
        MainActivity main = freshHome();
        assertTrue(Host.idleUntil(() -> find(main.findViewById(R.id.recycler_view_first), "Question of the Day") != null));
        clickText(main.findViewById(R.id.recycler_view_first), "Question of the Day");
        MCQBankTakeTest qod = open(MCQBankTakeTest.class, next(MCQBankTakeTest.class));
        // The reply is kept because the report's verdict depends on how the server scored it.
        JSONObject reply = answer(qod, 0, 1);
        // The question of the day is a set of one, hence "1/1 Question".
        assertEquals("1/1 Question", qod.questionMcqInf.getText().toString());

        // Reopening home with the same intent rebuilds its cards, so the answered state is picked
        // up.
        MainActivity home = open(MainActivity.class, main.getIntent());
        assertTrue(Host.idleUntil(() -> find(home.findViewById(R.id.recycler_view_first), "View 10 Days Performance") != null));
        clickText(home.findViewById(R.id.recycler_view_first), "View 10 Days Performance");
        // The ten-day report reply is held until the screen is laid out, so its rows bind into
        // views that already exist.
        QodAnalysis report = openLaidOut(QodAnalysis.class, next(QodAnalysis.class), "qodTenDaysReport.php");
        View root = report.getWindow().getDecorView();
        // For example, a reply with correct 0 gives "Incorrect", the text the report row is
        // expected to show.
        String verdict = reply.getInt("correct") == 1 ? "Correct" : "Incorrect";
        assertTrue(Host.idleUntil(() -> find(root, verdict) != null));
        // ques_ans_txt shows the scored value itself, "1" or "0".
        assertEquals(String.valueOf(reply.getInt("correct")), ((TextView) root.findViewById(R.id.ques_ans_txt)).getText().toString());

        // Bookmarking the solution: the stand-in keeps it, the row shows it.
        root.findViewById(R.id.icon_linear).performClick();
        // The icon's drawable resource switches to bookmark once the server has accepted it.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) root.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId() == R.drawable.bookmark));

        clickText(root, verdict);
        QodDisplaySolution solution = open(QodDisplaySolution.class, next(QodDisplaySolution.class));
        WebView page = (WebView) solution.findViewById(R.id.webView);
        // Takes the first image source in the solution page, which the zoom call then hands back.
        Matcher image = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page(page));
        assertTrue(image.find());
        assertTrue(navigate(page, "app:zoomImage"));
        scriptReturns(page, image.group(1));
        // The zoom opens a dialog whose image view is a TouchImageView.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.image) instanceof TouchImageView);
        // Question ids appear in data-ques attributes; the first one is used for askDoubt.
        Matcher question = Pattern.compile("data-ques=\"(\\d+)\"").matcher(page(page));
        assertTrue(question.find());
        assertTrue(navigate(page, "ios:askDoubt"));
        scriptReturns(page, question.group(1));
        assertEquals(question.group(1), next(WebView1.class).getStringExtra("quesId"));
    }

    /** Home with a new account's session: its progress and bookmarks start empty. */
    private static MainActivity freshHome() throws Exception {
        // nanoTime makes each e-mail unique, so every call creates an account with no history.
        String email = "q" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "pass1234");
        return home(email, "pass1234");
    }

    /** Home -> Q-Bank card -> Image Based Qs -> Pharmacology: the Free and Paid lists. */
    private static PrepareImageBased_Detail_Activity ibqList(MainActivity main) {
        PrepareEnotes_Activity tabs = qbankCard(main);
        // Checks subjects() for null first, since the tag fragment may not be added yet.
        assertTrue(Host.idleUntil(() -> subjects(tabs) != null && find(subjects(tabs), "Pharmacology") != null));
        clickText(subjects(tabs), "Pharmacology");
        return open(PrepareImageBased_Detail_Activity.class, next(PrepareImageBased_Detail_Activity.class));
    }

    /** Home -> the Study row's Q-Bank card: E-Notes, Image Based Qs and Video Based Questions. */
    private static PrepareEnotes_Activity qbankCard(MainActivity main) {
        assertTrue(Host.idleUntil(() -> find(main.findViewById(R.id.recycler_view_first), "Q-Bank") != null));
        clickText(main.findViewById(R.id.recycler_view_first), "Q-Bank");
        return open(PrepareEnotes_Activity.class, next(PrepareEnotes_Activity.class));
    }

    /** The Free list's row of the set: the intent that opens it. */
    private static Intent openSet(PrepareImageBased_Detail_Activity list) {
        // Waits for the Free tab to list the set before tapping it.
        assertTrue(Host.idleUntil(() -> find(freeTab(list).getView(), SET) != null));
        clickText(freeTab(list).getView(), SET);
        // Returns the intent rather than the screen, so tests can open the same set more than
        // once.
        return next(MCQBankTakeTest.class);
    }

    /** The subject list that AllQbankHelper put into a screen (or a tab's list fragment). */
    private static View subjects(PrepareEnotes_Activity tabs) {
        // The subject list fragment is tagged with its class name, in either the activity's or the
        // list fragment's child manager.
        return subjects(tabs.getSupportFragmentManager());
    }

    private static View subjects(QBanknewListFragment list) {
        return subjects(list.getChildFragmentManager());
    }

    private static View subjects(FragmentManager fm) {
        Fragment f = fm.findFragmentByTag(AllQBank_List_Fragment.class.getName());
        // Null both when the fragment is absent and when it has no view yet.
        return f == null ? null : f.getView();
    }

    private static View reset(PrepareImageBased_Detail_Activity list) {
        // The reattempt button inside the Free tab's row.
        return freeTab(list).getView().findViewById(R.id.reattempt);
    }

    private static Fragment freeTab(PrepareImageBased_Detail_Activity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The Free tab is the detail list fragment whose tabid is "1".
            if (f instanceof PrepareimagebaseddetailListFragment && "1".equals(((PrepareimagebaseddetailListFragment) f).tabid)) {
                return f;
            }
        }
        throw new AssertionError("no Free tab");
    }

    /**
     * Answers the n-th question of the set's page as its script does: posts the answer, shows the
     * result in the page, and navigates to ios:saveToDB, whose getHtml() gets the page as it is then.
     */
    private static JSONObject answer(MCQBankTakeTest set, int n, int option) throws Exception {
        // Waits until the page has loaded, since the forms are parsed from it.
        assertTrue(Host.idleUntil(() -> !page(set.webView).isEmpty()));
        String html = page(set.webView);
        // submitForm adds the form's hidden fields to answer=option and returns the server's JSON.
        JSONObject reply = submitForm(html, "mcq", n, "answer=" + option);
        assertEquals("1", reply.getString("status"));
        Matcher result = Pattern.compile("<div class=\"result\">").matcher(html);
        // Advances the matcher to the (n+1)-th result div; n = 0 stops at the first.
        for (int i = 0; i <= n; i++) {
            assertTrue(result.find());
        }
        // Inserts the verdict right after that div's opening tag, as the page's script would, and
        // leaves the rest of the page unchanged.
        String shown = html.substring(0, result.end()) + "<p>" + (reply.getInt("correct") == 1 ? "Correct" : "Incorrect")
                + "</p>" + html.substring(result.end());
        // saveToDB makes the app ask for the page's HTML; the reply below is what it stores.
        assertTrue(navigate(set.webView, "ios:saveToDB"));
        scriptReturns(set.webView, shown);
        return reply;
    }

    /**
     * A bookmark tap that fails to reach the server must not leave the icon bookmarked, and a
     * second tap must then succeed.
     */
    @Test
    public void aQuestionOfTheDayBookmarkThatFailedIsKeptWhenTappedAgain() throws Exception {
        MainActivity main = freshHome();
        assertTrue(Host.idleUntil(() -> find(main.findViewById(R.id.recycler_view_first), "Question of the Day") != null));
        clickText(main.findViewById(R.id.recycler_view_first), "Question of the Day");
        answer(open(MCQBankTakeTest.class, next(MCQBankTakeTest.class)), 0, 1);
        MainActivity home = open(MainActivity.class, main.getIntent());
        assertTrue(Host.idleUntil(() -> find(home.findViewById(R.id.recycler_view_first), "View 10 Days Performance") != null));
        clickText(home.findViewById(R.id.recycler_view_first), "View 10 Days Performance");
        Intent reportIntent = next(QodAnalysis.class);
        View root = openLaidOut(QodAnalysis.class, reportIntent, "qodTenDaysReport.php").getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> root.findViewById(R.id.icon_linear) != null));

        // The first tap can't reach the server; the second one does.
        String backend = System.getProperty("backend.url");
        // Nothing listens on port 1 of the loopback address, so the request fails to connect.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            root.findViewById(R.id.icon_linear).performClick();
            // Lets the failed request finish while the property still points at the dead address.
            Host.settle();
        } finally {
            System.setProperty("backend.url", backend);
        }
        // This tap goes to the real backend again.
        root.findViewById(R.id.icon_linear).performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) root.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId() == R.drawable.bookmark));

        // Opened again, the report shows the bookmark as the server kept it.
        View again = openLaidOut(QodAnalysis.class, reportIntent, "qodTenDaysReport.php").getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> again.findViewById(R.id.icon) != null));
        assertEquals(R.drawable.bookmark, shadowOf(((ImageView) again.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }
}
