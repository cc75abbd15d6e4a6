/*
 * Holds one coupon as filled by Gson from the serialized names on its fields. Getters expose the
 * values, markReceived sets the received flag locally, and toString prints every field.
 */
package app.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Coupon {
    @SerializedName("id")
    private int id;
    @SerializedName("amount")
    private int amount;
    @SerializedName("threshold")
    private String threshold;
    @SerializedName("range")
    private String range;
    @SerializedName("closetime")
    private String closeTime;
    @SerializedName("is_get")
    private int received;//是否已经领取

    public final int getAmount() {
        return this.amount;
    }

    public final int getId() {
        return this.id;
    }

    public final int getReceived() {
        return this.received;
    }

    public final String getRange() {
        return this.range;
    }

    public final String getThreshold() {
        return this.threshold;
    }

    public final String getCloseTime() {
        return this.closeTime;
    }

    /**
     * Changes only this object's field.
     */
    public final void markReceived() {
        this.received = 1;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder e = new StringBuilder().append("{");
        e.append("id=").append(this.id).append(", ");
        e.append("amount=").append(this.amount).append(", ");
        e.append("threshold='").append(this.threshold).append('\'').append(", ");
        e.append("range='").append(this.range).append('\'').append(", ");
        // closeTime is printed under the label validDate, and received is printed as isReceive.
        e.append("validDate='").append(this.closeTime).append('\'').append(", ");
        e.append("isReceive=").append(this.received);
        return e.append('}').toString();
    }
}
