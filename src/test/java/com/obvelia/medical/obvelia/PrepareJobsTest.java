/*
 * Drives the prepare screens end to end under Robolectric: each test logs in with home(...), taps
 * a home card, moves between screens by clicking visible text, takes the intent each tap started
 * with next(...) and builds that screen with open(...). Content arrives asynchronously, so every
 * check that depends on the server polls with Host.idleUntil and asserts its result, letting a
 * timeout fail the test. The private helpers chain: enotes feeds allNotes, which feeds
 * swipeFirstNote and then typoReport; subject feeds detail; upNextIntent feeds upNext, download
 * and playSavedOffline. Tests share state that outlives a screen: static app fields such as
 * QBank_Fragment.user and Study_yourself_Activity.functionname, the shadowed network switched by
 * offline/online, the backend.url system property, and the app's database and preferences.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStudyyourself;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_Fragment;
import com.obvelia.medical.obvelia.prepare.swipeEnotes.SwipeWebView;
import com.obvelia.medical.obvelia.studyyourself.Study_yourself_Activity;
import com.obvelia.medical.obvelia.targethigh.GoldenPoints_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Prepare jobs (e-notes, subjects, video lectures, saved videos, sprint; and the credits for a downloaded
 * lecture) against the backend stand-in, from the home screen's cards. The screen is a phone's
 * (Robolectric's default is too short for the tabs below the video player).
 */
@Config(qualifiers = "w360dp-h760dp")
public class PrepareJobsTest extends JobTest {

    // ------------------------------------------------------------------ e-notes

    @Test
    public void enotesOpenAndSwipeToALockedNoteAndAnErrorIsReported() {
        // enotes() has already waited for "The heart" to show, so this click finds a loaded row.
        View list = enotes();
        clickText(list, "The heart");
        // next returns the intent that the tap started for WebViewNotes, and open builds the
        // screen from it.
        WebViewNotes note = open(WebViewNotes.class, next(WebViewNotes.class));
        // page(...) reads what the web view loaded, so this checks the note body rather than its
        // title.
        assertTrue(page(note.webView).contains("The SA node is the natural pacemaker"));

        // More: every note of the course, paged by swiping; a note outside the free plan is locked.
        SwipeWebView swipe = swipeFirstNote(list);
        // The reader shows its notes in this pager, and R.id.webView is looked up inside the pager
        // so the page's own web view is found.
        ViewPager pager = swipe.findViewById(R.id.view_pager);
        // The note loads after the screen is built; the assertion makes a timeout fail instead of
        // reading an empty page.
        assertTrue(Host.idleUntil(() -> page(pager.findViewById(R.id.webView)).contains("Mitochondria make ATP")));
        // Moves one page on from the current index, so the test does not depend on the reader
        // starting at page 0.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // The next note is the locked one, and the check only needs its title to appear anywhere
        // in the pager.
        assertTrue(Host.idleUntil(() -> texts(pager).contains("Fluids and electrolytes")));

        // Report an error in the note (the app keeps its button hidden; the handler is tapped as is).
        typoReport(swipe).findViewById(R.id.ok).performClick();
        // The success text confirms that the report tapped through typoReport reached the server
        // and came back accepted.
        assertErrorShown("Report Submitted Successfully.");
    }

    /**
     * Reopens the reader from the very intent the app built, after clearing the static user as a
     * restored process would have it, so the reader has to load its note without that field.
     */
    @Test
    public void theSwipingReaderLoadsItsNoteAfterTheProcessWasRestored() {
        // Only the intent is kept from the first reader; the second one is built fresh from it.
        Intent reader = swipeFirstNote().getIntent();
        QBank_Fragment.user = null; // a restored process has not opened the notes list
        // A second SwipeWebView built from the kept intent, now with QBank_Fragment.user null.
        ViewPager pager = open(SwipeWebView.class, reader).findViewById(R.id.view_pager);
        assertTrue(Host.idleUntil(() -> page(pager.findViewById(R.id.webView)).contains("Mitochondria make ATP")));
    }

    /**
     * The static user is cleared while the full notes list is already showing, so the tap runs in
     * a list whose user field is gone.
     */
    @Test
    public void aNoteTappedAfterTheProcessWasRestoredOpensInTheReader() {
        View notes = allNotes(enotes());
        QBank_Fragment.user = null; // as in a restored process
        clickText(notes, "The cell and tissues");
        // Passes once next finds an intent for SwipeWebView, meaning the tap still started the
        // reader; the reader itself is not opened here.
        next(SwipeWebView.class);
    }

    /** The demo student's e-notes from the home screen, once the list shows its first note. */
    private static View enotes() {
        // home(...) logs in first; card then taps "Q-Bank" and opens the PrepareEnotes_Activity
        // that tap started.
        PrepareEnotes_Activity enotes = card(home("demo@obvelia.example", "demo1234"), "Q-Bank", PrepareEnotes_Activity.class);
        // android.R.id.content is the activity's content root, so find and clickText search its
        // whole layout.
        View list = enotes.findViewById(android.R.id.content);
        // Callers click rows right after this returns, so the list must be filled first.
        assertTrue(Host.idleUntil(() -> find(list, "The heart") != null));
        return list;
    }

    /** From the notes list, More: every note of the course. */
    private static View allNotes(View list) {
        clickText(list, "More");
        // "More" starts QBank_Fragment, and only its content root is returned to the caller.
        View notes = open(QBank_Fragment.class, next(QBank_Fragment.class)).findViewById(android.R.id.content);
        // "The cell and tissues" is the course's first note; seeing it means the whole list has
        // loaded.
        assertTrue(Host.idleUntil(() -> find(notes, "The cell and tissues") != null));
        return notes;
    }

    /** The demo student's e-notes, then the course's first note in the swiping reader. */
    private static SwipeWebView swipeFirstNote() {
        // Starts from a fresh login each time, so the reader never reuses an earlier list.
        return swipeFirstNote(enotes());
    }

    /** From the notes list, More, then the course's first note in the swiping reader. */
    private static SwipeWebView swipeFirstNote(View list) {
        // Tapping the first note opens the swiping reader, which then pages on through the rest of
        // the course.
        clickText(allNotes(list), "The cell and tissues");
        // The intent next returns must be for SwipeWebView, otherwise open fails here.
        return open(SwipeWebView.class, next(SwipeWebView.class));
    }

    /** Opens the note's error report and fills it in, ready to send. */
    private static android.app.Dialog typoReport(SwipeWebView swipe) {
        // contact_us_txt opens the report dialog, and ShadowDialog.getLatestDialog returns the
        // dialog shown most recently, which is that report.
        swipe.findViewById(R.id.contact_us_txt).performClick();
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        // Picks the formatting-issue option before the text is typed.
        report.findViewById(R.id.formatting_issue).performClick();
        ((EditText) report.findViewById(R.id.ed_txt)).setText("A typo in the second line");
        // Returned unsent, so each caller decides when to tap R.id.ok, for example after pointing
        // backend.url elsewhere.
        return report;
    }

    // ------------------------------------------------------------------ study a subject

    @Test
    public void aSubjectListsItsFreeAndPaidLecturesAndPracticeSets() {
        // The "Video lectures" card opens the study screen, whose heads come from the server.
        Study_yourself_Activity study = card(home("demo@obvelia.example", "demo1234"), "Video lectures", Study_yourself_Activity.class);
        View heads = study.findViewById(android.R.id.content);
        // "More" appears only after the heads have loaded.
        assertTrue(Host.idleUntil(() -> find(heads, "More") != null));
        clickText(heads, "More");
        // "More" opens the full subject list in Prepare_Second_Page_Fragment.
        View subjects = open(Prepare_Second_Page_Fragment.class, next(Prepare_Second_Page_Fragment.class)).findViewById(android.R.id.content);
        // Waits for a subject further down the list, so the tap below hits a fully loaded list.
        assertTrue(Host.idleUntil(() -> find(subjects, "Community Health Nursing") != null));
        clickText(subjects, "Anatomy and Physiology");
        // detail() opens the subject screen and waits until its first tab holds more than 30
        // texts.
        Prepare_Subect_Detail_Activtiy subject = detail();
        // videoBank1 is the first tab's fragment: the free lectures and a practice set.
        assertTrue(texts(subject.videoBank1.getView()).containsAll(Arrays.asList(
                "Introduction to the cell", "Cell membrane and transport", "Cell and tissues - practice set")));
        // Tab 1 shows videoBank, the second subject list with its own lectures and practice set.
        tab(subject, 1);
        // containsAll checks only that these titles appear, not their order.
        assertTrue(texts(subject.videoBank.getView()).containsAll(Arrays.asList(
                "Cardiac cycle", "Blood pressure regulation", "Heart and circulation - practice set")));

        // A lecture is bookmarked from its row.
        View row = find(subject.videoBank1.getView(), "Introduction to the cell");
        // Climbs from the matched text view to the RecyclerView's direct child, the row, so the
        // bookmark icon is the one in this row and not in another.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Bookmark icon of this lecture's row only.
        ImageView mark = row.findViewById(R.id.bookmark_icon);
        mark.performClick();
        // getCreatedFromResId names the drawable resource now set, and it turns to
        // R.drawable.bookmark once the bookmark call has returned.
        assertTrue(Host.idleUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark));

        // A free practice set opens in the MCQ screen.
        clickText(subject.videoBank1.getView(), "Cell and tissues - practice set");
        // The practice set sends subjectId 201 as an int extra; a missing extra reads as the
        // default 0 and fails.
        assertEquals(201, next(MCQBankTakeTest.class).getIntExtra("subjectId", 0));
    }

    /**
     * Two dashboards each store a head with id "1"; reading back "examDiscussion" must give only
     * the body stored under that name.
     */
    @Test
    public void aDashboardListsOnlyItsOwnBodiesUnderAHeadIdThatAnotherDashboardAlsoUses() {
        // Works on the database directly, with no screen open.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        DatabaseHandlerStudyyourself store = new DatabaseHandlerStudyyourself();
        // functionname is static and is set before each insert; afterwards it is left as "videos".
        for (String function : new String[]{"examDiscussion", "videos"}) {
            Study_yourself_Activity.functionname = function;
            // Both heads share id "1", and their bodies share id "1" too, so only the function
            // name tells them apart.
            StudyyourselfHeads head = new StudyyourselfHeads("1", "Head", "", 1, "1");
            head.setStudyyourselfDashboardBodies(new ArrayList<>(Arrays.asList(
                    new StudyyourselfDashboardBody("1", function + " body", "", "1", "1", "1", "0", "", function))));
            store.insertStudyHeads(new ArrayList<>(Arrays.asList(head)), db, function);
        }
        // get(0) is the single head read back; one body named "examDiscussion body" means the
        // "videos" body under the same head id was kept apart.
        ArrayList<StudyyourselfDashboardBody> bodies = store.getAllHeads(db, "", "examDiscussion").get(0).getStudyyourselfDashboardBodies();
        assertEquals(1, bodies.size());
        assertEquals("examDiscussion body", bodies.get(0).getName());
    }

    // ------------------------------------------------------------------ video lecture

    @Test
    public void aLectureFromTheListPlaysWithItsInfoAndIsRated() {
        // subject(...) taps the subject straight from the heads list, without going through
        // "More".
        Prepare_Subect_Detail_Activtiy subject = subject(home("demo@obvelia.example", "demo1234"), "Anatomy and Physiology");
        FreeVideoActivity lecture = lecture(subject.videoBank1.getView(), "Introduction to the cell");
        // The first page of the lecture's pager shows the lecture description.
        assertTrue(texts(lecture.pager).contains("Structure and functions of the human cell."));
        // "4.5" is the rating the server returns for this lecture.
        assertEquals("4.5", lecture.video_star_txt.getText().toString());

        // rating_icon opens the rating dialog, the latest dialog below.
        lecture.rating_icon.performClick();
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        // viewOf finds the dialog's RatingBar by its type, so no id is needed.
        viewOf(rate.getWindow().getDecorView(), RatingBar.class).setRating(4);
        clickText(rate.getWindow().getDecorView(), "Submit");
        // The toast follows the server's reply, so it is polled rather than read once.
        assertTrue(Host.idleUntil(() -> "Thank you for rating this video.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void upNextPlaysInThePlayerWithNotesBookmarkShareSpeedAndQuality() {
        // upNext goes from the first lecture's related list to "Cell membrane and transport",
        // lecture 107.
        VideoActivity player = upNext(home("demo@obvelia.example", "demo1234"));
        assertEquals("Cell membrane and transport", player.title.getText().toString());
        // With network the player is given the adaptive stream for lecture 107.
        assertEquals("https://media.obvelia.example/v/107/index.m3u8", player.myVideoView.getPlayer().getMedia());
        // getPlayWhenReady true means playback starts as soon as the media is ready.
        assertTrue(player.myVideoView.getPlayer().getPlayWhenReady());

        // show_speed opens the controls whose spinners set the speed and the quality.
        player.findViewById(R.id.show_speed).performClick();
        // Speed index 4 is the entry that shows as "1.5x" below.
        player.spinner_speed_dialog.setSelection(4);
        // The quality index is taken from VideoActivity.resolutions by value, so the order of that
        // list does not matter.
        player.spinner_reso_dialog.setSelection(VideoActivity.resolutions.indexOf("720p"));
        // The condition is already true and the result is not asserted; the call lets the
        // selections take effect before the checks.
        Host.idleUntil(() -> true);
        assertEquals("1.5x", player.show_speed.getText().toString());
        // Picking 720p switches the media to that fixed-quality file.
        assertEquals("https://media.obvelia.example/v/107/720p.mp4", player.myVideoView.getPlayer().getMedia());

        player.bookmark_icon.performClick();
        Host.idleUntil(() -> true);
        player.share_icon.performClick();
        // The share may start after a posted step, so the started activity is peeked until one
        // exists.
        assertTrue(Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is a chooser; Intent.EXTRA_INTENT carries the wrapped share intent,
        // whose EXTRA_TEXT holds the title.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Cell membrane and transport"));

        // The transcript tab marks the video complete.
        player.pager.setCurrentItem(2);
        // Page 2 is the transcript; its markComplete button exists only once that page is built.
        assertTrue(Host.idleUntil(() -> player.findViewById(R.id.markComplete) != null));
        player.findViewById(R.id.markComplete).performClick();
        assertEquals("Marked as complete", ShadowToast.getTextOfLatestToast());
        // Marking complete moves the stored position to the video's full duration.
        assertEquals(player.duration, player.position);

        Host.idleUntil(() -> true);
        // notes_icon opens this video's notes in WebViewNotes1.
        player.notes_icon.performClick();
        WebViewNotes1 notes = open(WebViewNotes1.class, next(WebViewNotes1.class));
        assertTrue(Host.idleUntil(() -> page(notes.webView).contains("The cell is the basic unit of life")));

        // The bookmark is the server's: the video opens bookmarked again.
        VideoActivity again = open(VideoActivity.class, new Intent().putExtra("subjectId", "107"));
        assertTrue(Host.idleUntil(() -> again.video != null));
        // The icon is a text glyph, so it is compared with the string resource for the coloured
        // bookmark.
        assertEquals(again.getString(R.string.icon_bookmark_colored), again.bookmark_icon.getText().toString());
    }

    @Test
    public void theTranscriptTabMarksTheVideoCompleteAfterThePlayerWasTurned() {
        home("demo@obvelia.example", "demo1234");
        // Keeps the controller, since recreate() below needs it; setup() runs create, start and
        // resume.
        ActivityController<VideoActivity> shown = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("subjectId", "107")).setup();
        assertTrue(Host.idleUntil(() -> shown.get().video != null));
        // The transcript page is showing before the player is turned.
        shown.get().pager.setCurrentItem(2);
        Host.settle();
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // pager restores its page before the video arrives.
        VideoActivity player = shown.recreate().get();
        // The restored page shows before the video arrives, and only the page made for it marks.
        assertTrue(Host.idleUntil(() -> player.video != null));
        Host.settle();
        // The button found here must belong to the page built after the video arrived, since only
        // that page marks.
        player.findViewById(R.id.markComplete).performClick();
        assertEquals("Marked as complete", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ saved videos

    @Test
    public void aDownloadedLectureIsListedUnderDownloadsAndPlaysWithNoNetwork() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        // download leaves lecture 107 saved in 360p and closes its player.
        download(main);

        Prepare_Subect_Detail_Activtiy subject = subject(main, "Anatomy and Physiology");
        // Tab 2 lists the saved videos.
        tab(subject, 2);
        View saved = subject.savedVideos.getView();
        assertTrue(texts(saved).contains("Cell membrane and transport"));

        // offline() turns the shadowed network off for the rest of this test.
        offline();
        clickText(subject.videoBank1.getView(), "Introduction to the cell");
        // Without a network the online lecture shows the no-connection text instead of loading.
        assertEquals("No Internet Connection Found", open(FreeVideoActivity.class, next(FreeVideoActivity.class)).textView.getText().toString());
        clickText(saved, "Cell membrane and transport");
        // A saved lecture first opens FreeVideoActivity, which starts VideoActivity for the local
        // file; both intents are taken in that order.
        open(FreeVideoActivity.class, next(FreeVideoActivity.class));
        VideoActivity offline = open(VideoActivity.class, next(VideoActivity.class));
        assertEquals("Cell membrane and transport", offline.title.getText().toString());
        // Offline the media is the downloaded file, not the stream.
        assertTrue(offline.myVideoView.getPlayer().getMedia().endsWith("/videos/107.mp4"));
        assertTrue(offline.myVideoView.getPlayer().getPlayWhenReady());
    }

    // ------------------------------------------------------------------ background refresh and caching

    @Test
    public void theTimeADownloadIsWatchedIsSentByTheNextHomeAndClearedOnTheDevice() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        download(main);
        // The connected NetworkInfo is kept so it can be put back after the offline play.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // playSavedOffline leaves the network off.
        ActivityController<VideoActivity> watched = playSavedOffline(main);
        // Watched at 1.5x for 47 seconds of the clock, then left.
        watched.get().spinner_speed_dialog.setSelection(4);
        // idleFor moves the main looper's clock on by 47 s and runs what falls due; the credit
        // counts this clock time at 1.5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(47));
        // Leaving the player stores the watched time on the device as a credit.
        watched.pause().stop().destroy();

        // Puts the saved connected network back through the shadow.
        shadowOf(network).setActiveNetworkInfo(connected);
        // Clears earlier records so getNextStartedService below returns the service that the new
        // MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).create();
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and given startCommand with flags 0 and startId 1.
        Robolectric.buildService(ImageSendingService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The device's credits are empty once the service has sent and cleared them.
        assertTrue(Host.idleUntil(() -> new DatabaseHandlerVideo().getCredits(new DatabaseHandler(main)).length() == 0));
        // The server's credits page for the student shows the one record: 47 s at speed 1.5.
        assertTrue(Host.page("/credits?to=demo@obvelia.example").contains("{\"videoID\":\"107\",\"timeWatched\":47,\"playSpeed\":\"1.5\"}"));
    }

    @Test
    public void aSpeedChangedWhileADownloadPlaysCountsEachPartAtItsOwnSpeed() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        download(main);
        ActivityController<VideoActivity> watched = playSavedOffline(main);
        // 20 seconds at 1x, then 30 at 1.5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Index 4 is 1.5x, so the 20 s before this were at 1x.
        watched.get().spinner_speed_dialog.setSelection(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Pausing is enough to write both parts to the device, one record per speed.
        watched.pause();
        String credits = new DatabaseHandlerVideo().getCredits(new DatabaseHandler(main)).toString();
        // The credits string is the failure message, so a mismatch shows what was stored.
        assertTrue(credits, credits.contains("{\"videoID\":\"107\",\"timeWatched\":20,\"playSpeed\":\"1\"}"));
        assertTrue(credits, credits.contains("{\"videoID\":\"107\",\"timeWatched\":30,\"playSpeed\":\"1.5\"}"));
    }

    /** Goes offline and plays the saved lecture from the subject's saved-videos tab. */
    private static ActivityController<VideoActivity> playSavedOffline(MainActivity main) {
        // The network is turned off before the subject screen opens, and is left off.
        offline();
        Prepare_Subect_Detail_Activtiy subject = subject(main, "Anatomy and Physiology");
        tab(subject, 2);
        clickText(subject.savedVideos.getView(), "Cell membrane and transport");
        open(FreeVideoActivity.class, next(FreeVideoActivity.class));
        // A controller is returned so callers can advance time and then pause or destroy the
        // player.
        return Robolectric.buildActivity(VideoActivity.class, next(VideoActivity.class)).setup();
    }

    // ------------------------------------------------------------------ sprint and exam tips

    @Test
    public void sprintVideosAreBookmarkedAndPlayedAndExamTipsPlay() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        ListView sprint = list(card(main, "Sprint to success", Sprint_Fragment.class), "Last 30 days plan");
        // Row 0 is "Last 30 days plan", the text list(...) waited for.
        ImageView mark = (ImageView) sprint.getChildAt(0).findViewById(R.id.icon);
        mark.performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark));
        // lecture(...) also checks that the player shows the same title.
        lecture(sprint, "Last 30 days plan");

        // The bookmark is the server's: the list shows it when it is opened again.
        // The refresh rebuilds the list's view, so the list is looked up again each time.
        Sprint_Fragment again = card(main, "Sprint to success", Sprint_Fragment.class);
        // The fragment refreshes its list when opened, so the list is looked up anew on every
        // poll.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) list(again, "Last 30 days plan").getChildAt(0).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId() == R.drawable.bookmark));

        GoldenPoints_Activity target = card(main, "Golden points, exam tips and previous papers", GoldenPoints_Activity.class);
        // linr_exmtips opens the exam tips as another Sprint_Fragment screen.
        target.linr_exmtips.performClick();
        lecture(list(open(Sprint_Fragment.class, next(Sprint_Fragment.class)), "Reading the question right"), "Reading the question right");
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void aPaidLectureShowsThePlansPopUpInTheListAndInThePlayer() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        Prepare_Subect_Detail_Activtiy subject = subject(main, "Anatomy and Physiology");
        tab(subject, 1);
        // "Cardiac cycle" is in the tab 1 list, and the list itself stops the tap with the plans
        // pop-up.
        clickText(subject.videoBank.getView(), "Cardiac cycle");
        // popUp() gives "" unless a dialog is showing, so this text proves the pop-up is up.
        assertEquals("This feature is available only for Paid Pack Subscribers.", popUp());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "View Plan");
        // "View Plan" starts the Packages screen.
        next(Packages.class);

        // A list with no check of its own opens the player, which gets no stream and shows the plans.
        ListView sprint = list(card(main, "Sprint to success", Sprint_Fragment.class), "Top 10 drug facts");
        clickText(sprint, "Top 10 drug facts");
        FreeVideoActivity paid = open(FreeVideoActivity.class, next(FreeVideoActivity.class));
        // The player loads its video first; the paid check comes with the server's reply.
        assertTrue(Host.idleUntil(() -> paid.video != null));
        assertEquals("This module is available under Test Series/COMBO Pack.", popUp());
        assertEquals("This video is available under a paid pack.", paid.textView.getText().toString());
        // An empty CDN means the player got nothing to stream.
        assertEquals("", paid.video.getCdn());
    }

    @Test
    public void aLecturesProgressIsKeptOnTheDeviceAndByTheServer() {
        Prepare_Subect_Detail_Activtiy subject = subject(home("demo@obvelia.example", "demo1234"), "Anatomy and Physiology");
        clickText(subject.videoBank1.getView(), "Introduction to the cell");
        // The controller is kept so the player can be paused, which stores the position.
        ActivityController<FreeVideoActivity> watched = Robolectric.buildActivity(FreeVideoActivity.class, next(FreeVideoActivity.class)).setup();
        assertTrue(Host.idleUntil(() -> watched.get().video != null));
        // seekTo(300) then pause() leaves 300 s as the saved position.
        watched.get().vimeoPlayer.seekTo(300);
        watched.pause();

        // Reopening the lecture resumes at 300 s; the delta of 0 asks for an exact match.
        assertEquals(300, lecture(subject.videoBank1.getView(), "Introduction to the cell").vimeoPlayer.getCurrentTimeSeconds(), 0);

        // On a new install the position comes from the server.
        RuntimeEnvironment.getApplication().deleteDatabase("nursing");
        prefs().edit().clear().commit();
        Prepare_Subect_Detail_Activtiy fresh = subject(home("demo@obvelia.example", "demo1234"), "Anatomy and Physiology");
        // With nothing on the device, 300 s can only come from the server.
        assertEquals(300, lecture(fresh.videoBank1.getView(), "Introduction to the cell").vimeoPlayer.getCurrentTimeSeconds(), 0);
    }

    // ------------------------------------------------------------------ helpers

    /** The text of the plans pop-up (HelperUtil.showDialog) on screen. */
    static String popUp() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog or it is closed, so callers can assert that no pop-up
        // is showing.
        return d == null || !d.isShowing() ? "" : ((android.widget.TextView) d.findViewById(R.id.head1)).getText().toString();
    }

    /** The list of a sprint screen once it shows the text. */
    static ListView list(Activity screen, String shows) {
        View root = screen.findViewById(android.R.id.content);
        // Waits for the given text before the list is returned, since the list fills after
        // loading.
        assertTrue(Host.idleUntil(() -> find(root, shows) != null));
        // viewOf finds the ListView under the root by type.
        return viewOf(root, ListView.class);
    }

    /** From the home card "Video lectures", the subject screen of a subject. */
    static Prepare_Subect_Detail_Activtiy subject(MainActivity main, String name) {
        Study_yourself_Activity study = card(main, "Video lectures", Study_yourself_Activity.class);
        View heads = study.findViewById(android.R.id.content);
        // Waits for the subject's own name, so a subject further down the heads list is also
        // found.
        assertTrue(Host.idleUntil(() -> find(heads, name) != null));
        clickText(heads, name);
        return detail();
    }

    /** The subject screen the app opens next, its first tab shown. */
    static Prepare_Subect_Detail_Activtiy detail() {
        Prepare_Subect_Detail_Activtiy subject = open(Prepare_Subect_Detail_Activtiy.class, next(Prepare_Subect_Detail_Activtiy.class));
        // Tab fragments attach after the screen opens; more than 30 texts is the mark that the
        // first tab's list has filled.
        assertTrue(Host.idleUntil(() -> subject.videoBank1 != null && subject.videoBank1.getView() != null
                && texts(subject.videoBank1.getView()).size() > 30));
        return subject;
    }

    /** From home, the lecture up next downloaded in 360p; its player is then left. */
    static void download(MainActivity main) {
        // Built through a controller so the player can be torn down after the download.
        ActivityController<VideoActivity> shown = Robolectric.buildActivity(VideoActivity.class, upNextIntent(main)).setup();
        VideoActivity player = shown.get();
        assertTrue(Host.idleUntil(() -> player.video != null));
        // The download icon opens the quality dialog, whose options load from the server.
        player.download_icon.performClick();
        View qualities = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> find(qualities, "360p") != null));
        clickText(qualities, "360p");
        // delete_offline becomes visible once the file is saved, which is when the download is
        // done.
        assertTrue(Host.idleUntil(() -> player.delete_offline.getVisibility() == View.VISIBLE));
        // Taking the player through pause, stop and destroy leaves no playback running for the
        // caller's next screen.
        shown.pause().stop().destroy();
    }

    /** From the lecture "Introduction to the cell", the free lecture up next (the player's intent). */
    static Intent upNextIntent(MainActivity main) {
        FreeVideoActivity lecture = lecture(subject(main, "Anatomy and Physiology").videoBank1.getView(), "Introduction to the cell");
        // Page 1 of the lecture's pager is the related-lectures list.
        lecture.pager.setCurrentItem(1);
        RecyclerView related = viewOf(lecture.pager, RecyclerView.class);
        assertTrue(Host.idleUntil(() -> related.getAdapter() != null));
        // RecyclerView binds only rows on screen, so it scrolls to the last row before looking for
        // the title.
        related.scrollToPosition(related.getAdapter().getItemCount() - 1);
        assertTrue(Host.idleUntil(() -> find(related, "Cell membrane and transport") != null));
        clickText(related, "Cell membrane and transport");
        // The tap starts VideoActivity, whose intent is returned unopened.
        return next(VideoActivity.class);
    }

    static VideoActivity upNext(MainActivity main) {
        // Opened through open(...), so unlike download() there is no controller to tear it down.
        VideoActivity player = open(VideoActivity.class, upNextIntent(main));
        assertTrue(Host.idleUntil(() -> player.video != null));
        return player;
    }

    static void tab(Prepare_Subect_Detail_Activtiy subject, int tab) {
        ((ViewPager) subject.findViewById(R.id.pager)).setCurrentItem(tab);
        // Lets the new tab's fragment build before its view is read; the result is not asserted.
        Host.idleUntil(() -> true);
    }

    /** Taps a lecture in a list and waits for its player screen to load it. */
    static FreeVideoActivity lecture(View list, String title) {
        clickText(list, title);
        // Every tapped lecture opens FreeVideoActivity first.
        FreeVideoActivity lecture = open(FreeVideoActivity.class, next(FreeVideoActivity.class));
        assertTrue(Host.idleUntil(() -> lecture.video != null));
        // The title check makes sure the tap opened the lecture asked for.
        assertEquals(title, lecture.title.getText().toString());
        return lecture;
    }

    /** Taps a home card by its title and opens the screen it starts. */
    static <T extends Activity> T card(MainActivity main, String title, Class<T> screen) {
        // Qualified because this class's own card overload has the same name.
        Screens.card(main, title);
        return open(screen, next(screen));
    }

    @Test
    public void theNotesListLoadsOnceTheConnectionIsBackAndOkIsTapped() {
        View list = enotes();
        clickText(list, "More");
        // The intent is taken but not yet opened, so the screen can start offline.
        Intent more = next(QBank_Fragment.class);
        // offline() returns the connected NetworkInfo, which online() puts back.
        NetworkInfo connected = offline();
        View notes = open(QBank_Fragment.class, more).findViewById(android.R.id.content);
        // Opening offline shows the retry dialog.
        android.app.Dialog retry = ShadowDialog.getLatestDialog();
        online(connected);
        // Tapping OK once back online reloads the list in the same screen.
        retry.findViewById(R.id.ok).performClick();
        assertTrue(Host.idleUntil(() -> find(notes, "The cell and tissues") != null));
    }

    @Test
    public void aNoteErrorReportThatCannotBeSentAsksToTryAgain() {
        SwipeWebView swipe = swipeFirstNote();
        // Settles the reader's own loading first, so only the report's request meets the changed
        // address.
        Host.settle();

        // The report is sent while the server can't be reached.
        android.app.Dialog report = typoReport(swipe);
        String backend = System.getProperty("backend.url");
        // Nothing listens on port 1 of the loopback address, so the request fails at once.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            report.findViewById(R.id.ok).performClick();
            assertErrorShown("Something went wrong. Please try again.");
        } finally {
            // Restored in finally, so later tests reach the server again even when the assertion
            // fails.
            System.setProperty("backend.url", backend);
        }
        // The report stays open after the failure, so it can be sent again.
        assertTrue(report.isShowing());
    }

    @Test
    public void theSprintListOpenedOfflineLoadsWhenOkIsTappedBackOnline() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        NetworkInfo connected = offline();
        Sprint_Fragment sprint = card(main, "Sprint to success", Sprint_Fragment.class);
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        // Opened offline, the sprint screen shows the no-connection dialog instead of its list.
        assertTrue(error.isShowing() && find(error.getWindow().getDecorView(), "No Internet Connection") != null);
        online(connected);
        error.findViewById(R.id.ok).performClick();
        // list(...) asserts the list fills once OK is tapped with the network back.
        list(sprint, "Last 30 days plan");
    }
}
