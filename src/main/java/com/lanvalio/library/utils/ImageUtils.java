/*
 * Static helpers for images: loading a URL into an ImageView with Glide, probing whether the
 * camera can be opened, writing a bitmap as a JPEG into the DCIM folder and registering it with
 * the media store, and opening the PictureSelector gallery picker. The methods share no state and
 * can be called in any order.
 */
package com.lanvalio.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static void load(Context context, String url, ImageView imageView) {
        // A null or empty URL returns at once, leaving whatever the ImageView already shows.
        if (url == null || url.length() == 0) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 测试当前手机摄像机是否可用
     */
    public static boolean isCameraUseable() {

        // Any exception while opening the camera or reading and writing its parameters counts as
        // unusable.
        boolean canUse = true;

        Camera mCamera = null;

        try {

            mCamera = Camera.open();

            Camera.Parameters mParameters = mCamera.getParameters();

            mCamera.setParameters(mParameters);

        } catch (Exception e) {

            canUse = false;

        }
        // Release only if open succeeded, so the probe does not leave the camera held after it
        // returns.
        if (mCamera != null)

            mCamera.release();

        return canUse;

    }

    public static void saveBitmap(Activity c, Bitmap bitmap, String pictureName) {

        // Without the storage permission nothing is saved: the else branch only asks for it with
        // request code 0, and the caller has to call again once it is granted.
        int permission = ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {

            String saveName;

            // Xiaomi devices get the DCIM/Camera subfolder and all others write straight into
            // DCIM; for example pictureName "a.jpg" becomes <external storage>/DCIM/a.jpg on a
            // non-Xiaomi device.
            if (Build.BRAND.equals("Xiaomi")) { // 小米手机

                saveName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + pictureName;
            } else {

                saveName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + pictureName;
            }
            File file = new File(saveName);
            // An existing file with the same name is removed so the new picture replaces it.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                // The bitmap is written as JPEG at quality 90, and the picture is added to the
                // media store only when compress reports success.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    out.flush();
                    out.close();
                    MediaStore.Images.Media.insertImage(c.getContentResolver(), file.getAbsolutePath(), pictureName, null);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.e("ImageUtils", "FileNotFoundException:" + e.toString());
                // Either failure returns before the success log and the scan broadcast.
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ImageUtils", "IOException:" + e.toString());
                return;
            }
            Log.d("ImageUtils", "保存成功");
            // Asks the media scanner to index the saved path so gallery apps can list it.
            c.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveName)));
        } else ActivityCompat.requestPermissions(c, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
    }

    /**
     * Opens the picker for images only, allowing 1 to maxCount picks. The result comes back to the
     * activity's onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
     */
    public static void chooseImage(Activity c, int maxCount) {
        PictureSelector.create(c)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .minSelectNum(1)
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
