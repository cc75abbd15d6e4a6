/*
 * Launches the camera or the gallery picker, sends the chosen image to the system crop activity,
 * and hands the cropped JPEG file to a listener. The photoFile field is state shared across these
 * steps: takePhoto sets it to the camera's target file, cropPhoto replaces it with a fresh output
 * file, and the crop result reports it. Files go in a folder named after the app inside the public
 * Pictures directory, and on Android N and later they are shared as FileProvider content Uris with
 * read and write grant flags.
 */
package com.galsavel.gameapp.uitls;
import app.util2.CommonUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galsavel.gameapp.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Flow: takePhoto or startPicture, then onActivityResult, then cropPhoto, then the crop result
 * goes to the callback. The activity must forward onActivityResult to this same instance. The
 * request codes must not clash with the activity's own codes.
 */
public class MediaCompatTools {
    /**
     * These three codes are how onActivityResult tells apart the camera, gallery and crop results.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 10001;
    private static final int PICTURE_SELECTOR_REQUEST_CODE = 10002;
    private static final int CROP_RESULT_REQUEST_CODE = 10003;

    /**
     * 拍照
     */
    public void takePhoto(Activity mWebActivity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle image capture, and in that case only
        // the failure toast is shown.
        if (takePictureIntent.resolveActivity(mWebActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(mWebActivity);
                // The file is stored because EXTRA_OUTPUT makes the camera write to it instead of
                // returning the image, and onActivityResult crops this same file.
                this.photoFile = photoFile;
                Uri photoUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(mWebActivity, mWebActivity.getApplicationInfo().packageName + ".fileProvider", photoFile);// 通过FileProvider创建一个content类型的Uri（自己定义需要保存原始文件的路径）
                } else {
                    photoUri = Uri.fromFile(photoFile);// 获取文件的Uri
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定原始图片的存放路径
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mWebActivity.startActivityForResult(takePictureIntent, TAKE_PHOTO_REQUEST_CODE);
            } catch (Exception ex) {
                LogUtils.e("启动相机失败",ex.toString());
                CommonUtils.showToast("启动相机失败");
            }
        } else {
            CommonUtils.showToast("启动相机失败");
        }
    }

    public void startPicture(Activity mWebActivity) {
        // The gallery result comes back under PICTURE_SELECTOR_REQUEST_CODE with the picked item's
        // content Uri in the intent data.
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mWebActivity.startActivityForResult(picture, PICTURE_SELECTOR_REQUEST_CODE);
    }

    public OnMediaResultCallback callback;
    public File photoFile;

    public MediaCompatTools setOnMediaResultCallback(OnMediaResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public void onActivityResult(Activity mCurrentActivity, int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for all three codes, including a cancelled
        // crop.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                cropPhoto(mCurrentActivity, photoFile);
                break;
            case PICTURE_SELECTOR_REQUEST_CODE:
                //图库选择
                if (data != null) {
                    // The picked Uri is resolved to a file path through the DATA column; if that
                    // column is missing, getColumnIndexOrThrow throws and the failure toast shows.
                    // The cursor is closed by try-with-resources.
                    String[] projection = { MediaStore.Images.Media.DATA };
                    try (Cursor cursor = mCurrentActivity.getContentResolver().query(data.getData(), projection, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            try {
                                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                cropPhoto(mCurrentActivity, new File(path));
                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtils.showToast("获取失败");
                            }
                        }
                    }
                }
                break;
            // Success is reported with photoFile. If no callback is set, the result is dropped
            // silently.
            case CROP_RESULT_REQUEST_CODE:
                if (callback != null) {
                    if (data != null && photoFile != null) {
                        callback.onMediaResult(photoFile);
                    } else {
                        CommonUtils.showToast("获取失败");
                    }
                }
                break;
        }
    }

    /**
     * 裁剪图片
     */
    public void cropPhoto(Activity mCurrentActivity, File file) {
        // The crop extras ask for a scaled 1:1 circular crop at 480 by 480, written to a file
        // rather than returned as bitmap data.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        try {
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(mCurrentActivity, mCurrentActivity.getApplicationInfo().packageName + ".fileProvider", file);// 通过FileProvider创建一个content类型的Uri
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                photoUri = Uri.fromFile(file);
            }
            cropIntent.setDataAndType(photoUri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("scale", true);
            // 裁剪框的比例，1：1
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // 裁剪后输出图片的尺寸大小
            cropIntent.putExtra("outputX", 480);
            cropIntent.putExtra("outputY", 480);
            // 裁剪选项
            cropIntent.putExtra("circleCrop", true);
            cropIntent.putExtra("return-data", false);
            cropIntent.putExtra("noFaceDetection", false);
            // 自定义裁剪后存储的路径，该路径与设置的参数路径无关，目的就是为了得到结果图
            photoFile = createImageFile(mCurrentActivity);
            Uri outputUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(mCurrentActivity, mCurrentActivity.getApplicationInfo().packageName + ".fileProvider", photoFile);
                // The output Uri is also placed in ClipData so that the intent's grant flags cover
                // it on N and later.
                cropIntent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            } else {
                outputUri = Uri.fromFile(photoFile);
            }
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            mCurrentActivity.startActivityForResult(cropIntent, CROP_RESULT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast("裁剪失败");
        }

    }

    /**
     * The file is named IMG_ plus a timestamp to the second under the app's Pictures folder, so
     * two calls within the same second give the same path and an existing file is kept. On
     * IOException it returns null.
     */
    public File createImageFile(Activity mWebActivity) {
        try {
            String appName = mWebActivity.getString(R.string.app_name);
            //Environment.DIRECTORY_PICTURES:是sd卡公共目录
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), appName);
            if (!storageDir.exists()) {  //判断文件夹是否存在
                storageDir.mkdirs();//创建文件夹
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            File image = new File(storageDir.getAbsolutePath() + File.separator + imageFileName);
            if (!image.exists()) {
                image.createNewFile();
            }
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Implemented by the caller to receive the cropped image file once the crop succeeds.
     */
    public interface OnMediaResultCallback {

        void onMediaResult(File image);
    }
}
