/*
 * Reacts to newcomer award results wrapped in ApiResult. Mode 0 handles the loaded coupon list,
 * and any other mode handles a claim. Both paths turn result.code into a branch number through
 * TabTypeMap.indexMap after ArrayUtils.decrementNonZero. Branch 2 uses result.data or marks
 * coupons, branch 3 reports result.error, and any other branch number does nothing.
 */
package app.card;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardListAdapter;
import com.galsavel.gameapp.ui.fragment.home.TabTypeMap;

import java.util.List;

import app.util.array.ArrayUtils;
import app.data.Coupon;
import app.http2.ApiResult;
import app.util2.CommonUtils;

public final class NewcomerAwardObserver implements Observer {
    public final int mode;
    public final NewcomerAwardActivity activity;
    
    public NewcomerAwardObserver(NewcomerAwardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0: // award list loaded
                ApiResult<List<Coupon>> result = (ApiResult<List<Coupon>>) data;
                
                // the status ordinal is mapped to its branch number
                switch (TabTypeMap.indexMap[ArrayUtils.decrementNonZero(result.code)]) {
                    case 2:
                        activity.adapter.submitList(result.data);
                        break;
                    case 3:
                        CommonUtils.showToast(result.error.getMessage());
                        break;
                }
                break;
                
            default: // award claimed
                ApiResult<List<Coupon>> result2 = (ApiResult<List<Coupon>>) data;
                
                switch (TabTypeMap.indexMap[ArrayUtils.decrementNonZero(result2.code)]) {
                    case 2:
                        NewcomerAwardListAdapter adapter = activity.adapter;
                        // currentPage is compared with coupon ids, so the activity must hold the
                        // claimed coupon's id when this update arrives.
                        int CURRENT_PAGE = activity.currentPage;
                        
                        // Every coupon in the current list whose id equals that value is marked
                        // received and its row is redrawn, so duplicate ids are all updated.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            Coupon coupon = adapter.getCurrentList().get(i);
                            if (coupon.getId() == CURRENT_PAGE) {
                                coupon.markReceived();
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                        
                    case 3:
                        // Error code 10 opens the phone number editing screen instead of showing
                        // the error message.
                        if (result2.error.getCode() == 10) {
                            activity.startActivity(new Intent(activity, EditPhoneNumActivity.class));
                        } else {
                            CommonUtils.showToast(result2.error.getMessage());
                        }
                        break;
                }
                break;
        }
    }
}
