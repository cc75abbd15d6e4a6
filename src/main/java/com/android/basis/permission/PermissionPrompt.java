/*
 * Holds one permission row (an icon resource, a title and a description) that can be passed
 * through a Parcel and diffed in a list. The getters turn null or empty text into "", so the diff
 * callback and the row binding can compare and show strings without null checks. The item callback
 * treats the title as identity and the icon plus description as content. The Parcel constructor
 * reads fields in the same order that writeToParcel writes them.
 */
package com.android.basis.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class PermissionPrompt implements Parcelable {

    public @DrawableRes int iconRes;
    public String title;
    public String description;

    /**
     * Returns "" when description is null or empty, so callers can call equals or setText on the
     * result directly.
     */
    public final String getDescription(){
        return TextUtils.isEmpty(description)?"":description;
    }

    public final String getTitle(){
        return TextUtils.isEmpty(title)?"":title;
    }

    /**
     * Raw callback that casts both arguments to PermissionPrompt. Two prompts count as the same
     * item when their titles match, so a prompt whose icon changed but whose title stayed the same
     * is updated in place rather than removed and inserted again.
     */
    public static DiffUtil.ItemCallback itemCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            PermissionPrompt oldContent = (PermissionPrompt) oldItem;
            PermissionPrompt newContent = (PermissionPrompt) newItem;
            return oldContent.getTitle().equals(newContent.getTitle());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            PermissionPrompt oldContent = (PermissionPrompt) oldItem;
            PermissionPrompt newContent = (PermissionPrompt) newItem;
            // Content equality leaves out the title because areItemsTheSame already matched it. A
            // null description and an empty one compare equal, since both read as "".
            return oldContent.iconRes == newContent.iconRes &&
                    oldContent.getDescription().equals(newContent.getDescription());
        }
    };

    public PermissionPrompt(@DrawableRes int iconRes, String title, String description) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order (int, title, description) must match the read order in the Parcel
        // constructor below.
        dest.writeInt(this.iconRes);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    /**
     * Reads back in the order writeToParcel wrote. A null string read here is turned into "" by
     * the getters.
     */
    public PermissionPrompt(@NonNull Parcel in) {
        this.iconRes = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
    }

    public static final Creator<PermissionPrompt> CREATOR = new Creator<PermissionPrompt>() {
        @Override
        @NonNull
        public PermissionPrompt createFromParcel(@NonNull Parcel source) {
            return new PermissionPrompt(source);
        }

        @Override
        @NonNull
        public PermissionPrompt[] newArray(int size) {
            return new PermissionPrompt[size];
        }
    };
}
