/*
 * Shows a non-cancelable agreement dialog whose body text holds two tappable, accent-colored
 * terms, each opening AgreementActivity, plus agree and refuse buttons. The framework calls
 * onCreate to set the style, onCreateView to inflate popup_agreement, and then onViewCreated to
 * build the spans and wire the buttons. Both buttons give the dialog and themselves to a
 * DialogDismissListener: agree passes DEFAULT_VALUE (0) and refuse passes 1.
 */
package com.galsavel.gameapp.ui.activity.pop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;

import dialog.DialogDismissListener;

import app.util2.ResourceUtils;

public class AgreementPop extends DialogFragment {

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set here, before the dialog is created; STYLE_NO_TITLE removes the
        // dialog's title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_ThemeOverlay_MsgAlertDialog);
        // With cancelable off, the back key and taps outside don't close the dialog, so the two
        // buttons are the way out.
        setCancelable(false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvContent = view.findViewById(R.id.tvContent);
        String text = ResourceUtils.getString2(R.string.agreement_pop_content);
        SpannableString spannableString = new SpannableString(text);
        // A ClickableSpan only reacts to taps when its TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                startActivity(new Intent(requireContext(), AgreementActivity.class));
            }
        };
        // The range covers the term and its two curly quote marks, 6 chars in all: if indexOf
        // finds it at 10, the span runs from 10 to 16. The string resource must contain this exact
        // text, because a missing term gives -1 and setSpan rejects that range.
        spannableString.setSpan(
                userAgreementSpan,
                text.indexOf("“服务协议”"),
                text.indexOf("“服务协议”") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                text.indexOf("“服务协议”"),
                text.indexOf("“服务协议”") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                startActivity(new Intent(requireContext(), AgreementActivity.class));
            }
        };
        spannableString.setSpan(
                privacyPolicySpan,
                text.indexOf("“隐私政策”"),
                text.indexOf("“隐私政策”") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                text.indexOf("“隐私政策”"),
                text.indexOf("“隐私政策”") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The string is set again after the privacy spans are added, so the shown text carries
        // both link ranges.
        tvContent.setText(spannableString);
        // A transparent highlight keeps a tapped link from getting a colored press background.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        Button btnAgree = view.findViewById(R.id.btnAgree);
        btnAgree.setOnClickListener(new DialogDismissListener(this, btnAgree, DEFAULT_VALUE));
        Button btnRefuse = view.findViewById(R.id.btnRefuse);
        btnRefuse.setOnClickListener(new DialogDismissListener(this, btnRefuse, 1));
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.popup_agreement, container, false);
        return view;
    }

    /**
     * The agree button's listener gets this value and the refuse button's listener gets 1.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
