/*
 * Holds the resultStatus, memo and result strings of a payment result map and passes them between
 * components as a Parcelable. The map constructor copies only those three keys and ignores any
 * others. A field whose key is absent stays null, and all three stay null when the map itself is
 * null. The Parcel constructor reads in the order writeToParcel writes.
 */
package com.galsavel.gameapp.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public class AliPayPaymentResult implements Parcelable {
    public String resultStatus;
    public String memo;
    public String result;

    public AliPayPaymentResult(Map<String, String> rawArg) {
        if (rawArg == null) {
            return;
        }
        // Unmatched keys fall through every branch, so extra entries in the map are ignored.
        for (String key : rawArg.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawArg.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawArg.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawArg.get(key);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: resultStatus "x", memo null and result "y" produce
        // resultStatus={x};memo={null};result={y}, since append writes null as the text null.
        sb.append("resultStatus={").append(resultStatus).append("};memo={")
                .append(memo).append("};result={").append(result).append("}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order is resultStatus, result, memo, not the declaration order. The Parcel
        // constructor reads the same sequence, so the two must change together.
        dest.writeString(this.resultStatus);
        dest.writeString(this.result);
        dest.writeString(this.memo);
    }

    /**
     * The Parcelable mechanism finds this static field to rebuild instances, and it delegates to
     * the Parcel constructor.
     */
    public static final Creator<AliPayPaymentResult> CREATOR = new Creator<AliPayPaymentResult>() {
        @NonNull
        @Override
        public AliPayPaymentResult createFromParcel(Parcel source) {
            return new AliPayPaymentResult(source);
        }

        @NonNull
        @Override
        public AliPayPaymentResult[] newArray(int size) {
            return new AliPayPaymentResult[size];
        }
    };

    public AliPayPaymentResult(@NonNull Parcel in) {
        this.resultStatus = in.readString();
        this.result = in.readString();
        this.memo = in.readString();
    }
}
