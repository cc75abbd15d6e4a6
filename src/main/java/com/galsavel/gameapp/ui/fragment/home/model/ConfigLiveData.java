/*
 * Turns a response string into a HomeConfig object by overriding parse and handing the whole
 * string to JSONHelper.fromJson2 with HomeConfig as the target type.
 */
package com.galsavel.gameapp.ui.fragment.home.model;

import com.android.basis.helper.JSONHelper;
import com.galsavel.platform.api.ResultLiveData;

import models.HomeConfig;

/**
 * desc   : 配置解析
 */
public final class ConfigLiveData extends ResultLiveData {

    @Override
    public Object parse(final String result) {
        return JSONHelper.fromJson2(result, HomeConfig.class);
    }
}
