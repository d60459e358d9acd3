/*
 * Shows a full-screen, animated sheet that lets the user pick an album image or take a photo. Each
 * choice first dismisses the sheet and then reports the choice to PhotoSelectorCallback. Launching
 * the picker or camera is left to the static helpers, which the caller invokes. Their results
 * return to the caller's onActivityResult under REQUEST_XUAN_ZE or REQUEST_PAI_ZHAO.
 */
package com.solvoza.passenger.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.solvoza.passenger.R;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;

import java.io.File;

public class PhotoSelectorDialog extends ExSweetAlertDialog {


    /**
     * Request codes the caller's onActivityResult must match to tell camera results from album
     * results.
     */
    public static final int REQUEST_PAI_ZHAO = 1;
    public static final int REQUEST_XUAN_ZE = 2;
    private static final String IMAGE_FILE_NAME = "icon.jpg";


    public PhotoSelectorDialog(Context context, PhotoSelectorCallback callback) {
        super(context, R.layout.dialog_photo_selector);
        // Touching outside does not cancel, but back does; the background view has its own dismiss
        // listener.
        setCanceledOnTouchOutside1(false);
        setCancelable1(true);
        setAnimIn(R.anim.dialog_selecter_in);
        setAnimOut(R.anim.dialog_selecter_out);
        setWidth(DisplayUtil.getScreenW(getContext()));
        setHeight(DisplayUtil.getScreenH(getContext()) - DisplayUtil.getStatusHeight(getContext()));

        setListener(R.id.dialog_bg, dialog -> {
            dialog.dismissWithAnimation();
        });
        setListener(R.id.dialog_cancel_button, dialog -> {
            dialog.dismissWithAnimation();
        });
        setListener(R.id.dialog_from_album_button, dialog -> {
            dialog.dismissWithAnimation();
            // Dismissal starts before the callback, so the caller may launch another screen right
            // away.
            callback.selected(SelectPhotoType.FROM_ALBUM);
        });
        setListener(R.id.dialog_take_photo_button, dialog -> {
            dialog.dismissWithAnimation();
            callback.selected(SelectPhotoType.TAKE_PHOTO);
        });
    }

    /*****
     * 从相册里面取图片
     */
    public static void singleAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Checking for a handler first avoids an ActivityNotFoundException; without one a short
        // toast is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_XUAN_ZE);
        } else {
            Toast.makeText(activity, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }

    /*****
     * 拍照
     */
    public static void photograph(Activity activity) {
        //调用照相机
        Intent intent;
        Uri imageUri;

        // The same file name in the external storage root is used every time, so each capture
        // overwrites the last one.
        File imageFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            imageUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileProvider", imageFile);

        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定用来保存图片的uri
            imageUri = Uri.fromFile(imageFile);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to imageUri, and the caller
        // reads it from imageFile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_PAI_ZHAO);

    }


    public enum SelectPhotoType {
        FROM_ALBUM, TAKE_PHOTO
    }

    public interface PhotoSelectorCallback {
        void selected(SelectPhotoType selectPhotoType);
    }

}
