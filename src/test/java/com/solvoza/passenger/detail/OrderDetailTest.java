/*
 * Robolectric tests that drive the order detail screen against the inherited fake server, from an
 * accepted order through arrival, trip, payment, reassignment, operator cancel, the driver poll
 * and the driver card. virtualClock must run before any screen starts its Rx timers: it sends
 * every computation-scheduler timer to a TestScheduler behind a lock, and realClock puts the real
 * schedulers back. tick and tickUntil move that virtual clock and the main looper forward
 * together, and give io threads a little wall-clock time between steps. acceptedOrder and open set
 * up each test, while car, bubble and locationAsks read the map marker, its info window and the
 * socket log for the assertions.
 */
package com.solvoza.passenger.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.driverdetail.DriverDetailActivity;
import com.solvoza.passenger.module.vo.DriverCarVO;
import com.solvoza.passenger.service.socket.SocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order detail screen follows the order, the driver's car and the driver card. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTestSupport {

    /**
     * The passenger number each test here logs in with, checks the socket for and places orders
     * under.
     */
    static final String MOBILE = "13912345678";
    /** The Rx timers (15 s driver poll, 1 s waiting clock) run on this clock, moved with the main looper. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Runs before every test, so screens opened later already get the locked virtual scheduler
     * when they create their timers.
     */
    @Before
    public void virtualClock() {
        // The app sets its timers from the io threads that subscribe them while the test moves the clock, and a
        // TestScheduler is for one thread: each timer set and each tick takes the clock in turn.
        Scheduler lockedClock = new Scheduler() {
            @Override
            public Worker createWorker() {
                // Each wrapper worker owns one TestScheduler worker, and unsubscribing the wrapper
                // unsubscribes it, which drops the actions it still has pending.
                Worker worker = clock.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        // Immediate work also goes through the locked delayed path; on a
                        // TestScheduler a zero-delay action runs only at the next tick, not
                        // inline.
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        // Same monitor that tick holds while advancing, so an io thread cannot add
                        // a timer to the queue while the clock is running it.
                        synchronized (clock) {
                            return worker.schedule(action, delay, unit);
                        }
                    }

                    @Override
                    public long now() {
                        // Workers and the scheduler read the time under the lock, so the value
                        // always matches what timers see.
                        return virtualNow();
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }

            @Override
            public long now() {
                return virtualNow();
            }
        };
        // Replaces whatever computation scheduler RxJava would return with the locked wrapper;
        // RxJava 1 timers such as interval use that scheduler unless another is given.
        RxJavaHooks.setOnComputationScheduler(s -> lockedClock);
    }

    @After
    public void realClock() {
        // Restores RxJava's default hooks so later tests in the same JVM run on real time.
        RxJavaHooks.reset();
    }

    private long virtualNow() {
        synchronized (clock) {
            return clock.now();
        }
    }

    /**
     * Moves in 100 ms steps, seconds × 10 of them, rounded up: tick(1.5) is 15 steps, tick(0.05)
     * is one, and zero or a negative value does nothing.
     */
    private void tick(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            synchronized (clock) {
                // The virtual clock moves first so due timers fire, then the main looper idles the
                // same 100 ms to run whatever they posted to it.
                clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // A short real pause lets io-thread answers arrive between steps; an interrupt is
                // re-flagged rather than swallowed.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Ticks until the condition holds, for at least the given virtual time and twice it in real time:
     * an answer from another thread may come late and still start a timer (the car moves 800 ms after it).
     */
    private boolean tickUntil(double seconds, java.util.function.BooleanSupplier condition) {
        // Wall-clock limit is twice the virtual span: tickUntil(5, …) may keep going for up to 10
        // s of real time.
        long deadline = System.currentTimeMillis() + (long) (seconds * 2000);
        // Stops as soon as the condition holds; otherwise it goes on while fewer than seconds × 10
        // steps have run or the wall deadline has not passed, so with 5 it takes at least 50
        // steps.
        for (int i = 0; !condition.getAsBoolean() && (i < seconds * 10 || System.currentTimeMillis() < deadline); i++) {
            tick(0.1);
        }
        // Checks once more after the loop, so a condition met on the last step still counts.
        return condition.getAsBoolean();
    }

    /** Logged in with the socket online (the service LaunchActivity starts), an order taken by a driver. */
    private String acceptedOrder() {
        loginAs(MOBILE);
        // Creates the socket service directly, and the wait makes sure the server sees this
        // passenger online before the order, so pushes about it can reach the app.
        Robolectric.buildService(SocketService.class).create();
        assertTrue(runUntil(10, () -> server.socketOnline(MOBILE)));
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        return order;
    }

    /** The order's detail screen, as the app opens it for a ride-hail order. */
    public static ActivityController<OrderDetailActivity> open(String order) {
        // The screen reads its car type and order id from these extras; setup() takes it through
        // create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("CAR_TYPE", CarType.SPECIAL).putExtra("ORDER_ID", order);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
    }

    static String title(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.tx_head_title);
    }

    private static Marker car(Activity a) {
        // First marker that carries a DriverCarVO or has an info window; null while the map has
        // none.
        for (Marker m : ((MapView) a.findViewById(R.id.map_view)).getMap().getMapScreenMarkers()) {
            if (m.getObject() instanceof DriverCarVO || m.getInfoWindow() != null) {
                return m;
            }
        }
        return null;
    }

    private static String bubble(Activity a) {
        // An empty string when there is no car marker or no window, so contains and startsWith
        // checks just keep waiting instead of failing before the bubble exists.
        View w = car(a) == null ? null : car(a).getInfoWindow();
        return w == null ? "" : text(w, R.id.tv_bubble_money) + "|" + text(w, R.id.tv_bubble_info);
    }

    private int locationAsks() {
        int n = 0;
        for (String m : server.socketMessages()) {
            // Counts each logged socket message that names the location-request type in quotes.
            n += m.contains("\"GET_LOCATION_ORDER\"") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void detailFollowsTheStatusTheServerPushes() {
        String order = acceptedOrder();
        ActivityController<OrderDetailActivity> c = open(order);
        Activity a = c.get();
        // Accepting the order before opening puts the screen in its coming-over state.
        assertTrue(tickUntil(5, () -> a.getString(R.string.come_over_title).equals(title(a))));
        server.driverArrive(order);
        assertTrue(tickUntil(5, () -> a.getString(R.string.arrived_title).equals(title(a))));
        // Arrival starts the waiting clock in the bubble, and the screen asks for the waiting fare
        // of this order.
        assertTrue(bubble(a), tickUntil(5, () -> bubble(a).contains("已等待")));
        assertEquals(order, server.lastParams("waitFare.yueyue").get("orderUuid"));
        server.startTrip(order);
        assertTrue(tickUntil(5, () -> a.getString(R.string.ongoing_title).equals(title(a))));
        // During the trip the bubble leads with the live fare and shows the distance left.
        assertTrue(bubble(a), tickUntil(5, () -> bubble(a).startsWith("12.0") && bubble(a).contains("距终点")));
        assertEquals(order, server.lastParams("getRealtimeFare.yueyue").get("orderUuid"));
        server.endTrip(order, 36.5);
        assertTrue(tickUntil(5, () -> a.getString(R.string.paying_title).equals(title(a))));
        // The paying panel shows the amount passed to endTrip.
        assertTrue(text(a.findViewById(R.id.rl_taxi_paying), R.id.tv_paying_money).contains("36.5"));
        // paid from the wallet (the pay dialog is PayTest's); back on the screen the trip waits for its rating
        server.recharge(MOBILE, 100);
        // Pays through the app's repository rather than through the screen, blocking until the
        // first result arrives.
        Application.getAppComponent().orderRepository().cashPay(order, null).toBlocking().first();
        // The evaluating title is expected only after the screen is paused and resumed following
        // that payment.
        c.pause().resume();
        assertTrue(tickUntil(5, () -> a.getString(R.string.evaluating_title).equals(title(a))));
    }

    @Test
    public void otherDriverAndOperatorCancelShowTheirDialog() {
        String order = acceptedOrder();
        Activity a = open(order).get();
        View card = a.findViewById(R.id.rl_come_over);
        // Waits for the first driver's card before the server reassigns the order.
        assertTrue(tickUntil(5, () -> "李明".equals(text(card, R.id.tv_driver_info_name))));
        server.reassign(order);
        assertTrue(tickUntil(5, () -> ShadowDialog.getLatestDialog() != null));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("司机已更换", text(d.getWindow().getDecorView(), R.id.dialog_title));
        d.findViewById(R.id.dialog_confirm_button).performClick();
        // Only after the change dialog is confirmed does the card show the new driver.
        assertTrue(tickUntil(5, () -> "张伟".equals(text(card, R.id.tv_driver_info_name))));
        server.adminCancel(order, "车辆故障，请重新叫车");
        // The cancel dialog is recognised as a different instance from the reassignment one.
        assertTrue(tickUntil(5, () -> ShadowDialog.getLatestDialog() != d));
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertEquals("车辆故障，请重新叫车", text(d2.getWindow().getDecorView(), R.id.dialog_content));
        d2.findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(tickUntil(5, () -> a.getString(R.string.canceled).equals(title(a))));
        // The reason given to adminCancel shows both in the dialog and in the screen's cancel
        // panel.
        assertEquals("车辆故障，请重新叫车", text(a.findViewById(R.id.rl_taxi_cancel), R.id.tv_cancel_details));
    }

    @Test
    public void driverMarkerFollowsTheCarEvery15Seconds() {
        String order = acceptedOrder();
        // The driver sets out before the screen opens, so the car marker is drawn straight away.
        server.driverSetOut(order);
        Activity a = open(order).get();
        assertTrue(tickUntil(5, () -> car(a) != null));
        assertEquals(29.642726 + 0.008, car(a).getPosition().latitude, 1e-6);
        // Location requests counted before the move, so only later polls are compared.
        int asked = locationAsks();
        server.driverMove(order, 29.646, 106.570);
        // Runs the virtual clock up to 14.5 s after its start: if the clock stands at 3000 ms this
        // ticks 11.5 s, and no new request may have gone out by then.
        tick(14.5 - clock.now() / 1000.0); // the poll began at the clock's 0 or later
        assertEquals(asked, locationAsks());
        // The request due at the 15 s mark must follow within the next 5 s.
        assertTrue(tickUntil(5, () -> locationAsks() > asked));
        // The marker reaches the moved position somewhat after the answer, so this waits longer.
        assertTrue(tickUntil(20, () -> Math.abs(car(a).getPosition().latitude - 29.646) < 1e-6));
        assertEquals(106.570, car(a).getPosition().longitude, 1e-6);
    }

    @Test
    public void driverCardDialsAndOpensTheProfile() {
        String driver = "d0000000000000000000000000000002";
        // Twelve five-star comments for the driver the server assigns, enough for the list to need
        // a second page.
        for (int i = 1; i <= 12; i++) {
            server.addDriverComment(driver, 5, "服务热情", "第" + i + "次乘坐");
        }
        String order = acceptedOrder();
        Activity a = open(order).get();
        View card = a.findViewById(R.id.rl_come_over);
        assertTrue(tickUntil(5, () -> "李明".equals(text(card, R.id.tv_driver_info_name))));
        assertEquals("渝B·8M261 丰田凯美瑞黑色", text(card, R.id.tv_driver_info_car_info));
        card.findViewById(R.id.iv_driver_info_call).performClick();
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the driver's number without placing the call.
        assertEquals("tel:13800000002", dial.getDataString());
        tick(0.1);   // the next frame: a click is taken once per frame
        card.findViewById(R.id.ll_driver_detail).performClick();
        // The profile screen is launched from the intent the card click started.
        Activity p = launch(DriverDetailActivity.class, nextStarted(a));
        assertTrue(tickUntil(5, () -> "渝B·8M261".equals(text(p.getWindow().getDecorView(), R.id.tv_car_no))));
        // The tag count matches the twelve comments added above.
        assertEquals("服务热情 12", text(p.getWindow().getDecorView(), R.id.tv_tag));
        assertEquals(4.8f, ((RatingBar) p.findViewById(R.id.rb_driver)).getRating(), 0.01);
        // The RecyclerView sits two levels inside the x_recycler_view container, as its first
        // child's first child.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                p.findViewById(R.id.x_recycler_view)).getChildAt(0)).getChildAt(0);
        assertTrue(tickUntil(5, () -> list.getAdapter().getItemCount() == 11));
        // Scrolling far past the end makes the list ask for more; the count grows and the request
        // carries page 2.
        list.scrollBy(0, 100000);
        assertTrue(tickUntil(5, () -> list.getAdapter().getItemCount() == 13));
        assertEquals("2", server.lastParams("driEvaluateList.yueyue").get("nowPage"));
    }
}
