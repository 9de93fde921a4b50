// Stand-in for the MM billing SDK: the licence check; no product is licensed before it is ordered.
package mm.purchasesdk.core.auth;

import android.content.Context;

import mm.purchasesdk.core.model.AuthInfo;
import mm.purchasesdk.core.model.PurchaseParams;

public final class AuthManager
{
    // false: not yet paid, so TaskThread asks for the purchase dialog.
    public static Boolean checkAuth(final Context context, final AuthInfo authInfo,
            final PurchaseParams params)
    {
        return Boolean.FALSE;
    }
}
