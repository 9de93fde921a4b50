// Stand-in for the MM billing SDK: the extra task of mode 2, which this stand-in does not use.
package mm.purchasesdk.core.extra;

import android.content.Context;

import mm.purchasesdk.core.model.AuthInfo;
import mm.purchasesdk.core.model.PurchaseParams;

public final class ExtraTask
{
    public static int execute(final Context context, final AuthInfo authInfo,
            final PurchaseParams params)
    {
        return 0;
    }
}
