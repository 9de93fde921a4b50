// Stand-in for the MM billing SDK's query: finds only the codes paid in this process.
package mm.purchasesdk.core.query;

import android.content.Context;

import mm.purchasesdk.core.PurchaseStatus;
import mm.purchasesdk.core.model.PurchaseParams;
import mm.purchasesdk.core.order.OrderManager;

public final class QueryManager
{
    // 0 when the paycode was paid; otherwise 402, also set as the status TaskThread sends.
    public static int query(final Context context, final PurchaseParams params)
    {
        if (OrderManager.isPaid(params.getPaycode()))
        {
            return 0;
        }
        PurchaseStatus.setStatusCode(402);
        return 402;
    }
}
