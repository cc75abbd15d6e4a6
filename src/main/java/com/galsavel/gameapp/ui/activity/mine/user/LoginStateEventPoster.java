package com.galsavel.gameapp.ui.activity.mine.user;

import app.model2.KeyValueHolder;
import app.model2.PasswordChangedEvent;

import z6.b_2;

/**
 * Posted 500 ms after a successful password change. Both events go through b_2.b().g, in this
 * order.
 */
public final class LoginStateEventPoster implements Runnable {
	@Override
	public final void run() {
		KeyValueHolder holder = new KeyValueHolder();
		holder.text = "1";
		holder.tag = Boolean.FALSE;
		b_2.b().g(holder);
		b_2.b().g(new PasswordChangedEvent());
	}
}
