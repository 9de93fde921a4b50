// Stand-in for the MM billing SDK's logger.
package mm.purchasesdk.core.util;

import android.util.Log;

public final class Logger
{
    public static void debug(final String tag, final String text)
    {
        Log.d(tag, text);
    }

    public static void error(final String tag, final String text)
    {
        Log.e(tag, text);
    }
}
