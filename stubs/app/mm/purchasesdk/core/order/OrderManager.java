// Stand-in for the MM billing SDK's ordering: unpaid unless a test calls setPaid(true); paid codes live in memory.
package mm.purchasesdk.core.order;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import mm.purchasesdk.core.model.PurchaseParams;

public final class OrderManager
{
    private static volatile boolean paid;

    private static final Set<String> paidCodes = Collections.synchronizedSet(new HashSet<String>());

    // For tests only: whether the following orders are paid; back to unpaid, no code is found paid.
    public static void setPaid(final boolean isPaid)
    {
        paid = isPaid;
        if (!isPaid)
        {
            paidCodes.clear();
        }
    }

    public static boolean isPaid(final String paycode)
    {
        return paidCodes.contains(paycode);
    }

    // 104 (paid, the bundle carries "Paycode") or 401 (not paid).
    public static int order(final Context context, final Bundle bundle, final PurchaseParams params)
    {
        if (!paid)
        {
            return 401;
        }
        paidCodes.add(bundle.getString("Paycode"));
        return 104;
    }
}
