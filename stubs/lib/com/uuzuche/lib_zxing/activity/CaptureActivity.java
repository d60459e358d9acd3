// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing.activity). The camera is a device: this screen
// takes its frame from the image file named by FRAME_IMAGE_PATH (a setting), decodes it with ZXing core and
// returns result_type 1 with result_string, or result_type 2 when no code is read. Needs a manifest entry.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /** The image file the stand-in camera sees; null means it sees nothing readable. */
    public static String FRAME_IMAGE_PATH = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The scan frame is a square of 60% of the screen width, centred.
        DisplayMetrics metrics = ZXingLibrary.sDisplayMetrics != null ? ZXingLibrary.sDisplayMetrics
                : getResources().getDisplayMetrics();
        int side = (int) (metrics.widthPixels * 0.6f);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * metrics.density), Color.GREEN);
        View frame = new View(this);
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        hintParams.topMargin = side / 2 + (int) (24 * metrics.density);
        root.addView(hint, hintParams);
        setContentView(root);
        // The frame arrives after the screen is up, as a camera preview frame would.
        root.post(this::scanFrame);
    }

    private void scanFrame() {
        String text = decode(FRAME_IMAGE_PATH);
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, text);
        } else {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the code in the image, or null. */
    private static String decode(String path) {
        if (path == null) {
            return null;
        }
        byte[] bytes;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
