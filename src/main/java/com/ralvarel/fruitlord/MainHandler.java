/*
 * An Android Handler whose handleMessage ignores every message, whatever its code.
 */
package com.ralvarel.fruitlord;

import android.os.Handler;
import android.os.Message;

public final class MainHandler extends Handler {
	public MainHandler() {

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
	}
}
