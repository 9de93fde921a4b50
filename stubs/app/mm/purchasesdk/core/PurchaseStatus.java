// Stand-in for the MM billing SDK: the status code of the last step.
package mm.purchasesdk.core;

public final class PurchaseStatus
{
    private static volatile int statusCode;

    public static int getStatusCode()
    {
        return statusCode;
    }

    public static void setStatusCode(final int code)
    {
        statusCode = code;
    }
}
