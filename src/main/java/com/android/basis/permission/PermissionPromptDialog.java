/*
 * Shows a non-cancelable dialog that lists the permissions the app still lacks, with a
 * privacy-policy agreement line and action buttons. On each resume it checks phone-state and
 * storage permissions through PermissionManager and builds one PermissionPrompt per missing group.
 * It then submits them to the nested adapter, or dismisses itself when nothing is missing. The
 * window width is reset to 80% of the screen on start, on resume and on configuration change.
 * Clicks are handled by PermissionDialogClickListener and ListenerByKind instances, each built
 * with this fragment and an integer kind; the two public Runnable fields are neither set nor run
 * in this class.
 */
package com.android.basis.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import app.click.ListenerByKind;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.widget.autolink.AutoLinkTextView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.AutoLinkMode;
import permission.PermissionDialogClickListener;
import permission.PermissionManager;

public class PermissionPromptDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;


    /**
     * List adapter that diffs submitted prompts with PermissionPrompt.itemCallback; every row uses
     * the same layout.
     */
    public static class PermissionListAdapter extends ListAdapter {

        public PermissionListAdapter() {
            super(PermissionPrompt.itemCallback);
        }

        /**
         * Typed entry point to submitList, which diffs against the current list, so rows whose
         * title and content are unchanged are not rebound.
         */
        public final void submitPrompts(List<PermissionPrompt> prompts) {
            super.submitList(prompts);
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, which lets onCreateViewHolder inflate
            // viewType directly.
            return R.layout.item_permission_description;
        }

        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(ctx);
            View view = layoutInflater.inflate(viewType, parent, false);
            return new ViewHolder(view);
        }

        public void onBindViewHolder(
                @NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            Context context = holder.itemView.getContext();
            PermissionPrompt item = (PermissionPrompt) getItem(position);
            View itemView = holder.itemView;
            // Builds a new outline on every bind: corner radius from R.dimen.x20, a stroke of
            // R.dimen.x1 in the theme's colorControlHighlight (gray if the attribute is missing),
            // and a transparent fill so only the border shows.
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, context.getResources().getDimensionPixelSize(R.dimen.x20))
                    .build();
            MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            int backgroundColor = MaterialColors.getColor(
                    context, com.airbnb.lottie.R.attr.colorControlHighlight, Color.GRAY);
            backgroundDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.x1), backgroundColor);
            int fillColor = Color.TRANSPARENT;
            backgroundDrawable.setTint(fillColor);
            itemView.setBackground(backgroundDrawable);
            // iconRes is passed straight to setImageResource, so it must be a valid drawable id.
            vh.icon.setImageResource(item.iconRes);
            vh.titleView.setText(item.getTitle());
            vh.descriptionView.setText(item.getDescription());
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {

            public AppCompatImageView icon;
            public MaterialTextView titleView;
            public MaterialTextView descriptionView;

            /**
             * Looks up the three child views once per holder so that binding does not repeat
             * findViewById.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                this.icon = itemView.findViewById(R.id.permission_prompt_icon);
                this.titleView = itemView.findViewById(R.id.permission_prompt_title);
                this.descriptionView = itemView.findViewById(R.id.permission_prompt_description);

            }
        }
    }

    /**
     * Created with the fragment, not with its view; onViewCreated attaches it to the list and
     * onResume fills it.
     */
    public final PermissionListAdapter adapter = new PermissionListAdapter();
    public AppCompatImageView privacyPolicyCheck;
    public AutoLinkTextView privacyPolicyAgreement;

    /**
     * Sizes the window to 80% of the current display width with wrapped height; for example, a
     * 1080 px wide screen gives 864 px. Returns without effect when the dialog or its window does
     * not exist yet.
     */
    public final void updateDialogWidth() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        dialogWindow.setLayout(
                (int) (displayMetrics.widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Rotation and other configuration changes alter widthPixels, so the width is computed again.
     */
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialogWidth();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the app's bottom-sheet dialog theme. Not cancelable, so back presses
        // and outside touches do not close it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_BottomSheetDialog);
        setCancelable(false);
    }

    /**
     * Re-checks permissions on every resume, so once the user comes back with a group granted,
     * that group drops out of the list.
     */
    public void onResume() {
        super.onResume();
        List<PermissionPrompt> list = new ArrayList<>();
        PermissionManager permissionManager = PermissionManager.Holder.INSTANCE;
        if (!permissionManager.hasPermissions(requireContext(),
                Manifest.permission.READ_PHONE_STATE)) {
            list.add(new PermissionPrompt(
                    R.drawable.svg_mobile_state,
                    "手机设备权限",
                    getString(R.string.permissions_read_phone_state_description)
            ));
        }
        // Write and read storage are checked in one call and shown as a single prompt.
        if (!permissionManager.hasPermissions(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            list.add(new PermissionPrompt(
                    R.drawable.svg_external_storage,
                    "获取存储权限",
                    getString(R.string.permissions_external_storage_description)
            ));
        }
        // With nothing missing the dialog closes itself; the state-loss variant still dismisses
        // when the host state has already been saved.
        if (!list.isEmpty()) {
            adapter.submitPrompts(list);
        }else {
            dismissAllowingStateLoss();
        }
        updateDialogWidth();
    }

    /**
     * The dialog window exists by onStart, so the width is applied here as well as on resume.
     */
    public void onStart() {
        super.onStart();
        updateDialogWidth();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A white background with rounded corners of R.dimen.x20 replaces the inflated view's own
        // background.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.x20))
                .build();
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearanceModel);
        background.setTint(Color.WHITE);
        view.setBackground(background);
        privacyPolicyCheck = view.findViewById(R.id.privacy_policy_check);
        privacyPolicyAgreement = view.findViewById(R.id.privacy_policy_agreement);
        RecyclerView recyclerView = view.findViewById(R.id.permission_prompt_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Enables only the custom link mode and gives it the two phrases passed to setCustomRegex,
        // coloured with the theme's colorAccent (blue if missing).
        AutoLinkMode[] modes = {AutoLinkMode.MODE_CUSTOM};
        privacyPolicyAgreement.enabledModes.addAll(Arrays.asList(modes));
        privacyPolicyAgreement.invalidate();
        privacyPolicyAgreement.setCustomRegex("《用户服务协议》"
                ,"《隐私政策》");
        int colorAccent = MaterialColors.getColor(
                requireContext(),
                com.airbnb.lottie.R.attr.colorAccent,
                Color.BLUE);
        privacyPolicyAgreement.setCustomModeColor(colorAccent);
        // The text is set only after the modes, patterns and colour are configured.
        privacyPolicyAgreement.setText(getString(R.string.privacy_policy_agreement));
        privacyPolicyAgreement.setAutoLinkOnClickListener(new ListenerByKind(this,2));
        // button listener
        privacyPolicyCheck.setOnClickListener(new PermissionDialogClickListener(this,0));
        // The check mark, request and granted views each get a listener on this same fragment,
        // with kinds 0, 1 and 2 respectively.
        view.findViewById(R.id.permission_prompt_request).setOnClickListener(new PermissionDialogClickListener(this,1));
        view.findViewById(R.id.permission_prompt_granted).setOnClickListener(new PermissionDialogClickListener(this,2));
    }

    public @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates the dialog content that onViewCreated then looks up and wires.
        return inflater.inflate(R.layout.dialog_permission_prompt, container, false);
    }

    /**
     * Public callbacks that are not assigned or invoked anywhere in this class.
     */
    public Runnable onGrantedCallback;
    public Runnable onRequestCallback;
}
