/*
 * Gson-mapped promotion record parsed from the APK's signing block, comment or packaged
 * properties; fields default to 0 and "", and a promote id of 0 means no channel was found.
 */
package app.channel;

import androidx.annotation.NonNull;

import com.android.basis.helper.JSONHelper;
import app.util.OrderHelper;
import com.google.gson.annotations.SerializedName;

public final class PromoteInfo {
    @SerializedName("game_id")
    private int gameId = 0;
    @SerializedName("promote_id")
    private int promoteId = 0;
    @SerializedName("promote_account")
    private String promoteAccount = "";
    @SerializedName("version")
    private String version = "";

    /**
     * A blank account, or one set to JSON null, comes back as "".
     */
    public final String getPromoteAccount() {
        return OrderHelper.isNotBlank(promoteAccount) ? promoteAccount : "";
    }

    public final int getPromoteId() {
        return promoteId;
    }

    @Override
    @NonNull
    public final String toString() {
        // Strips newlines and every run of spaces, including spaces inside values, to give
        // one-line JSON; an account "a b" prints as "ab".
        return JSONHelper.toJson2(this).replaceAll("\n", "").replaceAll(" +", "");
    }
}
