package com.galsavel.gameapp.glide;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.galsavel.gameapp.uitls.FileUtils;

/**
 * 图片选择
 */
public class PictureSelectorHelper {

    /**
     * 拍照
     *
     * @param activity 上下文对象
     * @param listener 回调监听
     */
    public static void takePhoto(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // This opens the camera directly, not the gallery, so no selection count or compress save
        // path is set.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(PictureGlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(true)// 是否使用自定义相机
                .setLanguage(0)// 设置语言,中文
                .videoMaxSecond(15)
                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                .forResult(listener);
    }

    /**
     * 选择图片
     *
     * @param activity 上下文对象
     * @param listener 回调监听
     */
    public static void selectorOnlyPicture(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // This is the public entry point, and it caps the selection at 10 images.
        selectorOnlyPicture(activity, 10, listener);
    }

    /**
     * 选择图片
     *
     * @param activity 上下文对象
     * @param maxSelectCount 最大选择数量
     * @param listener 回调监听
     */
    private static void selectorOnlyPicture(Activity activity, int maxSelectCount, OnResultCallbackListener<LocalMedia> listener) {
        // closeAndroidQChangeVideoWH gets true below Android Q and false from Q on, so whether
        // video width and height are swapped depends on the running version. The selection limit
        // comes from the caller.
        PictureSelectionModel selector = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureGlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .setLanguage(0)// 设置语言,中文
                .setButtonFeatures(259)// 设置自定义相机按钮功能
                .maxSelectNum(maxSelectCount)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .isAndroidQTransform(false)
                .setRequestedOrientation(-1)// 屏幕方向 -1:不设置，使用项目方向  0：横屏  1：竖屏
                .selectionMode(PictureConfig.MULTIPLE)// 单选PictureConfig.SINGLE, 多选PictureConfig.MULTIPLE int
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(90)
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)// 是否显示gif图片 true or false
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .videoMaxSecond(20)
                .cutOutQuality(90)// 裁剪输出质量 int
                .minimumCompressSize(300)// 小于300kb不压缩 int
                .isOriginalImageControl(false);// 是否显示原图控制按钮 true or false
        selector.compressSavePath(FileUtils.getPictureCompressDir())//压缩图片保存地址 String
                .forResult(listener);
    }

    /**
     * 单独选择原图
     */
    public static void selectorOriginalImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // This picker does not enable compression. It allows one image, and a tap returns it at
        // once. Files are limited by queryMaxFileSize(12), the same setting selectorAvatar labels
        // in MB.
        PictureSelectionModel selector = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureGlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .setLanguage(0)// 设置语言,中文
                .isPageStrategy(true)// 是否开启分页策略
                .setRecyclerAnimationMode(-1)
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(-1)// 屏幕方向 -1:不设置，使用项目方向  0：横屏  1：竖屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮 true or false
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)// 单选 并且是直接点击图片返回 true or false  PictureConfig.SINGLE模式下才有效
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .queryMaxFileSize(12)
                .isZoomAnim(true)// 图片列表点击 缩放效果 true or false
                .synOrAsy(false);//同步true或异步false 压缩
        selector.forResult(listener);
    }

    /**
     * 单独选择头像
     */
    public void selectorAvatar(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Unlike the other helpers this is an instance method, so a PictureSelectorHelper object
        // is needed to call it. The 1:1 crop gives a square image before compression.
        PictureSelectionModel selector = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureGlideEngine.createGlideEngine())
                .setLanguage(0)// 设置语言,中文
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)// 单选 并且是直接点击图片返回 true or false  PictureConfig.SINGLE模式下才有效
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isEnableCrop(true)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .queryMaxFileSize(10)// 选择文件的最大MB数
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .withAspectRatio(1, 1)// 裁剪比例 1:1
                .showCropFrame(true) // 是否显示裁剪矩形边框
                .isGif(false)// 是否显示gif图片 true or false
                .isWebp(false)
                .cutOutQuality(90)// 裁剪输出质量 int
                .minimumCompressSize(200)// 小于200kb不压缩 int
                .compressSavePath(FileUtils.getPictureCompressDir());//压缩图片保存地址 String
        selector.forResult(listener);
    }
}
