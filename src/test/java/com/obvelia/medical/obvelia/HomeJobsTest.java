/*
 * Drives the signed-in home screen, and the screens it opens, under Robolectric against the test
 * backend that Host routes requests to. Replies come off the main thread, so each step polls with
 * Host.idleUntil, which runs the main looper until a condition holds or ten seconds pass. Started
 * screens are caught as intents and, where the test goes on inside them, opened by hand. Tests
 * that change an account's course or profile first create their own account from a nanoTime-based
 * address, so the shared demo account keeps the data the other tests read; a system property that
 * a test sets is cleared in a finally block.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.adapters.TopCellAdapter;
import com.obvelia.medical.obvelia.adapters.ViewHolder10;
import com.obvelia.medical.obvelia.adapters.ViewHolder12;
import com.obvelia.medical.obvelia.adapters.ViewHolder13;
import com.obvelia.medical.obvelia.adapters.ViewHolder14;
import com.obvelia.medical.obvelia.adapters.viewHolder11;
import com.obvelia.medical.obvelia.adapters.viewHolder2;
import com.obvelia.medical.obvelia.adapters.viewHolder3;
import com.obvelia.medical.obvelia.adapters.viewHolder4;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.notification.EmptyNotification;
import com.obvelia.medical.obvelia.notification.NotificationFragment;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;
import com.obvelia.medical.obvelia.prepare.TakeTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home jobs (dashboard, side panel, notifications, profile, course switch, push, background refresh, content
 * protection) against the backend stand-in, from the signed-in home screen.
 */
public class HomeJobsTest extends JobTest {

    /**
     * The shared account that most tests sign in with; its profile, wallet and notifications are
     * the values these tests assert.
     */
    private static final String DEMO = "demo@obvelia.example";

    // ------------------------------------------------------------------ home dashboard

    @Test
    public void dashboardDrawsEveryKindOfCellAndATopCellOpensItsScreen() {
        MainActivity main = home(DEMO, "demo1234");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        Set<Class<?>> kinds = new HashSet<>(Arrays.asList(viewHolder4.class, TopCellAdapter.class, ViewHolder14.class,
                viewHolder11.class, ViewHolder10.class, viewHolder3.class, viewHolder2.class, ViewHolder13.class, ViewHolder12.class));
        // cells gathers the holder classes of the cells now laid out, so set equality demands
        // exactly these nine kinds: a missing kind or an unexpected extra one fails.
        assertTrue(Host.idleUntil(() -> cells(rows).equals(kinds)));
        // MainActivity.textView is static, so it can be read here without going through the
        // activity instance.
        assertEquals("Nursing Officer Exams", MainActivity.textView.getText().toString());

        clickText(rows, "Q-Bank");
        assertEquals("subjects", next(PrepareEnotes_Activity.class).getStringExtra("functionname"));
    }

    @Test
    public void theDashboardsRowsAreBoundAgainInTheirHolders() {
        MainActivity main = home(DEMO, "demo1234");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(rows, "What's new") != null));
        // Every row, the event carousel's too, is bound again in its holder, as after scrolling back.
        rows.getAdapter().notifyItemRangeChanged(0, rows.getAdapter().getItemCount(), "again");
        // Measuring and laying out at the current exact size runs the pending rebind now, without
        // waiting for a frame, and keeps the same rows on screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        assertTrue(find(rows, "What's new") != null);
    }

    @Test
    public void cardsOfOtherKindsOpenTheScreensTheirFunctionsName() {
        MainActivity main = home(DEMO, "demo1234");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(rows, "My wallet") != null));
        clickText(rows, "My wallet");                 // cellWithLabel, appWallet
        next(Profile_Activity.class);
        clickText(rows, "All India Live Test");       // mcqCell, openLiveTest with the paper in its url
        assertEquals("8", next(TakeTest.class).getStringExtra("paperId"));
        clickText(rows, "Live revision classes");     // srpCell: always the live classes
        assertEquals("srpDirect", next(Srp.class).getStringExtra("dashBoardType"));
    }

    @Test
    public void aQuestionCardOpensFromItsSecondLineToo() {
        MainActivity main = home(DEMO, "demo1234");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(rows, "Attempt any time today") != null));
        clickText(rows, "Attempt any time today");    // mcqCell's second line, no link of its own
        assertEquals("8", next(TakeTest.class).getStringExtra("paperId"));
    }

    @Test
    public void aNewerAppVersionOnTheServerAsksForTheUpdate() {
        // The backend reads this property as the latest app version. The finally block clears it
        // so that later tests in the same JVM get the default again.
        System.setProperty("backend.appVersion", "40");
        try {
            // The flags are committed before the screen opens so the activity reads them on
            // creation; isTutorialShown is the flag that homeIntent also uses to skip the
            // tutorial.
            prefs().edit().putBoolean("isTutorialShown", true).putBoolean("booleann", true).commit();
            open(MainActivity.class, logIn(DEMO, "demo1234"));
            // The condition looks for update_txt and not just for any dialog, because another
            // dialog may be the latest one while the reply is still on its way.
            assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.update_txt) != null));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("A new version of the app is available. Please update to continue.",
                    ((TextView) update.findViewById(R.id.update_txt)).getText().toString());
            update.findViewById(R.id.ok).performClick();
            // The OK button is expected to start a market intent for the app's own package.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=com.obvelia.medical.obvelia", store.getDataString());
        } finally {
            System.clearProperty("backend.appVersion");
        }
    }

    // ------------------------------------------------------------------ side panel

    @Test
    public void sidePanelAndMoreListTheServersEntriesUnderTheProfileHeader() {
        MainActivity main = home(DEMO, "demo1234");
        // Child 0 is the profile header, so more than one child means the server's entries have
        // been added below it.
        assertTrue(Host.idleUntil(() -> main.lv.getChildCount() > 1));
        assertTrue(texts(main.lv.getChildAt(0)).containsAll(Arrays.asList("Demo Student", "PrepCash: 50")));
        drawerItem(main, "FAQ");
        next(Faq_activity.class);

        // The drawer icon is expected to start Activity_more, which is opened by hand to check its
        // own list.
        main.menu_drawer_icon.performClick();
        Activity_more more = open(Activity_more.class, next(Activity_more.class));
        assertTrue(Host.idleUntil(() -> find(more.lv, "Bookmarks") != null));
        clickText(more.lv, "Bookmarks");
        next(BookMark_Activity.class);
    }

    // ------------------------------------------------------------------ notifications

    @Test
    public void notificationsAreListedWithTheirDatesAndATapMarksReadAndOpensTheTarget() {
        MainActivity main = home(DEMO, "demo1234");
        // The badge shows the count stored under notificationNumber; opening the list hides it.
        prefs().edit().putInt("notificationNumber", 2).commit();
        assertTrue(Host.idleUntil(() -> main.notificationNumber.getText().toString().equals("2")));
        main.notify_me.performClick();
        Notifications screen = open(Notifications.class, next(Notifications.class));
        assertEquals(View.GONE, main.notificationNumber.getVisibility());

        RecyclerView list = notificationList(screen);
        // Four notifications are expected. Empty texts are filtered out, and the first six left
        // are the titles and dates of the first three rows.
        assertTrue(Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        // The first notification has no image.
        assertEquals(Arrays.asList("New grand test", "2025-01-20", "Question of the Day", "2025-01-20", "New article", "2025-01-18"),
                texts(list).stream().filter(t -> !t.isEmpty()).limit(6).collect(Collectors.toList()));
        clickText(list, "New article");
        next(Blog.class);
        // Blog.direct is a static that records how the article was opened: 2 from the list here,
        // and 1 from a push notification.
        assertEquals(2, Blog.direct);
        // The tapped notification, id 3, is now stored as read, with the flag 1.
        assertEquals(1, new DatabaseHandler(screen).getNotifications().stream().filter(n -> n.getId() == 3).findFirst().get().getRead());
    }

    @Test
    public void aCourseWithoutNotificationsShowsTheEmptyView() throws Exception {
        String email = "n" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "notes123");
        // The new account is moved to course 2, which has no notifications, so the screen should
        // attach the fragment tagged with EmptyNotification's class name.
        call("updateUserCourse.php", "email=" + email + "&courseID=2");
        home(email, "notes123").notify_me.performClick();
        Notifications screen = open(Notifications.class, next(Notifications.class));
        assertTrue(Host.idleUntil(() -> screen.getSupportFragmentManager()
                .findFragmentByTag(EmptyNotification.class.getName()) != null));
    }

    // ------------------------------------------------------------------ profile, wallet and plan

    @Test
    public void profileShowsTheServersDetailsAndPremiumOpensThePlans() {
        Profile_Activity profile = profile(DEMO, "demo1234");
        // Reads the server's copy once profile() has waited for the state field to fill.
        assertEquals("50", profile.prepcash.getText().toString());
        assertEquals(Arrays.asList("Delhi", "New Delhi", "AIIMS College of Nursing", "Nursing Officer Exams"),
                Arrays.asList(profile.state.getText().toString(), profile.city.getText().toString(),
                        profile.college.getText().toString(), profile.course.getText().toString()));
        assertEquals("Free Trial", profile.prepcash_tittle.getText().toString());
        // On the free trial the plan-date row stays hidden and the premium button is shown.
        assertEquals(View.GONE, profile.linr_packenddt.getVisibility());
        profile.premium.performClick();
        assertEquals("packages", next(Packages.class).getStringExtra("dashBoardType"));
    }

    @Test
    public void aComboPackMemberSeesThePlanDatesAndNoPremiumButton() {
        // This account has a plan, so the premium button is hidden and the start and end dates of
        // the plan are filled.
        Profile_Activity profile = profile("premium@obvelia.example", "premium1234");
        assertEquals("Combo Pack", profile.prepcash_tittle.getText().toString());
        assertEquals(View.GONE, profile.premium.getVisibility());
        assertEquals("2024-01-01", profile.upackstrt.getText().toString());
        assertEquals("2030-12-31", profile.upackend.getText().toString());
        assertEquals(View.VISIBLE, profile.linr_packenddt.getVisibility());
    }

    // ------------------------------------------------------------------ edit the profile

    @Test
    public void anEditedProfileShowsOnTheProfile() throws Exception {
        String email = "e" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "edit1234");
        // A fresh account, so the edit does not change the demo account that other tests read.
        Profile_Activity shown = edit(profile(email, "edit1234"), "Meera Iyer", "Maharashtra", "Mumbai", "Grant Medical College School of Nursing");
        assertEquals("Meera Iyer", shown.name.getText().toString());
        assertEquals(Arrays.asList("Maharashtra", "Mumbai"), Arrays.asList(shown.state.getText().toString(), shown.city.getText().toString()));

        // A second edit, of the state and city only, opens with the saved name and keeps it.
        Profile_Activity again = edit(shown, null, "Delhi", "New Delhi", "AIIMS College of Nursing");
        assertEquals("Meera Iyer", again.name.getText().toString());
        assertEquals(Arrays.asList("Delhi", "New Delhi"), Arrays.asList(again.state.getText().toString(), again.city.getText().toString()));
    }

    // ------------------------------------------------------------------ switch the course

    @Test
    public void switchingTheCourseReloadsTheHomeWithThatCoursesDashboard() throws Exception {
        String email = "c" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "course12");
        MainActivity main = home(email, "course12");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        // Waits for text from the first course's dashboard, so the later check can tell the two
        // dashboards apart.
        assertTrue(Host.idleUntil(() -> texts(rows).contains("Target High")));
        main.findViewById(R.id.change_icon).performClick();
        // The change icon opens a dialog whose list holds the courses.
        ListView courses = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertTrue(Host.idleUntil(() -> find(courses, "Staff Nurse Exams") != null));
        clickText(courses, "Staff Nurse Exams");

        // Choosing a course restarts MainActivity, which is opened from the caught intent.
        MainActivity again = open(MainActivity.class, next(MainActivity.class));
        RecyclerView reloaded = again.findViewById(R.id.recycler_view_first);
        // The check needs the new course's text and also the absence of the old one, so a list
        // still drawn from the earlier dashboard cannot pass.
        assertTrue(Host.idleUntil(() -> "Staff Nurse Exams".equals(MainActivity.textView.getText().toString())
                && texts(reloaded).contains("Daily practice") && !texts(reloaded).contains("Target High")));
    }

    // ------------------------------------------------------------------ push notifications

    @Test
    public void aPushIsCountedOnTheBadgeAndItsNotificationOpensTheTarget() throws Exception {
        // The controller is kept so that the test can later drive pause and resume itself.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, homeIntent(DEMO, "demo1234")).setup();
        acceptDisclaimer();
        MainActivity main = home.get();
        // Removes the account's stored token, so the token seen afterwards must have been sent
        // again by the app.
        call("removeToken.php", "email=" + DEMO);
        // Pausing and resuming the home screen is expected to register the Firebase token again.
        home.pause().resume();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The backend's token page for the account must list the device's current token.
        assertTrue(Host.idleUntil(() -> Host.page("/tokens?to=" + DEMO).contains(token)));

        // With the launcher as the top task, MyService treats the app as being in the background
        // when it gets the push.
        appInBackground();
        push("SingleArticle", "1", "Five habits of toppers", "What the toppers of last year did every day.");
        // The push also raises the home screen's badge to 1.
        assertEquals("1", main.notificationNumber.getText().toString());
        android.app.Notification posted = onlyNotification();
        assertEquals("Five habits of toppers", shadowOf(posted).getContentTitle().toString());
        // The notification's tap target is Blog, and Blog.direct is set to 1, the value for an
        // article opened from a push.
        assertEquals(Blog.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, Blog.direct);
    }

    @Test
    public void aPushForASignedOutUserOpensLogin() {
        // No one is signed in, yet the push still adds to the stored count and posts a
        // notification, whose tap target is the login screen.
        appInBackground();
        push("SingleArticle", "1", "Five habits of toppers", "What the toppers of last year did every day.");
        assertEquals(1, prefs().getInt("notificationNumber", 0));
        assertEquals(Login_Activity.class.getName(),
                shadowOf(onlyNotification().contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushWhileTheSystemListsNoTaskIsStillShown() {
        // An empty task list must not stop MyService from posting the notification.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.emptyList());
        push("SingleArticle", "1", "Five habits of toppers", "What the toppers of last year did every day.");
        assertEquals("Five habits of toppers", shadowOf(onlyNotification()).getContentTitle().toString());
    }

    // ------------------------------------------------------------------ background refresh and caching

    @Test
    public void theCachedDashboardIsDrawnFirstThenRedrawnFromTheServerAndCreditsAreSent() {
        RecyclerView first = home(DEMO, "demo1234").findViewById(R.id.recycler_view_first);
        // Sixteen rows make up the demo account's dashboard.
        assertTrue(Host.idleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 16));
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        VideoDownload video = new VideoDownload();
        video.setUniqueId("101");
        // Records 30 credits for video 101 in the local database; the service started later is
        // expected to send them.
        new DatabaseHandlerVideo().updateVideoCredits(video, db, 30, "1.0");
        // Clears the services started so far, so that the next started service is the one started
        // by the activity created below.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // The activity is only created, not resumed, so the adapter it holds at this point comes
        // from the local cache, before any reply.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).create().get();
        RecyclerView rows = later.findViewById(R.id.recycler_view_first);
        RecyclerView.Adapter<?> cached = rows.getAdapter();
        assertEquals(16, cached.getItemCount());
        // Once the server replies, the list gets a new adapter instance, again with 16 rows.
        assertTrue(Host.idleUntil(() -> rows.getAdapter() != cached && rows.getAdapter().getItemCount() == 16));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ImageSendingService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is created and
        // started by hand from the intent it was started with.
        Robolectric.buildService(ImageSendingService.class, started).create().startCommand(0, 1);
        // The stored credits are empty once the service has sent them.
        assertTrue(Host.idleUntil(() -> new DatabaseHandlerVideo().getCredits(new DatabaseHandler(RuntimeEnvironment.getApplication())).length() == 0));
    }

    // ------------------------------------------------------------------ content protection

    @Test
    public void aScreenRecorderNamedByTheDashboardClosesTheNotesWithItsMessage() {
        MainActivity main = home(DEMO, "demo1234");
        RecyclerView rows = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> find(rows, "All about exams") != null));
        // Installs a package under a name that the dashboard lists as a screen recorder; the notes
        // screen then goes to Blank_Activity with the screenrecording flag.
        PackageInfo recorder = new PackageInfo();
        recorder.packageName = "com.hecorat.screenrecorder.free";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(recorder);

        clickText(rows, "All about exams");
        AllAboutExams_Activity exams = open(AllAboutExams_Activity.class, next(AllAboutExams_Activity.class));
        exams.linr_first.performClick();
        open(WebViewNotes1.class, next(WebViewNotes1.class));
        Intent blank = next(Blank_Activity.class);
        assertEquals("screenrecording", blank.getStringExtra("flag"));
        // Blank_Activity is opened with that intent and is expected to show a dialog with the
        // message.
        open(Blank_Activity.class, blank);
        assertEquals("Please UnInstall ScreenRecording App. in your Android Mobile Phone.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    // ------------------------------------------------------------------ the steps

    /** The kinds of cell holders drawn in the dashboard's rows. */
    private static Set<Class<?>> cells(RecyclerView rows) {
        // Each dashboard row is a HomePageMainListAdapter.ViewHolder with its own inner
        // RecyclerView. Only cells that are laid out as children are counted, so rows that are off
        // screen add nothing.
        Set<Class<?>> out = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            HomePageMainListAdapter.ViewHolder row = (HomePageMainListAdapter.ViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            for (int j = 0; j < row.recyclerView.getChildCount(); j++) {
                out.add(row.recyclerView.getChildViewHolder(row.recyclerView.getChildAt(j)).getClass());
            }
        }
        return out;
    }

    /** The login's intent to the home screen (tutorial seen). */
    private static Intent homeIntent(String email, String password) {
        // commit writes the flag before it returns, so the activity that the intent starts already
        // reads it.
        prefs().edit().putBoolean("isTutorialShown", true).commit();
        return logIn(email, password);
    }

    /** Edits the profile from its Edit button (the name left as the screen fills it when null); the profile shown after the save. */
    private static Profile_Activity edit(Profile_Activity profile, String name, String state, String city, String college) {
        // Each pick is made only after the progress bar is gone, because the next sheet's list
        // (cities after a state, colleges after a city) is loaded after the previous choice.
        profile.edit.performClick();
        Profile_Edit_Activity edit = open(Profile_Edit_Activity.class, next(Profile_Edit_Activity.class));
        if (name != null) {
            edit.sName.setText(name);
        }
        assertTrue(Host.idleUntil(() -> edit.progressBar.getVisibility() == View.GONE));
        edit.sState.performClick();
        tapRow(edit.sheetList, state);
        assertTrue(Host.idleUntil(() -> edit.progressBar.getVisibility() == View.GONE));
        edit.sCity.performClick();
        tapRow(edit.sheetList, city);
        assertTrue(Host.idleUntil(() -> edit.progressBar.getVisibility() == View.GONE));
        edit.sCollage.performClick();
        tapRow(edit.sheetList, college);
        // Saving is expected to start Profile_Activity, and the helper waits until that screen
        // shows the chosen college before returning it.
        edit.signUp.performClick();
        Profile_Activity shown = open(Profile_Activity.class, next(Profile_Activity.class));
        assertTrue(Host.idleUntil(() -> shown.college.getText().toString().equals(college)));
        return shown;
    }

    /** From home, the side panel's "My profile", with the server's copy shown. */
    private static Profile_Activity profile(String email, String password) {
        drawerItem(home(email, password), "My profile");
        Profile_Activity profile = open(Profile_Activity.class, next(Profile_Activity.class));
        // The state field stays empty until the server's copy arrives, so a filled field shows
        // that the profile has loaded.
        assertTrue(Host.idleUntil(() -> !profile.state.getText().toString().isEmpty()));
        return profile;
    }

    private static RecyclerView notificationList(Notifications screen) {
        // The fragment is attached only after the reply, so the helper waits for it by its tag
        // before reading its list.
        assertTrue(Host.idleUntil(() -> screen.getSupportFragmentManager()
                .findFragmentByTag(NotificationFragment.class.getName()) != null));
        return ((NotificationFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(NotificationFragment.class.getName())).recyclerViewMain;
    }

    /** Another app is in front (the launcher), as the system reports it to MyService. */
    private static void appInBackground() {
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        // The launcher component is reported as the top activity of the only running task.
        launcher.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(launcher));
    }

    /** Delivers a data message to the app's messaging service, as the Firebase stand-in does. */
    private static void push(String key, String value, String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("key", key);
        data.put("value", value);
        data.put("title", title);
        data.put("body", body);
        data.put("mediaUrl", "");
        // The service is created and its onMessageReceived is called directly with a data-only
        // message, as a delivered push would be.
        Robolectric.setupService(MyService.class).onMessageReceived(new RemoteMessage(data));
        // The condition holds at once, so this runs the main looper a single time, letting work
        // that the service posted to the main thread finish before the test checks.
        Host.idleUntil(() -> true);
    }

    private static android.app.Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted; it is then returned for inspection.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

}
