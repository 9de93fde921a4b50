// Stand-in for the MM billing SDK's state: mode 1 (no extra task), no SMS, offline.
package mm.purchasesdk.core.util;

public final class SdkState
{
    // Not 2, so TaskThread runs no extra task; query results arrive as what 1.
    public static int mode = 1;

    private static boolean smsMode;

    public static boolean isSmsMode()
    {
        return smsMode;
    }

    public static void setSmsMode(final boolean sms)
    {
        smsMode = sms;
    }

    // SMS is never available here.
    public static void setSmsAvailable(final boolean available)
    {
    }

    public static boolean isSilentMode()
    {
        return false;
    }

    // No server can be had.
    public static boolean isOfflineMode()
    {
        return true;
    }
}
