/*
 * Receives callbacks from the purchase library and forwards some of them to MainActivity. A
 * billing result with status 102 or 104 and a non-blank pay code goes to setPurchaseCode. A query
 * with status 101 and a non-blank code goes to onQueryResult, trimmed. Finishing init sets the
 * game's purchaseInitFinished flag, and the other callbacks do nothing.
 */
package com.ralvarel.fruitlord;

import android.content.Context;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public final class PurchaseListener implements OnPurchaseListener {

	private MainActivity activity;
	private MainHandler handler;

	public PurchaseListener(Context context, MainHandler outHandler) {
		// The cast throws ClassCastException unless context is a MainActivity.
		activity = (MainActivity) context;
		handler = outHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(int i, HashMap hashmap) {
		if ((i == 102 || i == 104) && hashmap != null) {
			String paycode = (String) hashmap.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				activity.setPurchaseCode(paycode);
			}
		}
	}

	public void onInitFinish(int code) {
		activity.game.purchaseInitFinished = true;
	}

	public void onQueryFinish(int i, HashMap hashmap) {
		if (i == 101) {
			String paycode = (String) hashmap.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				activity.onQueryResult(paycode.trim());
			}
		}
	}

	public void onUnsubscribeFinish(int i) {
	}
}
