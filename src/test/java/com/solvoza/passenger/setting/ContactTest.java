/*
 * Walks through the emergency-contact screens with two tests. The first test starts with no
 * contacts: settings open the intro, then the edit screen refuses an empty name and the user's own
 * number, takes a contact from a fake phone book, sets share times and saves. The second test
 * seeds contacts straight through the server API, then edits, deletes and hits the three-contact
 * limit from the list. After each screen finishes, the list reloads because the test hands the
 * result back to it by hand with receiveResult.
 */
package com.solvoza.passenger.setting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.setting.AddPhoneActivity;
import com.solvoza.passenger.module.setting.PhoneDetailActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.passenger.module.setting.SettingPhoneActivity;
import com.solvoza.passenger.util.MyDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Emergency contacts: the intro, adding one (checks, phone book, share times), then the list, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTestSupport {

    /**
     * The logged-in user's own number; using it as the contact number gets the "cannot be
     * yourself" refusal.
     */
    private static final String ME = "13900000048";

    @Test
    public void addsTheFirstContact() {
        loginAs(ME);
        // With no contacts yet, the settings entry leads to the intro screen; in the second test,
        // with contacts seeded, it leads straight to the list.
        Intent intro = fromSettings();
        assertEquals(AddPhoneActivity.class.getName(), intro.getComponent().getClassName());
        AddPhoneActivity add = launch(AddPhoneActivity.class, intro);
        run(1);
        add.findViewById(R.id.tv_add_phone).performClick();
        PhoneDetailActivity detail = launch(PhoneDetailActivity.class, nextStarted(add));
        run(1);

        click(detail, R.id.tv_save);
        assertEquals("请输入紧急联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_name)).setText("自己");
        ((EditText) detail.findViewById(R.id.et_number)).setText(ME);
        click(detail, R.id.tv_save);
        assertEquals("紧急联系人不可为本人", ShadowToast.getTextOfLatestToast());
        // Both refused saves stop before any request reaches the server.
        assertEquals(0, server.requestCount("addOrUpdatePassengerContact"));

        // the phone book hands back a contact
        MatrixCursor book = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
        // The number has a dash and a space; the filled field expects 13800001111, so the
        // separators are removed when the contact is picked.
        book.addRow(new Object[]{"138-0000 1111", "妈妈"});
        // Registers Book under the contacts authority; the static cursor is set afterwards and is
        // read at query time.
        Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
        Book.cursor = book;
        click(detail, R.id.tv_lx);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        // Answers the pick with phone row 1; Book ignores the URI and returns its one row.
        Shadows.shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        assertEquals("妈妈", text(detail, R.id.et_name));
        assertEquals("13800001111", text(detail, R.id.et_number));

        // share the trip from 08:00 to 20:00 (the switch shows it on); equal times are refused
        View share = detail.findViewById(R.id.iv_switch);
        // The switch state shows only as its background colour; reading the current drawable
        // before and after the tap proves it turned on.
        int off = ((ColorDrawable) share.getBackground().getCurrent()).getColor();
        click(detail, R.id.iv_switch);
        assertNotEquals(off, ((ColorDrawable) share.getBackground().getCurrent()).getColor());
        assertEquals("00:00-00:00", text(detail, R.id.tv_time));
        // Start and end at 9 are refused with a toast, and the range stays 00:00-00:00 until 8 to
        // 20 is accepted.
        pickTimes(detail, 9, 9);
        assertEquals("开始时间和结束时间不能相同!", ShadowToast.getTextOfLatestToast());
        pickTimes(detail, 8, 20);
        assertEquals("08:00-20:00", text(detail, R.id.tv_time));

        click(detail, R.id.tv_save);
        // Saving finishes this screen and opens the list; the request sends shareRoute "1" for the
        // switch on, plus the chosen times.
        assertTrue(runUntil(5, detail::isFinishing));
        assertEquals(SettingPhoneActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        Map<String, String> sent = server.lastParams("addOrUpdatePassengerContact");
        assertEquals("1", sent.get("shareRoute"));
        assertEquals("08:00", sent.get("effectiveTimeStart"));
        assertEquals("20:00", sent.get("effectiveTimeEnd"));
        assertEquals("13800001111", server.records(ME, "contact").get(0).getString("contactMobile"));
    }

    @Test
    public void listsEditsAndDeletesContacts() {
        String token = loginAs(ME);
        // Seeded through the API: 爸爸 with share off ("2"), then 妈妈 with share on ("1"), both from
        // 08:00 to 20:00.
        addContact(token, "爸爸", "13800002222", "2");
        addContact(token, "妈妈", "13800001111", "1");
        assertEquals(SettingPhoneActivity.class.getName(), fromSettings().getComponent().getClassName());
        SettingPhoneActivity list = launch(SettingPhoneActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(runUntil(5, () -> rows.getAdapter().getItemCount() == 2));
        // 妈妈 was added second but is shown in the first row.
        assertEquals("妈妈", text(row(rows, 0), R.id.tv_name));

        // edit: the contact comes prefilled with its times; the change comes back to the list
        row(rows, 0).performClick();
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(list).getNextStartedActivityForResult();
        // Editing uses request code 1, and the test delivers the result for it itself.
        assertEquals(1, edit.requestCode);
        PhoneDetailActivity detail = launch(PhoneDetailActivity.class, edit.intent);
        run(1);
        assertEquals("13800001111", text(detail, R.id.et_number));
        assertEquals("08:00-20:00", text(detail, R.id.tv_time));
        ((EditText) detail.findViewById(R.id.et_name)).setText("母亲");
        // 妈妈 was seeded with share on, so this tap turns it off, and the save then sends
        // shareRoute "2".
        click(detail, R.id.iv_switch);
        click(detail, R.id.tv_save);
        assertTrue(runUntil(5, detail::isFinishing));
        assertEquals("2", server.lastParams("addOrUpdatePassengerContact").get("shareRoute"));
        // Delivering RESULT_OK with no data is what makes the list reload and show the new name.
        Shadows.shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertTrue(runUntil(5, () -> "母亲".equals(text(row(rows, 0), R.id.tv_name))));

        // delete the other one
        row(rows, 1).performClick();
        ShadowActivity.IntentForResult del = Shadows.shadowOf(list).getNextStartedActivityForResult();
        detail = launch(PhoneDetailActivity.class, del.intent);
        run(1);
        click(detail, R.id.tv_del_phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(runUntil(5, detail::isFinishing));
        Shadows.shadowOf(list).receiveResult(del.intent, Activity.RESULT_OK, null);
        assertTrue(runUntil(5, () -> rows.getAdapter().getItemCount() == 1));
        // The one contact left is 妈妈's number, so row 1, the one deleted, was 爸爸.
        assertEquals("13800001111", server.records(ME, "contact").get(0).getString("contactMobile"));

        // at most three
        addContact(token, "哥哥", "13800003333", "2");
        addContact(token, "姐姐", "13800004444", "2");
        // Two more seeded contacts make three; the earlier delete result is delivered again only
        // to make the list reload.
        Shadows.shadowOf(list).receiveResult(del.intent, Activity.RESULT_OK, null);
        assertTrue(runUntil(5, () -> rows.getAdapter().getItemCount() == 3));
        click(list, R.id.ll_add_phone);
        // With three contacts, the add button shows the limit toast instead of opening the edit
        // screen.
        assertEquals("最多只能添加三个紧急联系人", ShadowToast.getTextOfLatestToast());
    }

    /** Settings' emergency-contact entry; returns the screen it opens. */
    private Intent fromSettings() {
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.add_phone);
        // The next screen starts only after the click has been processed, so the test waits for a
        // started intent before taking it.
        assertTrue(runUntil(5, () -> Shadows.shadowOf(settings).peekNextStartedActivity() != null));
        return nextStarted(settings);
    }

    /**
     * Writes a contact straight to the server, with no UI, always for 08:00 to 20:00; share is "1"
     * for on and "2" for off, as the saves in the tests send.
     */
    private void addContact(String token, String name, String mobile, String share) {
        Map<String, String> p = new HashMap<>();
        p.put("contactName", name);
        p.put("contactMobile", mobile);
        p.put("shareRoute", share);
        p.put("effectiveTimeStart", "08:00");
        p.put("effectiveTimeEnd", "20:00");
        server.request(token, "/api/v1/passenger/token/passengerContact/addOrUpdatePassengerContact", p);
    }

    /** Opens the time picker, turns both wheels to the hours and confirms. */
    private static void pickTimes(Activity detail, int start, int end) {
        click(detail, R.id.tv_time);
        // The picker is found by its fragment tag; its wheels are set with setDate and confirmed
        // with its own button instead of being dragged.
        android.app.DialogFragment picker = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("DatePickerDialogFragment");
        View view = picker.getView();
        ((MyDatePicker) view.findViewById(R.id.my_date_picker)).setDate(start, end, 0, false);
        view.findViewById(R.id.tv_date_sure).performClick();
        run(0.3);
    }

    /**
     * Every tap is followed by run(0.3), so toasts and view changes are in place before the next
     * assert.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(0.3);
    }

    /** The phone book, as the contacts app answers the picked row. */
    public static class Book extends ContentProvider {
        /**
         * Static because Robolectric makes the provider instance; all instances read what the test
         * stored, and it keeps the last cursor set.
         */
        static Cursor cursor;

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection, selection and sort, and returns whatever cursor the test
         * set.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods do nothing; the test only reads from the phone book.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
