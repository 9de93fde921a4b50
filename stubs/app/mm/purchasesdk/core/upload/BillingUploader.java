// Stand-in for the MM billing SDK's billing upload; with no server, nothing is sent.
package mm.purchasesdk.core.upload;

import android.content.Context;

import mm.purchasesdk.core.model.PurchaseParams;

public final class BillingUploader
{
    public BillingUploader(final Context context, final String billingId, final PurchaseParams params)
    {
    }

    public void upload(final Context context, final PurchaseParams params)
    {
    }
}
