package com.galsavel.gameapp.ui.card;

import androidx.lifecycle.ViewModel;

import com.galsavel.platform.api.ResultLiveData;

/**
 * Holds the award screen's two LiveData sources: the parsed coupon list and a plain string
 * message.
 */
public class NewcomerAwardViewModel extends ViewModel {

    public final AwardLiveData awardLiveData = new AwardLiveData();
    public final ResultLiveData<String> messageLiveData = new ResultLiveData<>();
}
