/*
 * Reduces a show-flag response to a Boolean, which is true only when its "if_show" field reads
 * exactly "1".
 */
package com.galsavel.gameapp.ui.fragment.home.model;

import androidx.annotation.NonNull;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

/**
 * desc   : 是否显示解析
 */
public final class ShowFlagLiveData extends ResultLiveData {

    @Override
    @NonNull
    public Object parse(final String result) {
        return JSONHelper.getJsonString(result, "if_show").equals("1");
    }
}
