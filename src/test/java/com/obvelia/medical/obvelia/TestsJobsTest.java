/*
 * Runs the test-taking flows from the main screen. List screens are reached by tapping visible
 * texts; each started activity is taken with next(...) and opened. Exams are answered through
 * Host.playPage on TakeTest's static WebView, and results are read back from Analysis. Server-side
 * attempt state is built either through the app or by sending enveloped requests straight to the
 * test endpoints with post. Lists, analyses and dialogs arrive asynchronously, so most checks poll
 * with Host.idleUntil. Steps within a test depend on order: a paper must be submitted before its
 * analysis, bookmark or reattempt state can be checked.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.obvelia.medical.obvelia.blog.Blog;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Util.ScheduleNotificationPusher;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;
import com.obvelia.medical.obvelia.tests.FilteredData_Activity;
import com.obvelia.medical.obvelia.tests.Most_RecentExam;
import com.obvelia.medical.obvelia.tests.Tests_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test jobs (taking a test, its analysis, filtered papers, the schedule, the scholarship test) against the
 * backend stand-in, from the screens the app opens.
 */
public class TestsJobsTest extends JobTest {

    @Test
    public void aGrandTestIsTakenFromTheHomeCardAndItsAnalysisOpens() throws Exception {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        // Reached through the Test Series card and its Grand Tests tab.
        Tests_Activity tests = grandTests(main);
        tap(tests, "2025-01-19"); // a date chip keeps that date's papers
        // The date chip must keep Grand Test 2 and drop Grand Test 1.
        assertTrue(Host.idleUntil(() -> row(tests, "Grand Test 2") != null && row(tests, "Grand Test 1") == null));
        // All restores the full list so that Grand Test 1 can be picked.
        tap(tests, "All");
        tap(tests, "Grand Test 1");
        choosePatternAndStart();
        // Each answer is "q<question id>=<option>"; the analysis must then show 0.75 out of 6.
        takeTheExam("q30=2", "q31=1");
        Analysis analysis = open(Analysis.class, next(Analysis.class));
        View root = analysis.getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> texts(root).contains("Marks : 0.75/6")));
        assertTrue(texts(root).contains("0.75/6")); // the topper's marks

        // The footer's Tests button (here on the Articles screen) reopens the list: the paper is done.
        tap(main, "Articles");
        open(Blog.class, next(Blog.class)).findViewById(R.id.footer_layout_live_classes_view_linear).performClick();
        Tests_Activity again = open(Tests_Activity.class, next(Tests_Activity.class));
        assertTrue(Host.idleUntil(() -> row(again, "Grand Test 1") != null));
        // The reattempt control being visible on the row is what shows that the paper is done.
        assertEquals(View.VISIBLE, row(again, "Grand Test 1").findViewById(R.id.reattempt).getVisibility());
    }

    @Test
    public void theTestScreenOpenedWithoutAPaperCloses() {
        // The intent carries no extras, so TakeTest has no paper and must already be finishing
        // once opened.
        TakeTest take = open(TakeTest.class, new Intent(RuntimeEnvironment.getApplication(), TakeTest.class));
        assertTrue(take.isFinishing());
    }

    @Test
    public void theLiveTestsAnalysisIsRatedItsSolutionsOpenedAndBookmarkedAndItIsReattempted() throws Exception {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        // This card goes straight to TakeTest, with no list and no pattern dialog.
        tap(main, "All India Live Test");
        takeTheExam("q57=4", "q58=2");
        // The intent is kept so the analysis can be reopened later with the same extras.
        Intent analysed = next(Analysis.class);
        Analysis analysis = open(Analysis.class, analysed);
        View root = analysis.getWindow().getDecorView();
        // 0.75 out of 3 matches the Subject Strength rows below: one answer scores 1/1 and the
        // other -0.25/1, and 1 - 0.25 = 0.75.
        assertTrue(Host.idleUntil(() -> texts(root).contains("Marks : 0.75/3")));
        tap(analysis, "Subject Strength");
        List<String> table = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // table.toString() is the failure message, so a failure lists what the dialog actually
        // showed.
        assertTrue(table.toString(), table.containsAll(Arrays.asList("Anatomy and Physiology", "1/1", "-0.25/1")));

        tap(analysis, "Submit Rating");
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBarMain)).setRating(4);
        // A 4-star rating is submitted, and the thank-you message must follow.
        rating.findViewById(R.id.submit).performClick();
        assertErrorShown("Thank you for rating this test.");

        // One solution opens in SolutionsDisplay; a bookmarked one is marked when the analysis is read again.
        tap(analysis, "Solution");
        String question = "The best indicator of fluid balance is:";
        assertTrue(Host.idleUntil(() -> row(analysis, question) != null));
        // The row's icon_linear is tapped first to bookmark the question, and then the row text is
        // clicked to open it.
        row(analysis, question).findViewById(R.id.icon_linear).performClick();
        clickText(root, question);
        // It is built with a controller rather than open so it can be recreated below.
        ActivityController<SolutionsDisplay> shown = Robolectric.buildActivity(SolutionsDisplay.class, next(SolutionsDisplay.class)).setup();
        SolutionsDisplay solution = shown.get();
        // Item 1 of 3: the tapped question is the second of the three solutions.
        assertEquals(1, solution.viewPager.getCurrentItem());
        assertEquals(3, solution.viewPager.getAdapter().getCount());
        // Turned, the screen shows the solution again.
        SolutionsDisplay turned = shown.recreate().get();
        Host.settle();
        // Passes if any fragment's WebView has loaded data containing the question after
        // recreation.
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().anyMatch(f -> shadowOf((WebView) f.getView()
                .findViewById(R.id.blog_detail_content)).getLastLoadDataWithBaseURL().data.contains(question)));
        // Reopened from the saved intent, the analysis must show the bookmark drawable on that
        // question's row.
        Analysis again = open(Analysis.class, analysed);
        tap(again, "Solution");
        assertTrue(Host.idleUntil(() -> row(again, question) != null));
        ImageView mark = row(again, question).findViewById(R.id.icon);
        assertEquals(R.drawable.bookmark, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // The paper's PDF, then a re-attempt that clears the attempt and closes the analysis.
        tap(again, "View PDF");
        WebViewNotes1 pdf = open(WebViewNotes1.class, next(WebViewNotes1.class));
        assertTrue(Host.idleUntil(() -> shadowOf(pdf.webView).getLastLoadDataWithBaseURL() != null));
        // The PDF screen's WebView must load data containing text from this paper.
        assertTrue(shadowOf(pdf.webView).getLastLoadDataWithBaseURL().data.contains("O negative"));
        tap(again, "Reattempt Test");
        // The reattempt finishes the analysis; reopened with the same intent, it must then report
        // that no attempt exists.
        assertTrue(Host.idleUntil(again::isFinishing));
        open(Analysis.class, analysed);
        assertTrue(Host.idleUntil(() -> dialogShows("You have not attempted this test")));
    }

    @Test
    public void theLiveTestsSolutionsAreFilteredToTheCorrectOnes() throws Exception {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        tap(main, "All India Live Test");
        takeTheExam("q57=4", "q58=2");
        Analysis analysis = open(Analysis.class, next(Analysis.class));
        tap(analysis, "Solution");
        // The All (3) label opens a filter dialog.
        tap(analysis, "All (3)");
        Dialog filters = ShadowDialog.getLatestDialog();
        tapText(filters.getWindow().getDecorView(), "Correct");
        // Choosing Correct sets the static SolutionFragment.selected; the test waits for that
        // before applying.
        assertTrue(Host.idleUntil(() -> "correct".equals(SolutionFragment.selected)));
        filters.findViewById(R.id.bottom_sheet_apply_filter).performClick();
        // After Apply, the label must read Correct (1), counting the one right answer of the two
        // given; the screen's texts are the failure message.
        assertTrue(texts(analysis.getWindow().getDecorView()).toString(),
                Host.idleUntil(() -> find(analysis.getWindow().getDecorView(), "Correct (1)") != null));
    }

    @Test
    public void aPreviousYearPaperOpensInReviewModeOrAsATestFromTheFilteredList() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.linear_home_page_banner) != null));
        touch(itemOf(main.findViewById(R.id.linear_home_page_banner))); // the first banner: Previous year papers
        Most_RecentExam exams = open(Most_RecentExam.class, next(Most_RecentExam.class));
        // The exam opens a FilteredData_Activity, where the 2019 paper's tap shows a mode dialog.
        tap(exams, "AIIMS Nursing Officer");
        FilteredData_Activity papers = open(FilteredData_Activity.class, next(FilteredData_Activity.class));
        tap(papers, "AIIMS Nursing Officer 2019");
        Dialog mode = ShadowDialog.getLatestDialog();
        ((RadioButton) mode.findViewById(R.id.radio1)).setChecked(true);
        mode.findViewById(R.id.tv_strttest).performClick();
        assertEquals(206, next(MCQBankTakeTest.class).getIntExtra("subjectId", 0));
        ((RadioButton) mode.findViewById(R.id.radio2)).setChecked(true);
        mode.findViewById(R.id.tv_strttest).performClick();
        assertEquals("4", next(TakeTest.class).getStringExtra("paperId"));
    }

    @Test
    public void theScheduleIsShownAndARemindersNotificationOpensTheTest() {
        Most_RecentExam exams = testSeries(home("demo@obvelia.example", "demo1234"));
        tap(exams, "Subject Test");
        // button finds the Schedule control inside the Anatomy and Physiology row.
        button(exams, "Anatomy and Physiology", R.id.tv_schedule).performClick();
        WebViewSchedule schedule = open(WebViewSchedule.class, next(WebViewSchedule.class));
        // The schedule's loaded data is checked at once, with no wait.
        assertTrue(shadowOf(schedule.webView).getLastLoadDataWithBaseURL().data.contains("Anatomy Test 1"));
        schedule.onBackPressed();
        // Leaving the schedule must start Most_RecentExam with fromwebview set to 1.
        assertEquals("1", next(Most_RecentExam.class).getStringExtra("fromwebview"));

        // Remind me on the model tab's card: an alarm whose broadcast posts a notification that opens the test.
        tap(exams, "Model Test");
        assertTrue(Host.idleUntil(() -> row(exams, "Quarter Final 1") != null));
        // Remind me on Quarter Final 1 schedules the alarms read below.
        row(exams, "Quarter Final 1").findViewById(R.id.rl_remindme).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Each scheduled alarm's saved broadcast intent is delivered by calling onReceive
        // directly.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // Exactly one registered receiver must match the intent, so a real broadcast would
            // reach a receiver.
            assertEquals(1, app.getPackageManager().queryBroadcastReceivers(fired, 0).size()); // the manifest's receiver
            new ScheduleNotificationPusher().onReceive(app, fired);
        }
        List<String> opened = new ArrayList<>();
        // Each notification's content intent becomes "<short class name> <paperId>"; one must open
        // TakeTest for paper 6.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            Intent test = shadowOf(n.contentIntent).getSavedIntent();
            opened.add(test.getComponent().getShortClassName() + " " + test.getStringExtra("paperId"));
        }
        assertTrue(opened.toString(), opened.contains(".prepare.TakeTest 6"));
    }

    @Test
    public void theScholarshipTestIsTakenFromItsCardAndAnalysed() throws Exception {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        tap(main, "Scholarship test");
        NursingSchoolrship_Activity offer = open(NursingSchoolrship_Activity.class, next(NursingSchoolrship_Activity.class));
        // btn_testnow starts the exam directly.
        offer.btn_testnow.performClick();
        // All three answers count as right, giving 3 out of 3.
        takeTheExam("q69=2", "q70=2", "q71=3");
        Analysis analysis = open(Analysis.class, next(Analysis.class));
        assertTrue(Host.idleUntil(() -> texts(analysis.getWindow().getDecorView()).contains("Marks : 3/3")));
        assertTrue(texts(analysis.getWindow().getDecorView()).contains("Scholarship Test"));
    }

    // ------------------------------------------------------------------ the checks the test lists make

    @Test
    public void aPaidPaperShowsThePremiumPopUpThatLeadsToPackagesAndStartsNothing() {
        Tests_Activity tests = grandTests(home("demo@obvelia.example", "demo1234"));
        tap(tests, "Grand Test 2");
        // For the demo account the paid paper shows the premium message instead of starting
        // anything.
        assertTrue(dialogShows("This feature will be available in Test Series/COMBO Package."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // head3 in that dialog leads to Packages with dashBoardType packages.
        ShadowDialog.getLatestDialog().findViewById(R.id.head3).performClick();
        assertEquals("packages", next(Packages.class).getStringExtra("dashBoardType"));
    }

    @Test
    public void theSemiFinalStaysLockedUntilTheQuarterFinalIsPassedOrSkippedAndAnEmptySheetScoresZero() throws Exception {
        Most_RecentExam exams = testSeries(home("demo@obvelia.example", "demo1234"));
        tap(exams, "Model Test");
        // Model Tests opens the list of finals.
        tap(exams, "Model Tests");
        Tests_Activity finals = open(Tests_Activity.class, next(Tests_Activity.class));
        tap(finals, "Semi Final 1");
        // Semi Final 1 is refused under the 60% rule and starts nothing.
        assertTrue(dialogShows("This test will be unlocked only once you will score 60% or above in the previous Quarter Final Test."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(finals, "Quarter Final 1");
        // With no answers the score is 0 out of 3, which is 0% and below 60%.
        takeTheExam(); // nothing answered
        Analysis analysis = open(Analysis.class, next(Analysis.class));
        assertTrue(Host.idleUntil(() -> texts(analysis.getWindow().getDecorView()).contains("Marks : 0/3")));
        // onResume is called by hand so the list reloads with the new result.
        finals.onResume();
        assertTrue(Host.idleUntil(() -> row(finals, "Quarter Final 1") != null));
        tap(finals, "Semi Final 1");
        // After a 0% Quarter Final, Semi Final 1 still starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Skip for now finishes the analysis, and after the next reload Semi Final 1 shows its
        // icon3 and opens TakeTest with paper 7.
        tap(analysis, "Skip for now");
        assertTrue(Host.idleUntil(analysis::isFinishing));
        finals.onResume();
        assertTrue(Host.idleUntil(() -> row(finals, "Semi Final 1").findViewById(R.id.testseries_list_adapter_icon3).getVisibility() == View.VISIBLE));
        tap(finals, "Semi Final 1");
        assertEquals("7", next(TakeTest.class).getStringExtra("paperId"));
    }

    @Test
    public void theFifthAttemptIsTheLastAndItsResetIsRefused() throws Exception {
        // Four rounds, each made of start, submit q40=4 and reset, run straight against the
        // server, so the attempt made through the app is the fifth.
        for (int i = 0; i < 4; i++) {
            // post wraps these parameters in the same envelope the app uses.
            String html = post("https://api.example/apis/v1/prepare/tests/startTest.php", "email=demo@obvelia.example&id=3").getString("html");
            Host.submitPage(html, "id=\"exam\"", "q40=4");
            post("https://api.example/apis/v1/prepare/tests/reAttemptTest.php", "email=demo@obvelia.example&paperID=3");
        }
        Most_RecentExam exams = testSeries(home("demo@obvelia.example", "demo1234"));
        tap(exams, "Subject Test");
        button(exams, "Anatomy and Physiology", R.id.tv_attempt).performClick();
        Tests_Activity tests = open(Tests_Activity.class, next(Tests_Activity.class));
        tap(tests, "Anatomy Test 1");
        choosePatternAndStart();
        // Before the fifth attempt the app warns that one test is left; that dialog's tv_strttest
        // goes on.
        assertTrue(dialogShows("You are left with one more test."));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_strttest).performClick();
        takeTheExam("q40=4");
        next(Analysis.class);

        // Done five times: the reset is refused, so the paper opens its analysis, not a new attempt.
        tests.onResume();
        assertTrue(Host.idleUntil(() -> row(tests, "Anatomy Test 1").findViewById(R.id.reattempt).getVisibility() == View.VISIBLE));
        // Reattempt and OK send the reset that is refused after five attempts.
        row(tests, "Anatomy Test 1").findViewById(R.id.reattempt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Tapping the paper now has to start Analysis.
        tap(tests, "Anatomy Test 1");
        next(Analysis.class);
    }

    @Test
    public void aSubjectWithNoPapersYetStopsItsSpinner() {
        home("premium@obvelia.example", "premium1234");
        // What a subject's Attempt button sends, for Pharmacology (15), which has no paper yet.
        Intent subject = new Intent(RuntimeEnvironment.getApplication(), Tests_Activity.class)
                .putExtra("id", "15").putExtra("tabid", "2").putExtra("functionname", "testSeries");
        Tests_Activity tests = open(Tests_Activity.class, subject);
        // Passes once the spinner is GONE, showing the empty answer was handled.
        assertTrue(Host.idleUntil(() -> tests.findViewById(R.id.progressBar2).getVisibility() == View.GONE));
    }

    @Test
    public void theTestsListLeftBeforeItsPapersArriveDoesNotCrash() {
        tap(testSeries(home("demo@obvelia.example", "demo1234")), "Grand Tests");
        // The tests.php answer is held back, so the screen is torn down while its request is still
        // pending.
        Host.hold("tests.php");
        ActivityController<Tests_Activity> tests = Robolectric.buildActivity(Tests_Activity.class, next(Tests_Activity.class)).setup();
        tests.get().onBackPressed();
        // The screen runs all the way to destroyed before release; settle then delivers the answer
        // to it.
        tests.pause().stop().destroy();
        Host.release();
        Host.settle();
        // Reaching this line with no exception, and the activity destroyed, is the pass condition.
        assertTrue(tests.get().isDestroyed());
    }

    @Test
    public void aPreviousYearExamWithNoPapersYetAsksForEachTabOnce() {
        MainActivity main = home("premium@obvelia.example", "premium1234");
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.linear_home_page_banner) != null));
        touch(itemOf(main.findViewById(R.id.linear_home_page_banner))); // the first banner: Previous year papers
        Most_RecentExam exams = open(Most_RecentExam.class, next(Most_RecentExam.class));
        // This exam has no paper, so its tabs get empty answers.
        tap(exams, "ESIC Staff Nurse"); // no paper for it yet
        AtomicInteger asked = new AtomicInteger();
        // A listener on the app's request queue counts finished requests to /tests/tests.php. It
        // is added before the filtered screen opens so that none are missed.
        HelperVolley.getQueue(exams).addRequestFinishedListener(r -> {
            if (r.getUrl().contains("/tests/tests.php")) {
                asked.incrementAndGet();
            }
        });
        open(FilteredData_Activity.class, next(FilteredData_Activity.class));
        Host.settle();
        assertEquals(2, asked.get()); // the Attempt and View Paper tabs, once each
    }

    /** The home card Test Series opens the exams' tabs. */
    private static Most_RecentExam testSeries(MainActivity main) {
        tap(main, "Test Series");
        return open(Most_RecentExam.class, next(Most_RecentExam.class));
    }

    /** The Grand tab's list of grand tests. */
    private static Tests_Activity grandTests(MainActivity main) {
        tap(testSeries(main), "Grand Tests");
        return open(Tests_Activity.class, next(Tests_Activity.class));
    }

    /** An enveloped request as the app sends it to the tests' endpoints, answered synchronously. */
    private static JSONObject post(String url, String params) throws Exception {
        // A fresh key is made for each call, and both checksum and form are built from it.
        String aes = CommonForVolley.GenerateAESKey();
        try (InputStream in = send(url, form(aes, checksum(aes, params))).getInputStream()) {
            // The whole body is read and parsed as one JSON object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The first pattern in the dialog that asks for one, then Start. */
    private static void choosePatternAndStart() {
        // It acts on the most recent dialog, so it must run right after the tap that shows the
        // pattern dialog.
        Dialog pattern = ShadowDialog.getLatestDialog();
        ((RadioButton) pattern.findViewById(R.id.radio1)).setChecked(true);
        pattern.findViewById(R.id.tv_strttest).performClick();
    }

    /** TakeTest opens; its exam page is answered ("q<question id>=<option>") and submitted as the browser would. */
    private static void takeTheExam(String... answers) throws Exception {
        open(TakeTest.class, next(TakeTest.class));
        // webView is a static field on TakeTest, read once the screen has opened.
        assertTrue(Host.idleUntil(() -> shadowOf(TakeTest.webView).getLastLoadDataWithBaseURL() != null));
        // With no answers given, the page is submitted unanswered; playPage's result must still be
        // exam:end.
        assertEquals("exam:end", Host.playPage(TakeTest.webView, "id=\"exam\"", answers));
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // It returns false instead of throwing when no dialog exists, so idleUntil can poll it.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** The view with the id in the row (of any list) that shows the text. */
    private static View button(Activity screen, String text, int id) {
        // After the wait, the loop climbs from the text view through its parents until one
        // contains the id.
        assertTrue(Host.idleUntil(() -> find(screen.getWindow().getDecorView(), text) != null));
        View row = find(screen.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    private static View row(Activity screen, String text) {
        return itemOf(find(screen.getWindow().getDecorView(), text));
    }

    private static void tap(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void theExamTabsOpenedOfflineLoadWhenOkIsTappedBackOnline() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        // The network is cut before the exams screen opens, so its first load shows the No
        // Internet dialog.
        android.net.NetworkInfo connected = offline();
        Most_RecentExam exams = testSeries(main);
        assertTrue(Host.idleUntil(() -> dialogShows("No Internet Connection")));
        online(connected);
        // Every showing dialog that has an OK button is tapped, because more than one may be
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ok) != null) {
                d.findViewById(R.id.ok).performClick();
            }
        }
        // The tabs load only after reconnecting and tapping OK.
        assertTrue(Host.idleUntil(() -> find(exams.getWindow().getDecorView(), "Grand Tests") != null));
    }

    @Test
    public void thePreviousYearListKeptFromAnEarlierVisitIsReplacedByTheRefreshedOne() {
        MainActivity main = home("premium@obvelia.example", "premium1234");
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.linear_home_page_banner) != null));
        touch(itemOf(main.findViewById(R.id.linear_home_page_banner))); // the first banner: Previous year papers
        Most_RecentExam first = open(Most_RecentExam.class, next(Most_RecentExam.class));
        // The first visit shows the exam before it is finished.
        assertTrue(Host.idleUntil(() -> find(first.getWindow().getDecorView(), "ESIC Staff Nurse") != null));
        first.finish();
        // As kept from a visit before the plan was bought: the paid papers were locked then.
        new com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler(main).getWritableDatabase().execSQL(
                "update mocktest set sectionName = ? where sectionName = ?", new Object[]{"ESIC Staff Nurse.::.0.::.1", "ESIC Staff Nurse.::.0.::.0"});

        touch(itemOf(main.findViewById(R.id.linear_home_page_banner)));
        Most_RecentExam exams = open(Most_RecentExam.class, next(Most_RecentExam.class));
        // After the refresh, the row's imageView3 must show chevron_right in place of the value
        // written into mocktest.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) button(exams, "ESIC Staff Nurse", R.id.imageView3)).getDrawable())
                .getCreatedFromResId() == R.drawable.chevron_right));
        tap(exams, "ESIC Staff Nurse");
        // Tapping the exam passes id 22 on to FilteredData_Activity.
        assertEquals("22", next(FilteredData_Activity.class).getStringExtra("id"));
    }
}
