/*
 * Shows a non-cancelable prompt that lists whichever phone-state and storage permissions are still
 * missing, with a request button gated behind a privacy-policy checkbox. On every resume the list
 * is rebuilt from PermissionHelper.hasPermissions and handed to the nested ListAdapter; when
 * nothing is missing, the dialog dismisses itself. The host supplies two Runnables: one runs when
 * the request button is pressed with the box ticked, and the other runs when a linked agreement
 * title is tapped. The window is kept at 80% of screen width across start, resume and
 * configuration changes. The second button sends the user home and kills the process.
 */
package com.galsavel.gameapp.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.autolink.AutoLinkMode;
import com.galsavel.gameapp.autolink.AutoLinkTextView;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionPromptDialog extends DialogFragment {

    /**
     * Built in the constructor and attached to the RecyclerView in onViewCreated;
     * refreshDataChanged feeds it new lists.
     */
    private final PermissionListAdapter adapter;

    private AppCompatImageView checkView;
    private AutoLinkTextView agreementView;

    /**
     * Host-supplied actions. Either may stay null, and each click checks for null before running
     * it. They are plain fields, so a fragment recreated by the system through the no-arg
     * constructor has none until the host sets them again.
     */
    private Runnable onRequestCallback;
    private Runnable onPrivacyPolicyCallback;

    public PermissionPromptDialog() {
        this.adapter = new PermissionListAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_BottomSheetDialog);
        // Blocks dismissal by back press or outside touch, so the dialog stays open until
        // refreshDataChanged dismisses it or the host closes it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_permission_prompt, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the layout root's background with a white drawable whose corners are rounded to
        // the x20 dimension.
        view.setBackground(createBackground());

        checkView = view.findViewById(R.id.privacy_policy_check);
        agreementView = view.findViewById(R.id.privacy_policy_agreement);
        RecyclerView listView = view.findViewById(R.id.permission_prompt_list);

        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(adapter);

        // 自动识别隐私政策和用户协议
        agreementView.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        // 自定义模式，设置正则表达式
        agreementView.setCustomRegex("《用户服务协议》", "《隐私政策》");
        // 颜色
        int accentColor = MaterialColors.getColor(requireContext(), R.attr.colorAccent, Color.BLUE);
        // Links use the theme's colorAccent, or blue when that attribute does not resolve.
        agreementView.setCustomModeColor(accentColor);
        agreementView.setText(getString(R.string.privacy_policy_agreement));
        // Every matched link, whichever of the two titles it is, runs the same privacy-policy
        // callback; mode and text are not inspected.
        agreementView.setAutoLinkOnClickListener((mode, text) -> {
            if (onPrivacyPolicyCallback != null)
                onPrivacyPolicyCallback.run();
        });

        // The view's selected flag is the checkbox state. It starts unselected, so the first tap
        // selects it and swaps in the checked icon.
        checkView.setOnClickListener(v -> {
            boolean enable = checkView.isSelected();
            checkView.setSelected(!enable);
            if (!enable)
                checkView.setImageResource(R.drawable.svg_circle_check_sel);
            else
                checkView.setImageResource(R.drawable.svg_circle_check_opt);
        });

        view.findViewById(R.id.permission_prompt_request)
                .setOnClickListener(v -> {
                    // Reads the same selected flag toggled above. An unticked press shakes the
                    // agreement text and shows a toast instead of running onRequestCallback.
                    if (!checkView.isSelected()) {
                        // The spring starts at -10 px of X translation with damping 0.05 and
                        // stiffness 1500. It settles back to 0 after many quick oscillations,
                        // which produces the shake.
                        setPrivacyPolicyAnimation();
                        CommonUtils.showToast("请先阅读并同意用户协议");
                    } else {
                        // 回调同意隐私协议
                        if (onRequestCallback != null)
                            onRequestCallback.run();
                    }
                });

        // This button does not request anything; it leaves the app through exitApp.
        view.findViewById(R.id.permission_prompt_granted)
                .setOnClickListener(v -> exitApp());
    }

    public void setOnRequestCallback(Runnable onRequestCallback) {
        this.onRequestCallback = onRequestCallback;
    }

    public void setOnPrivacyPolicyCallback(Runnable onPrivacyPolicyCallback) {
        this.onPrivacyPolicyCallback = onPrivacyPolicyCallback;
    }

    /**
     * 创建背景
     */
    private Drawable createBackground() {
        // Uses the same x20 corner size as each list item's background.
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setAllCorners(new RoundedCornerTreatment());
        builder.setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x20));

        MaterialShapeDrawable drawable = new MaterialShapeDrawable(builder.build());
        drawable.setTint(Color.WHITE);

        return drawable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is reapplied here, in onResume and in onConfigurationChanged, so it follows
        // rotation and size changes.
        resetWindowSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, so returning from a settings screen reflects newly
        // granted permissions.
        refreshDataChanged();
        resetWindowSize();
    }

    /**
     * 数据已发生更改
     */
    private void refreshDataChanged() {
        List<PermissionPrompt> dataList = new ArrayList<>();

        // 当需要动态授予以下权限之一时：
        if (!PermissionHelper.getDefault().hasPermissions(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            PermissionPrompt permissionPrompt = PermissionPrompt.create(
                    R.drawable.svg_mobile_state,
                    "手机设备权限",
                    getString(R.string.permissions_read_phone_state_description)
            );
            dataList.add(permissionPrompt);
        }
        // Both storage permissions are checked in one call, so the storage row appears if either
        // one is missing.
        if (!PermissionHelper.getDefault().hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionPrompt permissionPrompt = PermissionPrompt.create(
                    R.drawable.svg_external_storage,
                    "获取存储权限",
                    getString(R.string.permissions_external_storage_description)
            );
            dataList.add(permissionPrompt);
        }
        // 刷新数据
        if (!dataList.isEmpty()) {
            // A fresh list each time lets ListAdapter diff it against the previous one. When both
            // checks pass, the dialog dismisses instead, using the dismiss variant that tolerates
            // state already having been saved.
            adapter.setDataChanged(dataList);
        } else {
            // 全部同意，直接退出提示框
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetWindowSize();
    }

    private void resetWindowSize() {
        Dialog dialog = getDialog();
        // The dialog or its window can be null, in which case nothing is resized.
        if (dialog == null)
            return;

        Window window = dialog.getWindow();
        if (window == null)
            return;

        // Width is 80% of the screen, so a 1080 px wide display gives 864 px; height wraps the
        // content.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 开启抖动提示动画
     */
    private void setPrivacyPolicyAnimation() {
        // 创建一个SpringForce对象，并设置排斥力的参数
        SpringForce springForce = new SpringForce(0.0F)
                .setDampingRatio(0.05F)
                .setStiffness(1500.0F);
        // 创建一个SpringAnimation对象，并设置目标对象和控制的属性（这里是X轴上的位置）
        SpringAnimation springAnimation = new SpringAnimation(agreementView, SpringAnimation.TRANSLATION_X)
                .setSpring(springForce);
        // 设置回弹的起始位置
        // 开始位置比当前位置偏移10个单位
        springAnimation.setStartValue(-10.0f);
        // 启动动画
        springAnimation.start();
    }

    /**
     * Sends the home intent, then kills the process and exits the VM, so the user lands on the
     * launcher with the app stopped.
     */
    private void exitApp() {
        Intent toHome = new Intent(Intent.ACTION_MAIN);
        toHome.addCategory(Intent.CATEGORY_HOME);
        toHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(toHome);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Renders PermissionPrompt rows, diffing them with the PermissionPrompt.ITEM_DIFF callback
     * passed to ListAdapter.
     */
    public static class PermissionListAdapter extends ListAdapter<PermissionPrompt, PermissionListAdapter.ViewHolder> {

        public PermissionListAdapter() {
            super(PermissionPrompt.ITEM_DIFF);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            protected AppCompatImageView iconView;
            protected MaterialTextView titleView;
            protected MaterialTextView descriptionView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.permission_prompt_icon);
                titleView = itemView.findViewById(R.id.permission_prompt_title);
                descriptionView = itemView.findViewById(R.id.permission_prompt_description);
            }
        }

        /**
         * submitList diffs against the current list, so the list passed in should not be changed
         * afterwards.
         */
        public void setDataChanged(List<PermissionPrompt> dataList) {
            super.submitList(dataList);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // viewType is the layout resource id returned by getItemViewType, so it is inflated
            // directly.
            return new ViewHolder(inflater.inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            PermissionPrompt permissionPrompt = getItem(position);

            // A new background drawable is built on every bind.
            holder.itemView.setBackground(createItemBackground(context));

            holder.iconView.setImageResource(permissionPrompt.getIcon());
            holder.titleView.setText(permissionPrompt.getTitle());
            holder.descriptionView.setText(permissionPrompt.getDescription());
        }

        private Drawable createItemBackground(Context context) {
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            // Uses the same x20 corner radius as the dialog's own background.
            builder.setAllCorners(CornerFamily.ROUNDED, context.getResources().getDimensionPixelSize(R.dimen.x20));

            MaterialShapeDrawable drawable = new MaterialShapeDrawable(builder.build());
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.x1),
                    MaterialColors.getColor(context, R.attr.colorControlHighlight, Color.GRAY));
            // The transparent fill leaves only the x1-wide stroke visible, drawn in
            // colorControlHighlight, or gray when that attribute does not resolve.
            drawable.setTint(Color.TRANSPARENT);

            return drawable;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row has the same type, and its value doubles as the layout that
            // onCreateViewHolder inflates.
            return R.layout.item_permission_description;
        }
    }

}
