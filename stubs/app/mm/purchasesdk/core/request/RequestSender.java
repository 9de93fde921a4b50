// Stand-in for the MM billing SDK's network request; no server can be had.
package mm.purchasesdk.core.request;

import android.content.Context;

import mm.purchasesdk.core.model.PurchaseParams;

public final class RequestSender
{
    public int send(final Context context, final String appId, final String appKey,
            final PurchaseParams params)
    {
        return 401;
    }
}
