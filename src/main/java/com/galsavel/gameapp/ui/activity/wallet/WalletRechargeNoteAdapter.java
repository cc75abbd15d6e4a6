/*
 * Renders one fixed note row: a constant title plus the text held in content, with one fixed
 * phrase inside that text colored when it appears. content is a plain public field and nothing
 * here notifies, so the caller must rebind the adapter for a new value to show.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import app.ads.CommonUtils;

public class WalletRechargeNoteAdapter extends RecyclerView.Adapter<WalletRechargeNoteAdapter.ViewHolder> {

    public String content;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_wallet_recharge_note, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.noteTitle.setText("温馨提示");
        SpannableString spannable;
        // Empty content clears the body instead of leaving the previous text on the reused view.
        if (CommonUtils.isEmpty(content)) {
            spannable = new SpannableString("");
        } else {
            spannable = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);
            String text2 = "0.1折游戏除外";
            // Only the first occurrence is colored. If the phrase is absent, indexOf gives -1 and
            // the text is shown without any span.
            int index = content.indexOf(text2);
            if (index != -1) {
                spannable.setSpan(colorSpan, index, index + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        holder.noteContent.setText(spannable);

    }

    @Override
    public int getItemCount() {
        // Always a single row, even when content is empty.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView noteTitle;
        public final MaterialTextView noteContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            noteTitle = itemView.findViewById(R.id.wallet_recharge_note);
            noteContent = itemView.findViewById(R.id.wallet_recharge_note_content);
        }
    }
}
