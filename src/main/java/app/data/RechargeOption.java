/*
 * Describes one recharge choice as filled by Gson, with a selected flag kept alongside it. The
 * getters return the mapped values, and toString prints all of them together with selected.
 */
package app.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RechargeOption {
    @SerializedName("id")
    private int id;
    @SerializedName("app_recharge_id")
    private int appRechargeId;
    @SerializedName("recharge")
    private Number recharge;
    @SerializedName("give")
    private int give;
    @SerializedName("repurchase")
    private int repurchase;
    /**
     * An int flag read from is_referee.
     */
    @SerializedName("is_referee")
    private int referee;
    @Expose
    public boolean selected;

    public final int getAppRechargeId() {
        return this.appRechargeId;
    }

    public final int getGive() {
        return this.give;
    }

    public final int getId() {
        return this.id;
    }

    public final int getReferee() {
        return this.referee;
    }

    public final Number getRecharge() {
        return this.recharge;
    }

    public final int getRepurchase() {
        return this.repurchase;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder e = new StringBuilder().append("{");
        e.append("id=").append(this.id).append(", ");
        e.append("appRechargeId=").append(this.appRechargeId).append(", ");
        e.append("recharge=").append(this.recharge).append(", ");
        e.append("give=").append(this.give).append(", ");
        e.append("repurchase=").append(this.repurchase).append(", ");
        e.append("isReferee=").append(this.referee).append(", ");
        // The field selected is printed as isSelected and referee as isReferee, so these labels
        // differ from the field names.
        e.append("isSelected=").append(this.selected);
        return e.append('}').toString();
    }

}
