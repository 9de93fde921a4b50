// Stand-in for the MM billing SDK's purchase dialog: one pay button (id android.R.id.button1).
package mm.purchasesdk.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import mm.purchasesdk.core.PurchaseCallback;
import mm.purchasesdk.core.TaskHandler;
import mm.purchasesdk.core.model.AuthInfo;
import mm.purchasesdk.core.model.PurchaseParams;

public final class PurchaseDialog extends Dialog
{
    final Context mContext;

    final PurchaseParams purchaseInfo;

    final AuthInfo billingInfo;

    private final PurchaseCallback callback;

    public PurchaseDialog(final Context context, final PurchaseCallback callback,
            final AuthInfo billingInfo, final PurchaseParams purchaseInfo)
    {
        super(context);
        this.mContext = context;
        this.callback = callback;
        this.billingInfo = billingInfo;
        this.purchaseInfo = purchaseInfo;
        final Button payButton = new Button(context);
        payButton.setId(android.R.id.button1);
        payButton.setText("OK");
        payButton.setOnClickListener(new PayButtonListener(this));
        setContentView(payButton);
    }

    void hideConfirmView()
    {
        dismiss();
    }

    // Sends the order to TaskThread.
    void startPurchase(final View view)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("Paycode", this.billingInfo.getPaycode());
        final Message message = this.billingInfo.getTaskHandler().obtainMessage(TaskHandler.ORDER,
                this.callback);
        message.setData(bundle);
        message.sendToTarget();
    }
}
