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
        // ButterKnife's click debounce is a static flag that a runnable posted to the main looper sets back; a test
        // that ends right after a click leaves it unrun, which on a device always runs, so each test starts enabled.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // Each test is a fresh app process: screens of earlier tests must not stay subscribed to the default EventBus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Nor may Glide's: its engine holds each load until the main looper hands over the image. A test that ends
        // first drops that message with its looper, and the same image asked for later joins the dead load for good.
        java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        rx.schedulers.Schedulers.start();
        server = StubServer.start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        BuildConfig.APPLICATION_ID, PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void stopHost() {
        for (org.robolectric.android.controller.ServiceController<?> service : services.values()) {
            service.destroy();
        }
        server.stop();
        // Timers and polls of this test's screens (RxJava's computation and io threads) end with its process.
        rx.schedulers.Schedulers.shutdown();
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();

    /**
     * The host's part for services (Robolectric only records startService): creates each service the
     * app started, once, and hands it the start command.
     */
    @SuppressWarnings("unchecked")
    protected void startServices() throws Exception {
        android.content.Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(
                        (Class<? extends android.app.Service>) Class.forName(name), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, services.size());
        }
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
        long deadline = System.currentTimeMillis() + (long) (seconds * 1000);
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i < seconds * 20) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            } else if (System.currentTimeMillis() < deadline) {
                // the looper's time is spent: only wait for answers from other threads
                ShadowLooper.idleMainLooper();
            } else {
                break;
            }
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

    /** The text of a TextView as the user sees it. */
    protected static String text(android.view.View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The item view at an adapter position, scrolled into view in a phone-sized list. */
    protected static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity the given one started, or null. */
    protected static android.content.Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
