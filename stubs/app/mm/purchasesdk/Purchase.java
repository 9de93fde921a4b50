// Stand-in for the MM billing SDK (the service cannot be had): runs TaskThread and answers unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mm.purchasesdk.core.PurchaseCallback;
import mm.purchasesdk.core.TaskHandler;
import mm.purchasesdk.core.TaskThread;
import mm.purchasesdk.core.model.PurchaseParams;

public final class Purchase
{
    private static final Purchase instance = new Purchase();

    private PurchaseParams params;

    private TaskThread taskThread;

    public static Purchase getInstance()
    {
        return instance;
    }

    public void setAppInfo(final String appId, final String appKey)
    {
        this.params = new PurchaseParams(appId, appKey);
    }

    public void init(final Context context, final OnPurchaseListener listener)
    {
        this.taskThread = new TaskThread("TaskThread");
        this.taskThread.setContext(context);
        this.taskThread.setPurchaseParams(this.params);
        // Results come back on the main thread, where each callback hands them to its listener.
        this.taskThread.setResultHandler(new Handler(Looper.getMainLooper(), message ->
        {
            ((PurchaseCallback) message.obj).deliver(message);
            return true;
        }));
        this.taskThread.start();
        this.taskThread.init();
        send(TaskHandler.INIT, context, null, listener);
    }

    public void order(final Context context, final String paycode, final OnPurchaseListener listener)
    {
        send(TaskHandler.AUTH, context, paycode, listener);
    }

    public void query(final Context context, final String paycode, final OnPurchaseListener listener)
    {
        send(TaskHandler.QUERY, context, paycode, listener);
    }

    private void send(final int what, final Context context, final String paycode,
            final OnPurchaseListener listener)
    {
        this.taskThread.getHandler().obtainMessage(what,
                new PurchaseCallback(context, listener, paycode, this.params)).sendToTarget();
    }
}
