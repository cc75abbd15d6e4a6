package com.galsavel.gameapp.ui.activity.mine.user;

import app.model2.KeyValueHolder;
import app.model2.PasswordChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted 500 ms after a successful password change. Both events go through EventBus.getDefault().post, in this
 * order.
 */
public final class LoginStateEventPoster implements Runnable {
	@Override
	public final void run() {
		KeyValueHolder holder = new KeyValueHolder();
		holder.text = "1";
		holder.tag = Boolean.FALSE;
		EventBus.getDefault().post(holder);
		EventBus.getDefault().post(new PasswordChangedEvent());
	}
}
