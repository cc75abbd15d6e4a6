/*
 * Shows a face-to-face invite screen: initData reads a ShareUrl extra from the launching intent,
 * encodes it as a QR code with ZXing and puts the bitmap into iv_qr_code. The constructor picks a
 * gamehub/picture folder on external storage when it is mounted, or under the data directory
 * otherwise, creates it, and fixes imagePath once per instance. Saving starts from the click
 * listener set in initListener; when permission request 1 is granted, the QR container is drawn to
 * a bitmap and handed to a background task, and the handler expects a message whose obj is a saved
 * file path.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.common.BitMatrix;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import app.util2.CommonUtils;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import java.io.File;
import java.util.Hashtable;

import listeners.ViewClickListener;

public class QRCodeInviteActivity extends BaseTitleBarActivity {

    public static final int defaultCode = 0;

    //当面邀请
    @BindView(R.id.tv_save_picture)
    public TextView tv_save_picture;

    @BindView(R.id.iv_qr_code)
    public ImageView iv_qr_code;

    @BindView(R.id.ll_qr_code)
    public LinearLayout ll_qr_code;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public String shareUrl = "";

    @Override
    public final void onSuccess2(String data,String api){

    }
    @Override
    public final void onFailure(String error, String api) {

    }
    @Override
    public final void onFinish2() {

    }

    @Override
    public final int getLayout() {
        return R.layout.activity_qr_code_invite;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (OtherUtils.isNotEmpty(intent)) {
            Bundle bundle = intent.getExtras();
            if (OtherUtils.isNotEmpty(bundle)) {
                // A missing intent, extras or key leaves shareUrl null or at its empty default,
                // and then no code is drawn.
                shareUrl = bundle.getString("ShareUrl");
            }
        }
        CommonUtils.logError(TAG, StringHelper.newBuilder("shareUrl：").append(shareUrl).toString());

        try {
            //生成二维码
            int width = getResources().getDimensionPixelSize(R.dimen.x300);
            int height = getResources().getDimensionPixelSize(R.dimen.x300);
            if (shareUrl != null && !"".equals(shareUrl)) {
                if (shareUrl.length() < 1) {
                    return;
                }
                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                // Forces UTF-8 so non-ASCII characters in the link encode consistently.
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix matrix = new QRCodeWriter().encode(shareUrl,
                        BarcodeFormat.QR_CODE, width, height, hst);
                // Row-major buffer where cell (x, y) sits at y * width + x; with a 300-pixel side,
                // cell (2, 1) is index 302. Set cells become opaque black and the rest opaque
                // white.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                iv_qr_code.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Final, so its timestamp is taken once when the activity is constructed.
     */
    public final String imagePath;

    public QRCodeInviteActivity() {
        String savePath = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory() + "/gamehub/" : Environment
                .getDataDirectory() + "/gamehub/";
        String path = savePath + "picture" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        imagePath = path + "gamehub" + System.currentTimeMillis() + ".png";
    }


    @Override
    public final void initListener() {

        //保存图片
        tv_save_picture.setOnClickListener(new ViewClickListener(this, 17));
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            //通知相册更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + filePath)));
            CommonUtils.showToast("图片保存图库成功");
            // Clickability is restored here after a save and in the permission-denied branch
            // below.
            tv_save_picture.setClickable(true);
        }
    };

    //保存到sdcard
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grant array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // The view is drawn on the calling thread; only the finished bitmap goes
                        // to the background thread.
                        Bitmap bitmap = captureView(ll_qr_code);
                        new Thread(new app.task2.TaskByKind(this, bitmap, 3)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_save_picture.setClickable(true);
                    CommonUtils.showToast("请先开启读写权限");
                }
                break;
        }
    }

    public final Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so it gives a usable bitmap only after layout has
        // run.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        return bmp;
    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "当面邀请");
    }

}
