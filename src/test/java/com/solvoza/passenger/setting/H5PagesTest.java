/*
 * Runs the settings screen's agreement, privacy and about entries in turn, and checks that each
 * opens H5Activity with the right title and a URL on the test server. Each page is also fetched
 * over HTTP to confirm it has the matching title. The last page opened, about, then has its
 * "mobile" JavaScript interface called from a separate thread the way WebView would call it: once
 * to dial and twice to scan. The scans are fed a QR image written to a temp PNG, then no image,
 * and the test checks both the script sent back to the page and the toast.
 */
package com.solvoza.passenger.setting;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Agreement, privacy and about open the host's pages; the page's bridge dials and scans a QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PagesTest extends AppTestSupport {

    @Test
    public void settingsOpenTheHostPagesAndTheBridgeWorks() throws Exception {
        SettingActivity settings = launch(SettingActivity.class);
        int[] entries = {R.id.user_agreement, R.id.pri, R.id.ll_about};
        // Parallel to entries: tapping entries[i] must open the page of types[i].
        H5Type[] types = {H5Type.USER_AGREEMENT, H5Type.PRI, H5Type.ABOUT_US};
        // After the loop this holds the last page opened, the about page, which the bridge checks
        // use.
        H5Activity page = null;
        for (int i = 0; i < entries.length; i++) {
            run(0.3);
            settings.findViewById(entries[i]).performClick();
            page = launch(H5Activity.class, nextStarted(settings));
            assertEquals(types[i].toString(), text(page, R.id.tx_head_title));
            String url = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.host() + types[i].getUrl()));
            // Fetches the loaded URL from the test server and expects its <title> to equal the
            // type's toString, the same text shown as the header.
            assertTrue(url, fetch(url).contains("<title>" + types[i] + "</title>"));
        }
        // the about page's hotline and scan buttons call the "mobile" bridge, from WebView's own thread
        WebView web = page.findViewById(R.id.web_view);
        // The object registered as "mobile" is the activity itself, so bridge calls act on that
        // screen.
        H5Activity bridge = (H5Activity) Shadows.shadowOf(web).getJavascriptInterface("mobile");
        fromJs(() -> bridge.callAndroid("95128"));
        run(0.3);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        Intent call = nextStarted(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Unlike the police screen, confirming here sends ACTION_CALL with the given number, not
        // ACTION_DIAL.
        assertEquals("tel:95128", call.getDataString());

        File frame = File.createTempFile("frame", ".png");
        // Encodes the invite text as a 240x240 QR matrix; every set module becomes a black pixel
        // (0) and every other pixel white (0xFFFFFF).
        BitMatrix qr = new QRCodeWriter().encode("YUE-INVITE-8848", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(img, "png", frame);
        // The capture screen reads its frame from this static path; it is set to null further down
        // so that the second scan fails.
        CaptureActivity.FRAME_IMAGE_PATH = frame.getPath();
        // A decoded code reaches the page as a javascript: URL calling resolveScanResult with the
        // text, and a toast shows the result.
        assertEquals("javascript: resolveScanResult(\"YUE-INVITE-8848\")", scan(page, bridge));
        assertEquals("解析结果:YUE-INVITE-8848", ShadowToast.getTextOfLatestToast());
        CaptureActivity.FRAME_IMAGE_PATH = null;
        // With no frame path set, only the failure toast is checked; the returned URL is ignored.
        scan(page, bridge);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    /** The page taps scan; the capture screen reads its frame and answers; returns what the page then runs. */
    private static String scan(H5Activity page, H5Activity bridge) throws InterruptedException {
        fromJs(bridge::scanQrCode);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(H5Activity.REQUEST_CODE, started.requestCode);
        // Builds the capture screen from the started intent, waits for it to finish, then passes
        // its result code and intent back to the page.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        assertTrue(runUntil(5, capture::isFinishing));
        Shadows.shadowOf(page).receiveResult(started.intent, Shadows.shadowOf(capture).getResultCode(),
                Shadows.shadowOf(capture).getResultIntent());
        return Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** WebView calls a JavaScript interface on its own bridge thread, not the main one. */
    private static void fromJs(Runnable call) throws InterruptedException {
        // join makes the call finish before the test goes on; the thread is named JavaBridge like
        // WebView's own bridge thread.
        Thread bridgeThread = new Thread(call, "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream; the body is read whole and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
