/*
 * Shows a non-cancelable dialog near the top of the screen with a title and a body text. onCreate
 * picks the dialog style, onCreateView inflates the layout, onViewCreated binds the views,
 * positions the window and fills the texts, and onDestroyView releases the bindings. The texts
 * come from the arguments bundle under explain_title and explain_content; without arguments, the
 * public title and content fields are used as assigned.
 */
package com.galsavel.gameapp.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public class PermissionExplainDialog extends DialogFragment {

    @BindView(R.id.permission_explain_title)
    public TextView permission_explain_title;

    @BindView(R.id.permission_explain_content)
    public TextView permission_explain_content;

    /**
     * Overwritten whenever an arguments bundle is present, even with null for a missing key, so
     * direct assignment only takes effect without arguments.
     */
    public String title, content;

    /**
     * Kept so onDestroyView can drop the view references.
     */
    public Unbinder unbinder;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be chosen before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_ThemeOverlay_MsgAlertDialog);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // Back presses and outside touches do not dismiss this dialog.
        setCancelable(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // With top gravity, y is a pixel offset from the top edge, so the dialog sits 50
            // pixels down.
            wlp.y = 50;
            window.setAttributes(wlp);
            window.setGravity(Gravity.TOP);
        }

        Bundle bundle = getArguments();
        if (!OtherUtils.isEmpty(bundle)) {
            title = bundle.getString("explain_title");
            content = bundle.getString("explain_content");
        }

        permission_explain_title.setText(title);
        permission_explain_content.setText(content);

    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_explain, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a repeated onDestroyView from calling unbind a second
        // time, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
