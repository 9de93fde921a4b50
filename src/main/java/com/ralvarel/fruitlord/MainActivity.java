/*
 * Android activity that hosts the game view and connects it to the purchase library. In onCreate
 * it sets up the library and its listener, then starts the game in a full-screen layout. It maps
 * gift and product indexes to pay codes for order and query requests, and writes purchase and
 * query results back into the game object's fields and preferences. The lifecycle overrides only
 * defer to the superclass, and the back key is ignored.
 */
package com.ralvarel.fruitlord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.a.UsageRecorder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import mm.purchasesdk.Purchase;

public class MainActivity extends AndroidApplication implements PurchaseCallback {
	private PurchaseListener purchaseListener;
	public static Purchase purchase;
	public FruitLordGame game;
	private Context context;

	@Override
	public final void orderProduct(int giftIndex) {
		// An index without a case, such as 0 or 5, leaves payCode empty, and that empty code is
		// still passed to order.
		String payCode = "";

		switch (giftIndex) {
		case 1:
			payCode = "30000841568801";
			break;
		case 2:
			payCode = "30000841568802";
			break;
		case 3:
			payCode = "30000841568803";
			break;
		case 4:
			payCode = "30000841568804";
			break;
		case 6:
			payCode = "30000841568806";
			break;
		case 7:
			payCode = "30000841568807";
			break;
		case 8:
			payCode = "30000841568808";
			break;
		}

		// Exceptions from the library are printed and dropped, so a failed order sets nothing on
		// the game.
		try {
			purchase.order(context, payCode, purchaseListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * PurchaseListener.onBillingFinish calls this with the pay code it received; the game reads
	 * both the flag and the code.
	 */
	public final void setPurchaseCode(String result) {
		game.purchaseFinished = true;
		game.purchasedPayCode = result;
	}

	@Override
	public final void queryProduct(int productIndex) {
		String payCode = "";

		switch (productIndex) {
		case 6:
			payCode = "30000841568806";
			break;
		case 7:
			payCode = "30000841568807";
			break;
		case 8:
			payCode = "30000841568808";
			break;
		}

		try {
			purchase.query(context, payCode, purchaseListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onQueryResult(String result) {
		Gdx.app.log("queryResult", result + "");

		// Each known pay code turns on one saved preference flag and flushes it at once; any other
		// code changes no flag.
		if (result.equals("30000841568806")) {
			game.prefs.putBoolean("nbGiftGetted", true);
			game.prefs.flush();
		} else if (result.equals("30000841568807")) {
			game.prefs.putBoolean("giftGetted", true);
			game.prefs.flush();
		} else if (result.equals("30000841568808")) {
			game.prefs.putBoolean("unLocked", true);
			game.prefs.flush();
		}
		// queryState becomes 2 after every result, whether or not the code matched.
		game.queryState = 2;
	}

	@Override
	public final void showMessage(String message) {
		UsageRecorder.recordMessage(context, message);
	}

	/**
	 * Empty override, so the back key does nothing.
	 */
	public void onBackPressed() {
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		MainHandler mainHandler = new MainHandler();

		purchaseListener = new PurchaseListener(this, mainHandler);
		purchase = Purchase.getInstance();
		try {
			// A failure here is only printed and init still runs. A failure in init returns early,
			// leaving the activity with no content view and game still null.
			purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			purchase.init(context, purchaseListener);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		game = new FruitLordGame(this);

		RelativeLayout layout = new RelativeLayout(this);
		View gameView = initializeForView(game, cfg);
		
		// This must stay before setContentView, since Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		layout.addView(gameView);

		setContentView(layout);
		layout.refreshDrawableState();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
	}

	protected void onRestart() {
		super.onRestart();
	}

	public void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}
}
