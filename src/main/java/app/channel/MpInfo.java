/*
 * Gson-mapped media-package info from the sdk_package.mp resource; the constructor sets every
 * field to "" so absent keys read as empty.
 */
package app.channel;

import com.google.gson.annotations.SerializedName;

public final class MpInfo {
    @SerializedName("mp_id")
    private String mpId;
    @SerializedName("mp_name")
    private String mpName;
    @SerializedName("version")
    private String version;

    public MpInfo() {
        mpId = "";
        mpName = "";
        version = "";
    }

    public final String getMpId() {
        return mpId;
    }
}
