/*
 * Holds a user's wallet and account details as filled by Gson, including the bound account, the
 * real name, the ID number, the pay password and several balances. Only four fields have getters;
 * the others are read only through toString, which prints every mapped field. enabled is a plain
 * public flag with no serialized name.
 */
package app.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Wallet {//钱包
    @SerializedName("userali")
    private String aliAccount;//支付宝绑定的账号
    /**
     * Money amounts are kept as Strings, so any arithmetic on them first needs parsing.
     */
    @SerializedName("money")
    private String money;
    @SerializedName("useraliname")
    private String aliName;//支付宝绑定的昵称
    @SerializedName("realname")
    private String realName;//真实姓名
    @SerializedName("idcard")
    private String idCard;//身份证号
    @SerializedName("paypassword")
    private String payPassword;//支付密码
    @SerializedName("mobile")
    private String mobile;//手机号
    @SerializedName("welfare")
    private String welfare;
    @SerializedName("usablemoney")
    private String usableMoney;//可用余额
    @SerializedName("give_money")
    private String giveMoney;//我的赠送金额
    /**
     * An int flag read from is_activity, printed as isActivity.
     */
    @SerializedName("is_activity")
    private int activity;
    /**
     * toString leaves this field out.
     */
    public boolean enabled;
    public final String getGiveMoney() {
        return this.giveMoney;
    }
    public final int getActivity() {
        return this.activity;
    }
    public final String getMoney() {
        return this.money;
    }
    public final String getUsableMoney() {
        return this.usableMoney;
    }
    @Override
    @NonNull
    public String toString() {
        // Fields are printed under JSON-style labels such as userAli and isActivity; pay password
        // and ID number are masked.
        StringBuilder e = new StringBuilder().append("{");
        e.append("userAli='").append(this.aliAccount).append('\'').append(", ");
        e.append("money='").append(this.money).append('\'').append(", ");
        e.append("userAliName='").append(this.aliName).append('\'').append(", ");
        e.append("realName='").append(this.realName).append('\'').append(", ");
        // Masks only a non-null value: null prints as the text null, and any other value prints as
        // ***.
        e.append("idCard='").append(this.idCard == null ? null : "***").append('\'').append(", ");
        e.append("payPassword='").append(this.payPassword == null ? null : "***").append('\'').append(", ");
        e.append("mobile='").append(this.mobile).append('\'').append(", ");
        e.append("welfare='").append(this.welfare).append('\'').append(", ");
        e.append("usableMoney='").append(this.usableMoney).append('\'').append(", ");
        e.append("giveMoney='").append(this.giveMoney).append('\'').append(", ");
        e.append("isActivity=").append(this.activity);
        return e.append('}').toString();
    }
}
