package app.advance;

import java.io.Serializable;

public final class AdvanceRecord implements Serializable {

    private String advanceAccount;
    private String advanceMoney;
    private String advanceName;
    private long advanceTime;
    private String advanceType;
    private String serviceCharge;

    /**
     *Get advance account.
     *     
     */
    public String getAdvanceAccount() {
        return advanceAccount;
    }

    /**
     * Get advance money.
     *     
     */
    public String getAdvanceMoney() {
        return advanceMoney;
    }

    /**
     * Get advance name.
     *     
     */
    public String getAdvanceName() {
        return advanceName;
    }

    /**
     * Get time of advance.
     *     
     */
    public long getAdvanceTime() {
        return advanceTime;
    }

    /**
     * Get advance type.
     *     
     */
    public String getAdvanceType() {
        return advanceType;
    }

    /**
     *Get service charge.
     *     
     */
    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     *Set advance account.
     *     
     */
    public void setAdvanceAccount(String advanceAccount) {
        this.advanceAccount = advanceAccount;
    }

    /**
     *Set advance money.
     *     
     */
    public void setAdvanceMoney(String advanceMoney) {
        this.advanceMoney = advanceMoney;
    }

    /**
     * Set advance name.
     *     
     */
    public void setAdvanceName(String advanceName) {
        this.advanceName = advanceName;
    }

    /**
     * Set time of advance.
     *     
     */
    public void setAdvanceTime(long advanceTime) {
        this.advanceTime = advanceTime;
    }

    /**
     * Set advance type.
     *     
     */
    public void setAdvanceType(String advanceType) {
        this.advanceType = advanceType;
    }

    /**
     * Set service charge.
     *     
     */
    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
