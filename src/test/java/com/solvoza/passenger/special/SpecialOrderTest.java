/*
 * Orders from the special home fragment and checks the requests the server receives. Most tests
 * log in, go to the online-car entry and set a destination by writing it to the address repository
 * and pausing and resuming main, without opening the picker screen. They then wait for the cost
 * text, read the server's last valuation or order parameters, tap call and expect the waiting
 * view. The tests cover an immediate order with a chosen rider and a refusal, the distance limits,
 * taxi with no destination, booking, airport drop-off, charter packages, and words for the driver
 * kept within a 20-character budget.
 */
package com.solvoza.passenger.special;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.passenger.PassActivity;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.selectairport.SelectAirportActivity;
import com.solvoza.passenger.module.sendword.SendWordActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Ordering on the special home fragment: estimate, call now, taxi, booking, transfer, charter, rider, words. */
@RunWith(RobolectricTestRunner.class)
public class SpecialOrderTest extends SpecialTestSupport {

    /**
     * The levelUuid expected on the valuation and on the charter package list request.
     */
    private static final String LEVEL = "12ecf92dbd1d46bf86de9cc52b1aa01c";   // 网约车

    /** The picker screen opens and stores the choice as the destination (as it does); then MainActivity is back. */
    private void chooseDest(int root, int id, Class<?> picker, AddressVO dest) {
        in(root, id).performClick();
        // Only checks which picker would open; the test never launches it and sets the destination
        // directly instead.
        assertEquals(picker.getName(), nextStarted(a).getComponent().getClassName());
        Application.getAppComponent().addressRepository().setDestAddress(dest.toEntity());
        // Pausing and resuming the home screen makes it read the stored destination.
        main.pause().resume();
    }

    private void chooseDest(String title, double lat, double lng) {
        chooseDest(R.id.rl_home_lay, R.id.tv_home_dest_address, SelectAddressActivity.class,
                AddressVO.createFrom(title, title, lat, lng, "重庆市", false, null));
    }

    /**
     * The cost field shows the estimate or the distance error, so both kinds of case are checked
     * by waiting up to 10 for its exact text.
     */
    private boolean costShows(int root, String text) {
        TextView cost = in(root, R.id.tv_cost);
        return runUntil(10, () -> text.contentEquals(cost.getText()));
    }

    /** Logged in, from the home screen to the confirm view with the estimate to 解放碑步行街. */
    private void confirm() {
        loginAs(MOBILE);
        home(R.id.iv_online_car);
        chooseDest("解放碑步行街", 29.5573, 106.577);
        // The fixed estimate for this route is 约38.0元, which the later tests also rely on.
        assertTrue(costShows(R.id.rl_confirm_lay, "约38.0元"));
    }

    private void call() {
        in(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi).performClick();
    }

    @Test
    public void levelsRouteEstimateAndCostDetail() {
        confirm();
        Map<String, String> val = server.lastParams("specialOrder/valuation.yueyue");
        assertEquals(LEVEL, val.get("levelUuid"));
        // planTrip is the route length, 9.6; departTime "0" marks an immediate order.
        assertEquals("9.6", val.get("planTrip"));
        assertEquals("0", val.get("departTime"));
        assertTrue(in(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi).isEnabled());

        in(R.id.rl_confirm_lay, R.id.tv_cost).performClick();
        Intent detail = nextStarted(a);
        assertEquals(CostDetailActivity.class.getName(), detail.getComponent().getClassName());
        String shown = texts(launch(CostDetailActivity.class, detail).getWindow().getDecorView());
        // The cost detail screen must show the 9.6 km mileage line and the 38.0 total.
        assertTrue(shown, shown.contains("里程费(9.6公里)") && shown.contains("38.0"));
    }

    @Test
    public void distanceLimits() {
        loginAs(MOBILE);
        home(R.id.iv_online_car);
        chooseDest("龙头寺地铁站", 29.6389, 106.5616);
        // A destination too close gives the under-1-km message in the cost field and disables the
        // call button.
        assertTrue(costShows(R.id.rl_confirm_lay, "很抱歉，暂不支持小于1公里的行程"));
        assertFalse(in(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi).isEnabled());
        // Back returns to the home view, so the next destination is set from there.
        a.onBackPressed();
        run(1);
        chooseDest("厦门高崎国际机场T3航站楼", 24.5366, 118.128);
        assertTrue(costShows(R.id.rl_confirm_lay, "很抱歉，暂不支持大于150公里的行程"));
        // Neither trip reached the server's valuation, so both distance limits are checked in the
        // app before any request.
        assertEquals(0, server.requestCount("specialOrder/valuation.yueyue"));
    }

    @Test
    public void riderAndCallNow() {
        confirm();
        in(R.id.rl_confirm_lay, R.id.ll_confirm_person).performClick();
        Intent pass = nextStarted(a);
        assertEquals(PassActivity.class.getName(), pass.getComponent().getClassName());
        PassActivity p = launch(PassActivity.class, pass);
        ((EditText) p.findViewById(R.id.et_pass_name)).setText("张三");
        ((EditText) p.findViewById(R.id.et_pass_phone)).setText("13700000021");
        p.findViewById(R.id.tv_pass_confirm).performClick();
        // Confirming the rider finishes that screen; main is then paused and resumed so the
        // confirm view shows the rider's name.
        assertTrue(p.isFinishing());
        main.pause().resume();
        TextView person = in(R.id.rl_confirm_lay, R.id.tv_confirm_person);
        assertTrue(runUntil(5, () -> "张三".contentEquals(person.getText())));

        // an unfinished order elsewhere: the server refuses (20002) and the app shows its message
        String other = server.placeOrder(MOBILE, "北城天街", 29.5769, 106.535);
        call();
        assertTrue(runUntil(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还有未完成的订单")));
        // After the refusal the waiting view stays hidden.
        assertFalse(a.findViewById(R.id.rl_waiting_lay).isShown());
        server.adminCancel(other, "测试");
        sleep(1100);   // the call button takes one tap a second (throttleFirst on the real clock)

        call();
        assertTrue(waitingShown());
        Map<String, String> order = server.lastParams("specialOrder/addRealtime.yueyue");
        assertEquals("张三", order.get("actualName"));
        assertEquals("13700000021", order.get("actualMobile"));
        // The order repeats the valuation's distance and fare, 9.6 and 38.0, with the rider in
        // place of the logged-in user.
        assertEquals("9.6", order.get("planTrip"));
        assertEquals("38.0", order.get("planFare"));
        assertEquals("解放碑步行街", order.get("destTitle"));
        assertEquals(100, server.order(server.lastOrderUuid(MOBILE)).getIntValue("subStatus"));
        TextView time = in(R.id.rl_waiting_lay, R.id.tv_waiting_time);
        // The waiting timer counting from 00:01 to 00:09 shows that it started after the order was
        // placed.
        assertTrue(runUntil(5, () -> time.getText().toString().matches("00:0[1-9]")));
    }

    @Test
    public void taxiCallsWithoutDestination() {
        loginAs(MOBILE);
        home(R.id.iv_taxi);
        // The taxi view has no destination row; calling sends dest as an empty string.
        assertFalse(in(R.id.rl_home_lay, R.id.ll_home_dest_address).isShown());
        in(R.id.ll_home_address, R.id.tv_confirm_call).performClick();
        assertTrue(waitingShown());
        Map<String, String> order = server.lastParams("specialOrder/addRealtime.yueyue");
        assertEquals("", order.get("dest"));
        assertEquals("23df30f81cb342909e3dd6a25c9f1a50", order.get("carLevelUuid"));   // 出租车
        assertEquals("1565675b4eba4a5f2d889541b5c03e3d", order.get("carType"));
        // The origin title is the current place, with no origin chosen.
        assertEquals("新溪路龙头寺公园", order.get("originTitle"));
        assertEquals(100, server.order(server.lastOrderUuid(MOBILE)).getIntValue("subStatus"));
    }

    @Test
    public void bookingTimeRevaluesAndBooks() {
        confirm();
        ((ViewGroup) in(R.id.rl_confirm_lay, R.id.stl_taxi_confirm_booking_tab)).getChildAt(1).performClick();
        in(R.id.rl_confirm_lay, R.id.ll_confirm_booking_time).performClick();
        pick(dialog(a.getString(R.string.select_start_time)), 1, 2, 3);   // the next day wheel entry, 2 o'clock, :30
        TextView when = in(R.id.rl_confirm_lay, R.id.tv_confirm_booking_time);
        // Day entry 1 shows as 明天 or 后天, so both are accepted.
        assertTrue(when.getText().toString(), when.getText().toString().matches("(明天|后天) 02:30"));
        // The shown time must match departTime formatted from the last valuation, proving that
        // picking a time sent a new valuation.
        assertTrue(runUntil(5, () -> when.getText().toString().equals(DateUtil.timeStampToString4Booking(
                Long.parseLong(server.lastParams("specialOrder/valuation.yueyue").get("departTime"))))));
        String departTime = server.lastParams("specialOrder/valuation.yueyue").get("departTime");
        assertTrue(costShows(R.id.rl_confirm_lay, "约38.0元"));

        call();
        assertTrue(waitingShown());
        Map<String, String> order = server.lastParams("specialOrder/addAppotime.yueyue");
        assertEquals(departTime, order.get("departTime"));
        // A plain booking sends no orderType, while the airport drop-off sends "8".
        assertNull(order.get("orderType"));
        assertEquals(2, server.order(server.lastOrderUuid(MOBILE)).getIntValue("typeTime"));
    }

    @Test
    public void airportTransfer() {
        loginAs(MOBILE);
        home(R.id.iv_online_car);
        ((ViewGroup) in(R.id.rl_home_lay, R.id.tl_home_tab)).getChildAt(2).performClick();   // 送机
        run(1);
        chooseDest(R.id.ll_transfer_lay, R.id.tv_transfer_dest, SelectAirportActivity.class, AddressVO.createFrom(
                "重庆江北国际机场T3航站楼", "渝北区江北国际机场T3航站楼", 29.7261, 106.6415, "重庆市", true, null));
        TextView cost = in(R.id.rl_confirm_lay, R.id.tv_cost);
        // Only the 约 prefix is checked here, as no fixed price is asserted for the airport route.
        assertTrue(runUntil(10, () -> cost.getText().toString().startsWith("约")));
        Map<String, String> val = server.lastParams("specialOrder/valuation.yueyue");
        assertEquals("8", val.get("orderType"));
        // Drop-off is booked ahead: the booking time row shows, and the order reuses the
        // valuation's departTime.
        assertTrue(in(R.id.rl_confirm_lay, R.id.tv_confirm_booking_time).isShown());

        call();
        assertTrue(waitingShown());
        Map<String, String> order = server.lastParams("specialOrder/addAppotime.yueyue");
        assertEquals("8", order.get("orderType"));
        assertEquals(val.get("departTime"), order.get("departTime"));
        assertEquals("重庆江北国际机场T3航站楼", order.get("destTitle"));
    }

    @Test
    public void charterPackages() {
        loginAs(MOBILE);
        home(R.id.iv_online_car);
        ((ViewGroup) in(R.id.rl_home_lay, R.id.tl_home_tab)).getChildAt(3).performClick();   // 包车
        // The first package, 4小时/40公里, is estimated at 约260.0元; choosing entry 1 gives 约460.0元.
        assertTrue(costShows(R.id.ll_rent_lay, "约260.0元"));
        assertEquals(LEVEL, server.lastParams("specialOrder/listTypeTime.yueyue").get("levelUuid"));
        assertEquals("4小时/40公里", ((TextView) in(R.id.ll_rent_lay, R.id.tv_time_type)).getText().toString());

        in(R.id.ll_rent_lay, R.id.rl_time_type).performClick();
        pick(dialog("选择套餐"), 1);
        assertTrue(costShows(R.id.ll_rent_lay, "约460.0元"));
        // The fareRuleUuid of the chosen package's valuation must be the one sent with the charter
        // order.
        String pack = server.lastParams("specialOrder/valuateRental.yueyue").get("fareRuleUuid");
        assertEquals("e5b7c5f6ba2b8c4d3e0f9a8b7c6d5e05", pack);

        in(R.id.ll_rent_lay, R.id.tv_confirm_call).performClick();
        assertTrue(waitingShown());
        Map<String, String> order = server.lastParams("specialOrder/addRental.yueyue");
        assertEquals(pack, order.get("fareRuleUuid"));
        assertEquals("新溪路龙头寺公园", order.get("originAddress"));
    }

    @Test
    public void wordsPickedWithinTheBudgetGoWithTheOrder() {
        confirm();
        in(R.id.rl_confirm_lay, R.id.tv_confirm_word).performClick();
        Intent intent = nextStarted(a);
        // Main is paused while the words screen is open and resumed before calling.
        main.pause();
        SendWordActivity words = launch(SendWordActivity.class, intent);
        RecyclerView tags = words.findViewById(R.id.rv_money);
        assertTrue(runUntil(5, () -> tags.getAdapter().getItemCount() == 5));
        assertEquals("2", server.lastParams("tag/takemsg.yueyue").get("businessType"));
        // At the start the content shows the placeholder and the counter shows the full budget,
        // 20.
        assertEquals(words.getString(R.string.sendword_to_driver) + " 20", text(words, R.id.tv_content) + " " + text(words, R.id.tv_nums));

        tap(tags, 0);
        tap(tags, 1);
        tap(tags, 2);
        assertEquals("我在路边等您,我有大件行李,请尽快到达", text(words, R.id.tv_content));
        // The counter is 20 minus the tag characters, commas excluded: tags of 6, 6 and 5
        // characters leave 3, so any longer fourth tag is refused.
        assertEquals("3", text(words, R.id.tv_nums));
        tap(tags, 3);
        // A refused tag shows a toast and stays unselected.
        assertEquals(words.getString(R.string.more_than_length), ShadowToast.getTextOfLatestToast());
        assertFalse(row(tags, 3).findViewById(R.id.tv_tag).isSelected());
        tap(tags, 2);
        assertEquals("我在路边等您,我有大件行李", text(words, R.id.tv_content));
        // Tapping a selected tag removes it: 6 + 6 characters leave 20 - 12 = 8.
        assertEquals("8", text(words, R.id.tv_nums));
        // The header's right button saves the words and finishes the screen.
        words.findViewById(R.id.tx_head_right).performClick();
        assertTrue(words.isFinishing());

        // reopened, the screen shows the saved words, also after going to the background and back
        ActivityController<SendWordActivity> reopened = Robolectric.buildActivity(SendWordActivity.class, intent).setup();
        SendWordActivity again = reopened.get();
        RecyclerView kept = again.findViewById(R.id.rv_money);
        assertTrue(runUntil(5, () -> kept.getAdapter().getItemCount() == 5));
        run(0.3);
        // A full trip to the background and back must keep both the text and the tag selection.
        reopened.pause().stop().restart().start().resume();
        run(0.5);
        assertEquals("我在路边等您,我有大件行李", text(again, R.id.tv_content));
        assertEquals("8", text(again, R.id.tv_nums));
        TextView chosen = row(kept, 1).findViewById(R.id.tv_tag);
        TextView other = row(kept, 2).findViewById(R.id.tv_tag);
        assertTrue(chosen.isSelected());
        assertFalse(other.isSelected());
        // The selected and unselected tags must differ in text colour, not only in their selected
        // state.
        assertNotEquals(chosen.getCurrentTextColor(), other.getCurrentTextColor());
        again.finish();

        main.resume();
        call();
        assertTrue(waitingShown());
        // The saved words are sent as content with the immediate order.
        assertEquals("我在路边等您,我有大件行李", server.lastParams("specialOrder/addRealtime.yueyue").get("content"));
    }

    private static void tap(RecyclerView tags, int position) {
        row(tags, position).performClick();
        // Each tap is followed by run(0.2), so the counter and toasts update before the next
        // check.
        run(0.2);
    }
}
