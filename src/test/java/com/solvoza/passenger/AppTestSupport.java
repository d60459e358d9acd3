package com.solvoza.passenger;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.common.Application;
import com.solvoza.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * What the job tests share: the backend stand-in runs in-process for each test, the host grants
 * the manifest's permissions, and the main looper is let run as the device would.
 */
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startHost() throws Exception {
        server = StubServer.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        BuildConfig.APPLICATION_ID, PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /** Logs the passenger in on the server and stores its token as the app's login does. */
    protected String loginAs(String mobile) {
        String token = server.loginToken(mobile);
        RetrofitRequestTool.saveToken(Application.getAppComponent().sp(), token);
        return token;
    }

    /** Lets the main looper run for about the given time, giving background requests time to answer. */
    protected static void run(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds or the time is up. */
    protected static boolean runUntil(double seconds, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, android.content.Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static android.content.Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
