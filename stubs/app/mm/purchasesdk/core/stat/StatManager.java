// Stand-in for the MM billing SDK's statistics; with no server, nothing is reported.
package mm.purchasesdk.core.stat;

import android.content.Context;

import mm.purchasesdk.core.model.PurchaseParams;

public final class StatManager
{
    public static final int eventConfirm = 1;

    public static final int eventSmsConfirm = 2;

    public static void begin()
    {
    }

    public static void end()
    {
    }

    public static void report(final Context context, final PurchaseParams params)
    {
    }

    public static void reportEvent(final Context context, final PurchaseParams params, final int event)
    {
    }
}
