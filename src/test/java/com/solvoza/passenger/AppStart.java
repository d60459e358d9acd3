/*
 * A single Robolectric test walks the app's startup. start() drives the screens, run() advances
 * the main looper, and show() prints a view tree's texts (gathered by collect()) and saves the
 * tree as a PNG. StubServer runs from before the test until after it, so every request the app
 * makes during startup reaches it. Each step of start() needs the looper to have run long enough
 * for the previous screen to post its next action.
 */
package com.solvoza.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start example: plays the host's part. It starts the backend stand-in, launches the
 * launcher activity through its MAIN/LAUNCHER intent, lets the main looper run through the
 * splash, agrees to the privacy dialog as a person would, and for each screen reached prints the
 * activity's name and visible texts and saves a screenshot under target/screens/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The host grants the permissions the manifest asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        BuildConfig.APPLICATION_ID, PackageManager.GET_PERMISSIONS).requestedPermissions);
        // This is the intent a home screen would send; resolveActivity then finds the activity the
        // manifest marks as launcher.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        String launcherClass = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        launcher.setClassName(BuildConfig.APPLICATION_ID, launcherClass);
        // setup() runs create, start, postCreate, resume and visible, which brings the splash onto
        // the screen.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launcherClass), launcher).setup().get();
        run(1);
        show(activity, "1-splash");

        // the splash waits 2 s (real time) before it asks for consent
        for (int i = 0; i < 15 && ShadowDialog.getLatestDialog() == null; i++) {
            // Runs up to 15 one-second steps until a dialog appears. The loop can also end with no
            // dialog, and the consent step below is then skipped.
            run(1);
        }
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A dialog that was already dismissed is left alone; only a showing one is captured and
        // confirmed.
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getWindow().getDecorView(), "privacy dialog", "2-privacy");
            privacy.findViewById(R.id.tv_sure).performClick();
        }
        run(3);
        // Screenshots 1 and 2 are already taken, so later screens are numbered from 3.
        int n = 3;
        Intent next;
        // Each call pops one recorded start of the current activity. The loop follows the chain
        // screen by screen and stops when nothing is left or n reaches 8.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && n < 8) {
            if (next.getComponent() == null) {
                // An intent without a component is already popped, so skipping it moves on to the
                // next recorded start.
                continue;
            }
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
            run(4);
            show(activity, n++ + "-" + activity.getClass().getSimpleName());
            if (activity instanceof GuideActivity) {
                // a person swipes to the guide's last page and taps its start button
                ViewPager pager = activity.findViewById(R.id.vp_guide);
                // Jumping straight to index count - 1 (3 for four pages) replaces the swipes. The
                // click that follows records the next start, which the loop's next pass picks up.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                run(2);
                show(activity, n++ + "-GuideActivity-last");
                activity.findViewById(R.id.tv_guide_btn).performClick();
            }
        }
    }

    /**
     * Each second is ten 100 ms idles of the looper clock, each followed by a 20 ms real sleep. So
     * run(3) advances 3 s of looper time and takes at least 0.6 s of wall time, giving background
     * threads time to answer.
     */
    private static void run(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void show(Activity activity, String file) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getName(), file);
    }

    private static void show(View root, String name, String file) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + ":" + texts);
        // A view that was never laid out has width 0, which Bitmap.createBitmap rejects. Laying it
        // out at 1080 x 1920 gives it a phone's size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This path is relative to the working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are added in depth-first order, each as " [text]", so a screen prints like "==
            // Name: [a] [b]".
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
