// Stand-in for the MM billing SDK: the app's identity and the current request.
package mm.purchasesdk.core.model;

import android.os.Bundle;

public final class PurchaseParams
{
    private final String appId;

    private final String appKey;

    private String paycode;

    private String orderId;

    private String leftDay;

    private String orderType;

    public PurchaseParams(final String appId, final String appKey)
    {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppKey()
    {
        return appKey;
    }

    // No channel is known to the stand-in.
    public String getChannel()
    {
        return "";
    }

    public String getPaycode()
    {
        return paycode;
    }

    public void setPaycode(final String paycode)
    {
        this.paycode = paycode;
    }

    public void setOrderId(final String orderId)
    {
        this.orderId = orderId;
    }

    public void setLeftDay(final String leftDay)
    {
        this.leftDay = leftDay;
    }

    public void setOrderType(final String orderType)
    {
        this.orderType = orderType;
    }

    public Bundle toBundle()
    {
        final Bundle bundle = new Bundle();
        bundle.putString("Paycode", paycode);
        bundle.putString("OrderId", orderId);
        bundle.putString("LeftDay", leftDay);
        bundle.putString("OrderType", orderType);
        return bundle;
    }
}
