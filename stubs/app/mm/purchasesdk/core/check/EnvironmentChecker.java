// Stand-in for the MM billing SDK: the SMS environment check, used in SMS mode only.
package mm.purchasesdk.core.check;

import android.content.Context;

public final class EnvironmentChecker
{
    public static int check(final Context context)
    {
        return 100;
    }
}
