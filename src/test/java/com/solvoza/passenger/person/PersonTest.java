/*
 * Drives PersonActivity for a logged-in passenger. The masked phone number appears first. The
 * album path only shows a toast, because no picker exists. The camera path is completed by writing
 * bytes to the file named in the camera intent and returning RESULT_OK. Sex and a padded nickname
 * are then set and saved through the header's right button. The server must then hold the uploaded
 * bytes, the trimmed nickname and sex 2, and the menu in NavigationActivity must show the new
 * name. A blank nickname must be refused with a toast and no user/setInfo.yueyue request.
 */
package com.solvoza.passenger.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile shows the passenger; a photo from the camera, a nickname and a sex are saved and the menu shows them. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest extends AppTestSupport {

    @Test
    public void editsAvatarNicknameAndSex() throws IOException {
        loginAs("13900000046");
        PersonActivity person = launch(PersonActivity.class);
        TextView phone = person.findViewById(R.id.tv_phone);
        assertTrue(runUntil(5, () -> phone.getText().length() > 0));
        // 13900000046 is shown as 139****0046: the first three and last four digits stay, and the
        // middle four are masked.
        assertEquals("139****0046", phone.getText().toString());

        // the album: no picker app on this host
        person.findViewById(R.id.img_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_from_album_button).performClick();
        assertEquals("未找到图片查看器", ShadowToast.getTextOfLatestToast());
        // the camera writes into the file the app hands it
        run(0.5);
        Dialog before = ShadowDialog.getLatestDialog();
        person.findViewById(R.id.img_avatar).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo_button).performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(person).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output URI maps to icon.jpg at the root of external storage, which is where the
        // photo bytes are written next.
        assertEquals("content://com.solvoza.passenger.fileProvider/external_root/icon.jpg",
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        // 2048 bytes of value 7 form a known payload for assertArrayEquals to compare with what
        // the server stored.
        byte[] photo = new byte[2048];
        Arrays.fill(photo, (byte) 7);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "icon.jpg"))) {
            out.write(photo);
        }
        // Returning RESULT_OK for the camera intent makes the activity take up the file written
        // above.
        Shadows.shadowOf(person).receiveResult(camera.intent, Activity.RESULT_OK, null);
        run(0.3);

        person.findViewById(R.id.ll_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        // Choosing female updates the sex label at once, before anything is saved.
        assertEquals(person.getString(R.string.sex_female), ((TextView) person.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) person.findViewById(R.id.et_name)).setText("  小王 ");

        person.findViewById(R.id.tx_head_right).performClick();
        // Saving finishes the activity, and the success toast is checked only after that.
        assertTrue(runUntil(5, person::isFinishing));
        assertEquals(person.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        String face = server.passenger("13900000046").getString("face");
        assertArrayEquals(photo, server.uploadedFile(face));
        // The spaces around "  小王 " are trimmed before the nickname is sent.
        assertEquals("小王", server.passenger("13900000046").getString("nickname"));
        // Female is stored on the server as sex "2".
        assertEquals("2", server.passenger("13900000046").getString("sex"));

        NavigationActivity nav = launch(NavigationActivity.class);
        nav.findViewById(R.id.tv_tab_menu).performClick();
        TextView name = nav.findViewById(R.id.tv_menu_name);
        // The menu must show the saved nickname, which shows that the save reached what
        // NavigationActivity reads.
        assertTrue(runUntil(5, () -> "小王".equals(name.getText().toString())));
    }

    @Test
    public void blankNicknameIsRefused() {
        loginAs("13900000146");
        PersonActivity person = launch(PersonActivity.class);
        assertTrue(runUntil(5, () -> ((TextView) person.findViewById(R.id.tv_phone)).getText().length() > 0));
        ((EditText) person.findViewById(R.id.et_name)).setText("   ");
        person.findViewById(R.id.tx_head_right).performClick();
        run(0.5);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any user/setInfo.yueyue request is made.
        assertEquals(0, server.requestCount("user/setInfo.yueyue"));
    }
}
