package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays Android's part. It starts the backend stand-in, launches the
 * manifest's LAUNCHER activity, prints each visible view's id and text, and writes a PNG of the
 * screen to target/screenshots/start.png. Run it with {@code mvn -q test -Dtest=Start}. With
 * {@code -Dtap=id,id...} it first taps the view with each id in turn and follows the screens that the
 * taps open (for the Facebook buttons, set the account with -Dfacebook.email and -Dfacebook.name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Host.start());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("LAUNCHER activity: " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isEmpty()) {
                activity = tap(activity, id);
            }
        }
        Activity shown = activity;
        Host.idleUntil(() -> shown.getWindow().getDecorView().isLaidOut());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Taps the view with the id, plays Android for a screen that the tap starts for a result, and
     * opens the screen that the app then starts.
     */
    private static Activity tap(Activity screen, String id) throws Exception {
        System.out.println("tap: " + id);
        screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() != null) {
            Host.returnResult(screen);
        }
        Intent[] next = new Intent[1];
        if (!Host.idleUntil(() -> (next[0] = Host.startedScreen()) != null)) {
            System.out.println("stays on: " + screen.getClass().getName());
            return screen;
        }
        System.out.println("opens: " + next[0].getComponent().getClassName());
        return Host.launch(next[0]);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
