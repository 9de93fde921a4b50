// Stand-in for the MM billing SDK: runs on TaskThread's looper the step each message names.
package mm.purchasesdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TaskHandler extends Handler
{
    public static final int INIT = 0;

    public static final int AUTH = 1;

    public static final int ORDER = 2;

    public static final int QUERY = 3;

    private final TaskThread thread;

    TaskHandler(final TaskThread thread, final Looper looper)
    {
        super(looper);
        this.thread = thread;
    }

    @Override
    public void handleMessage(final Message message)
    {
        final PurchaseCallback payCode = (PurchaseCallback) message.obj;
        this.thread.getPurchaseParams().setPaycode(payCode.paycode);
        switch (message.what)
        {
            case INIT:
                this.thread.dispatchInit(payCode);
                break;
            case AUTH:
                this.thread.checkAuth(payCode);
                break;
            case ORDER:
                this.thread.order(payCode, message.getData());
                break;
            case QUERY:
                this.thread.query(payCode);
                break;
        }
    }
}
