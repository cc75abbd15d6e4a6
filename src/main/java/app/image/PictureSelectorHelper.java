/*
 * Opens the PictureSelector library's gallery or camera for image selection and delivers results
 * to the caller's OnResultCallbackListener. openImagePicker first builds a style (white selection
 * text, red tag text, white bottom preview text), then passes it along with the shared
 * PictureImageEngine instance so grid thumbnails load through that engine. glideWith returns
 * Glide.with(context) cast to GlideRequestManager, which throws ClassCastException unless Glide
 * hands back that type.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;

public final class PictureSelectorHelper {
  public static void openImagePicker(@NonNull Activity activity, int maxCount,
      OnResultCallbackListener listener) {
    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    SelectMainStyle mainStyle = new SelectMainStyle();
    mainStyle.setSelectTextColor(Color.WHITE);
    mainStyle.setAdapterTagTextColor(Color.RED);
    selectorStyle.setSelectMainStyle(mainStyle);
    BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
    bottomNavBarStyle.setBottomPreviewSelectTextColor(Color.WHITE);// 底部预览选中按钮文字色值
    selectorStyle.setBottomBarStyle(bottomNavBarStyle);
    // Multiple selection is capped at maxCount; once the cap is reached, remaining items are
    // masked. isEmptyResultReturn(true) means the listener is called even when nothing is chosen,
    // and GIFs are excluded from the grid.
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(PictureImageEngine.InstanceHolder.INSTANCE)
        .setSelectorUIStyle(selectorStyle)
        .isMaxSelectEnabledMask(true)
        .setLanguage(0)
        .setMaxSelectNum(maxCount)
        .setImageSpanCount(4)
        .isEmptyResultReturn(true)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        .setSelectionMode(SelectModeConfig.MULTIPLE)
        .isPreviewImage(true) //是否可预览图片
        .isDisplayCamera(true)
        .isGif(false)
        .isOpenClickSound(false)
        .forResult(listener);
  }

  public static void openCamera2(@NonNull Activity activity, OnResultCallbackListener listener) {
    // Goes straight to the camera with the library's default style and no image engine set.
    PictureSelector.create(activity)
        .openCamera(SelectMimeType.ofImage())
        .setLanguage(0)
        .forResult(listener);
  }

  @NonNull public static GlideRequestManager glideWith(@NonNull Context context) {
    return (GlideRequestManager) Glide.with(context);
  }
}
