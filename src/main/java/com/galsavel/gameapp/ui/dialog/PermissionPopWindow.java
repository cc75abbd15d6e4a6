/*
 * Shows an untitled dialog fragment built from the dialog_permission layout, with one tv_obtain
 * button. The click goes to a ViewClickListener that receives this fragment and a fixed number, so
 * what the button does is decided in that listener. onDismiss only calls the superclass.
 */
package com.galsavel.gameapp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galsavel.gameapp.R;

import listeners.ViewClickListener;

public class PermissionPopWindow extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_ThemeOverlay_MsgAlertDialog);
        // Set in onCreate, before the dialog exists; the fragment applies it when it builds the
        // dialog, so back presses and outside touches do not close it.
        setCancelable(false);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is looked up only after the view exists, so onCreateView must inflate a
        // layout that contains tv_obtain.
        view.findViewById(R.id.tv_obtain).setOnClickListener(new ViewClickListener(this, 20));
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission, container, false);
    }


    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
