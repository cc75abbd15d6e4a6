/*
 * Turns a read-status response into a Pair of the caller's flag and whether is_read equals "1",
 * and posts it to HomeViewModel.pairLiveData. On error it posts the flag with false instead of
 * passing the failure on. Both paths wrap the pair in a 200 ApiResponse.
 */
package models;

import androidx.core.util.Pair;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.ParsingResponseListener;

import com.android.basis.helper.JSONHelper;
import com.galsavel.gameapp.ui.fragment.home.model.HomeViewModel;

public final class ReadStatusCallback implements ParsingResponseListener {

    public final HomeViewModel viewModel;
    public final boolean flag;

    public ReadStatusCallback(HomeViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }


    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(ApiException exception) {
        Pair<Boolean, Boolean> pair = Pair.create(this.flag, false);
        viewModel.pairLiveData.onSuccess(new ApiResponse(200, "", "", pair));
    }

    @Override
    public final Object parse(String response) {
        // The comparison is on the string "1", so any other value gives false.
        return JSONHelper.getJsonString(response, "is_read").equals("1");
    }

    @Override
    public final void onSuccess(Object o) {
        ApiResponse result = (ApiResponse) o;
        // parsed is cast back to the Boolean that parse produced.
        Pair<Boolean, Boolean> pair = Pair.create(this.flag, (Boolean) result.parsed);
        viewModel.pairLiveData.onSuccess(new ApiResponse(200, "", "", pair));
    }
}
