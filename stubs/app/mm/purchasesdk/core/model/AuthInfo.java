// Stand-in for the MM billing SDK: what the licence check and the purchase dialog share.
package mm.purchasesdk.core.model;

import android.os.Handler;

public final class AuthInfo
{
    private Handler taskHandler;

    private Handler resultHandler;

    private String paycode;

    public Handler getTaskHandler()
    {
        return taskHandler;
    }

    public void setTaskHandler(final Handler handler)
    {
        this.taskHandler = handler;
    }

    public Handler getResultHandler()
    {
        return resultHandler;
    }

    public void setResultHandler(final Handler handler)
    {
        this.resultHandler = handler;
    }

    public String getPaycode()
    {
        return paycode;
    }

    public void setPaycode(final String paycode)
    {
        this.paycode = paycode;
    }

    // The paycode names what is billed.
    public String getBillingId()
    {
        return paycode;
    }
}
