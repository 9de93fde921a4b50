// Stand-in for the MM billing SDK: one request's callback, carried as the messages' obj.
package mm.purchasesdk.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.core.model.AuthInfo;
import mm.purchasesdk.core.model.PurchaseParams;
import mm.purchasesdk.core.ui.PurchaseDialog;
import mm.purchasesdk.core.util.SdkState;

public final class PurchaseCallback
{
    private final Context context;

    private final OnPurchaseListener listener;

    final String paycode;

    private final PurchaseParams params;

    public PurchaseCallback(final Context context, final OnPurchaseListener listener,
            final String paycode, final PurchaseParams params)
    {
        this.context = context;
        this.listener = listener;
        this.paycode = paycode;
        this.params = params;
    }

    // Called on the task thread: the purchase dialog is shown on the main thread.
    void onAuthRequired(final AuthInfo authInfo)
    {
        authInfo.getResultHandler().post(() -> new PurchaseDialog(this.context, this, authInfo,
                this.params).show());
    }

    // Called on the main thread with each result TaskThread sends.
    public void deliver(final Message message)
    {
        if (message.what == 0)
        {
            this.listener.onInitFinish(message.arg1);
        }
        else if (message.what == 2)
        {
            final Bundle data = message.peekData();
            HashMap<String, String> result = null;
            if (data != null)
            {
                result = new HashMap<String, String>();
                for (String key : data.keySet())
                {
                    result.put(key, data.getString(key));
                }
            }
            this.listener.onBillingFinish(message.arg1, result);
        }
        else if (message.what == SdkState.mode)
        {
            final HashMap<String, String> result = new HashMap<String, String>();
            result.put("Paycode", this.paycode);
            this.listener.onQueryFinish(message.arg1, result);
        }
    }
}
