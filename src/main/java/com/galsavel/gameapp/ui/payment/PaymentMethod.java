/*
 * Describes one payment option in a selectable list: its icon, title, title colour, check icons
 * and selected flag. Instances are built from a mutable PaymentMethodBuilder and copied as a
 * Parcelable. diffCallback compares them when PaymentMethodAdapter receives a new list. Every
 * field except selected is final, so any other change needs a new instance.
 */
package com.galsavel.gameapp.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galsavel.gameapp.R;

import java.util.Objects;

public class PaymentMethod implements Parcelable {
    public final int id;
    @DrawableRes
    public final int iconRes;
    public final String title;
    @ColorInt
    public final int titleColor;
    public final String subtitle;
    public final String tips;
    @DrawableRes
    public final int selectedIconRes;
    @DrawableRes
    public final int unselectedIconRes;
    public boolean selected;

    /**
     * The builder has no subtitle or tips, so instances built here carry null for both. Only the
     * Parcel constructor can give them values.
     */
    public PaymentMethod(PaymentMethodBuilder b) {
        id = b.id;
        iconRes = b.iconRes;
        title = b.title;
        titleColor = b.titleColor;
        subtitle = null;
        tips = null;
        selectedIconRes = b.selectedIconRes;
        unselectedIconRes = b.unselectedIconRes;
        selected = b.selected;
    }

    /**
     * Unset fields keep Java defaults: iconRes 0, title null, titleColor 0 and selected false. The
     * two check icons default to the circle drawables. PaymentMethodAdapter shows a titleColor of
     * 0 as #FF333333.
     */
    public static final class PaymentMethodBuilder {
        public final int id;
        @DrawableRes
        public int iconRes;
        public String title;
        @ColorInt
        public int titleColor;
        public boolean selected;
        @DrawableRes
        public int selectedIconRes = R.drawable.svg_circle_check_sel;
        @DrawableRes
        public int unselectedIconRes = R.drawable.svg_circle_check_opt;

        /**
         * id is the one required value and is final, because diffCallback uses it for item
         * identity.
         */
        public PaymentMethodBuilder(int id) {
            this.id = id;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, and selected travels
        // as a single byte of 1 or 0.
        dest.writeInt(this.id);
        dest.writeInt(this.iconRes);
        dest.writeString(this.title);
        dest.writeInt(this.titleColor);
        dest.writeString(this.subtitle);
        dest.writeString(this.tips);
        dest.writeInt(this.selectedIconRes);
        dest.writeInt(this.unselectedIconRes);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public PaymentMethod(Parcel in) {
        this.id = in.readInt();
        this.iconRes = in.readInt();
        this.title = in.readString();
        this.titleColor = in.readInt();
        this.subtitle = in.readString();
        this.tips = in.readString();
        this.selectedIconRes = in.readInt();
        this.unselectedIconRes = in.readInt();
        // Any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
    }

    /**
     * Both methods cast to PaymentMethod, so a list diffed with this callback must hold only
     * PaymentMethod items.
     */
    public static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            PaymentMethod old = (PaymentMethod) oldItem;
            PaymentMethod latest = (PaymentMethod) newItem;
            // Identity rests on id alone, so a new instance with the same id is treated as the
            // same row with possibly changed contents.
            return old.id == latest.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            PaymentMethod old = (PaymentMethod) oldItem;
            PaymentMethod latest = (PaymentMethod) newItem;
            // Every displayed field is compared, including selected. Example: if the list differs
            // only in which item is selected, just the two rows whose flag flipped are rebound.
            return old.iconRes == latest.iconRes
                    && Objects.equals(old.title, latest.title)
                    && old.titleColor == latest.titleColor
                    && Objects.equals(old.subtitle, latest.subtitle)
                    && Objects.equals(old.tips, latest.tips)
                    && old.selectedIconRes == latest.selectedIconRes
                    && old.unselectedIconRes == latest.unselectedIconRes
                    && old.selected == latest.selected;
        }
    };

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
