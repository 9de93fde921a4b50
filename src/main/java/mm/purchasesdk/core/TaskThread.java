/*
 * Runs purchase steps on a background Android HandlerThread and reports each outcome as a Message
 * to a result handler. A TaskHandler bound to this thread's looper calls the package-private step
 * methods. Each step calls a manager for ordering, querying, auth, requests or the extra task,
 * stores the code through PurchaseStatus, and posts a Message whose what identifies the step and
 * whose arg1 carries the code, with the PurchaseCallback as obj. The thread must be started before
 * init or getHandler, and the context, purchase params and result handler must be set before any
 * step runs.
 */
package mm.purchasesdk.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.a.UsageRecorder;

import mm.purchasesdk.core.auth.AuthManager;
import mm.purchasesdk.core.check.EnvironmentChecker;
import mm.purchasesdk.core.extra.ExtraTask;
import mm.purchasesdk.core.model.AuthInfo;
import mm.purchasesdk.core.model.PurchaseParams;
import mm.purchasesdk.core.order.OrderManager;
import mm.purchasesdk.core.query.QueryManager;
import mm.purchasesdk.core.request.RequestSender;
import mm.purchasesdk.core.stat.StatManager;
import mm.purchasesdk.core.util.Logger;
import mm.purchasesdk.core.util.SdkState;

public final class TaskThread extends HandlerThread
{
    /**
     * 正常支付过程中创建的线程，完成鉴权认证，计费请求
     */
    public TaskThread(String name)
    {
        super(name);
    }

    // Task Thread -> result handler
    Handler resultHandler;
    // handler running on this thread
    Handler handler;
    // Task Thread request auth info
    AuthInfo authInfo;

    /**
     * Shared by every step: it is read for app id, key, channel and paycode, and after a 104 order
     * result it takes the order id, left day and order type.
     */
    PurchaseParams purchaseParams;

    Context mContext;

    boolean running;

    // Task Thread
    void dispatchInit(final PurchaseCallback payCode)
    {
        Logger.debug("TaskThread", "init() called");
        
        // 记录初始化
        UsageRecorder.init(mContext, purchaseParams.getAppId(), purchaseParams.getChannel());
        StatManager.begin();

        // Posts what 0 with either the SMS environment check code or 100, unless mode 2 diverts
        // the call to runExtraTask, which posts what 7 instead.
        int msgWhat, msgArg;

        if (SdkState.isSmsMode())
        {
            final int smsConfigResult = EnvironmentChecker.check(mContext);

            // The test reduces to a check result other than 100 while mode is 2; for example, a
            // check of 101 in mode 2 marks SMS unavailable and posts what 7 rather than what 0.
            if (smsConfigResult != 100 && SdkState.mode != 0 && SdkState.mode == 2)
            {
                SdkState.setSmsAvailable(false);

                runExtraTask(payCode);
                return;
            }

            // In the SMS branch statistics are closed only when no diversion happened; in the
            // other branch they are closed before the mode check.
            StatManager.end();
            StatManager.report(this.mContext, this.purchaseParams);

            msgArg = smsConfigResult;
        }
        else
        {
            StatManager.end();
            StatManager.report(this.mContext, this.purchaseParams);

            if (SdkState.mode == 2)
            {
                runExtraTask(payCode);
                return;
            }
            msgArg = 100;
        }

        // 发送消息
        msgWhat = 0;
        Message message = resultHandler.obtainMessage();
        message.what = msgWhat;
        message.arg1 = msgArg;
        // The receiver gets the purchase params as a Bundle alongside the callback.
        message.setData(purchaseParams.toBundle());
        message.obj = payCode;
        message.sendToTarget();
    }

    void order(final PurchaseCallback payCode, final Bundle bundle)
    {
        // OrderManager.order receives the same bundle that the 104 branch then reads OrderId,
        // LeftDay and OrderType from.
        final int orderResult = OrderManager.order(mContext, bundle, this.purchaseParams);
        PurchaseStatus.setStatusCode(orderResult);
        Logger.debug("TaskThread order result", "Order result:" + orderResult);

        // A result of 104 is stored and posted as 102 with the bundle attached; any other result
        // is posted as the current status code with no bundle data.
        if (orderResult == 104)
        {
            // 订购结果以 102 上报
            PurchaseStatus.setStatusCode(102);
            String orderId = bundle.getString("OrderId");
            String leftDay = bundle.getString("LeftDay");
            String orderType = bundle.getString("OrderType");
            this.purchaseParams.setOrderId(orderId);
            this.purchaseParams.setLeftDay(leftDay);
            this.purchaseParams.setOrderType(orderType);

            Message message = resultHandler.obtainMessage();
            message.what = 2;
            message.arg1 = 102;
            message.obj = payCode;
            message.setData(bundle);
            message.sendToTarget();
        }
        else
        {
            Logger.error("TaskThread", " order fail =" + orderResult);
            Message message = resultHandler.obtainMessage();
            message.what = 2;
            message.arg1 = PurchaseStatus.getStatusCode();
            message.obj = payCode;
            message.sendToTarget();
        }
    }

    void runExtraTask(final PurchaseCallback payCode)
    {
        // authInfo is created lazily here and in both auth methods, so whichever of these steps
        // runs first creates the shared instance.
        if (null == this.authInfo)
        {
            authInfo = new AuthInfo();
        }
        // The extra task's return code becomes the status code posted with what 7.
        PurchaseStatus.setStatusCode(ExtraTask.execute(mContext, this.authInfo,
                this.purchaseParams));

        final int currentWhat = 7;
        final int statusCode = PurchaseStatus.getStatusCode();
        // 发送消息
        Message message = resultHandler.obtainMessage();
        message.what = currentWhat;
        message.arg1 = statusCode;
        message.obj = payCode;
        message.sendToTarget();
    }

    void query(final PurchaseCallback payCode)
    {
        final int queryResult = QueryManager.query(mContext, this.purchaseParams);
        Logger.debug("TaskThread", "query code=" + queryResult);

        // A nonzero result is not posted itself: arg1 takes whatever PurchaseStatus already holds,
        // while a zero result sets and posts 101. In both cases what is the current SdkState.mode,
        // not a fixed step code.
        if (queryResult != 0)
        {
            final int statusCode = PurchaseStatus.getStatusCode();
            Message message = resultHandler.obtainMessage();
            message.what = SdkState.mode;
            message.arg1 = statusCode;
            message.obj = payCode;
            message.sendToTarget();
        }
        else
        {
            PurchaseStatus.setStatusCode(101);
            Message message = resultHandler.obtainMessage();
            message.what = SdkState.mode;
            message.arg1 = 101;
            message.obj = payCode;
            message.sendToTarget();
        }
    }

    void checkAuth(final PurchaseCallback payCode)
    {
        if (null == this.authInfo)
        {
            authInfo = new AuthInfo();
        }
        // authInfo carries both handlers and the paycode into AuthManager.checkAuth.
        this.authInfo.setTaskHandler(this.handler);
        this.authInfo.setResultHandler(this.resultHandler);
        this.authInfo.setPaycode(this.purchaseParams.getPaycode());
        StatManager.begin();

        final Boolean authResult = AuthManager.checkAuth(mContext, this.authInfo, this.purchaseParams);
        // A null result counts as an error: status 254 restarts dispatchInit on this thread, and
        // any other code is posted as what 2.
        if (authResult == null)
        {
            Logger.error("TaskThread", "AuthManager checkAuth ret = null.code=" + PurchaseStatus.getStatusCode());
            if (PurchaseStatus.getStatusCode() != 254)
            {
                Message message = resultHandler.obtainMessage();
                message.what = 2;
                message.arg1 = PurchaseStatus.getStatusCode();
                message.obj = payCode;
                message.sendToTarget();
            }
            else
            {
                // 254: 重新执行初始化流程
                dispatchInit(payCode);
            }
        }
        else if (authResult)
        {
            Logger.debug("TaskThread", "AuthManager checkAuth ret = " + PurchaseStatus.getStatusCode());
            Message message = resultHandler.obtainMessage();
            message.what = 2;
            message.arg1 = PurchaseStatus.getStatusCode();
            message.obj = payCode;
            message.sendToTarget();
        }
        else
        {
            // A false result sets status 240 and calls onAuthRequired directly on this thread with
            // authInfo; no message is posted on this path.
            Logger.debug("TaskThread", "AuthManager checkAuth ret = " + PurchaseStatus.getStatusCode());
            PurchaseStatus.setStatusCode(240);
            payCode.onAuthRequired(this.authInfo);
        }
    }

    void sendRequest(final PurchaseCallback payCode)
    {
        // A new RequestSender is built for each call, and its code is both stored and posted as
        // what 3.
        final int requestResult = new RequestSender().send(mContext, this.purchaseParams.getAppId(),
                this.purchaseParams.getAppKey(), this.purchaseParams);
        PurchaseStatus.setStatusCode(requestResult);

        Message message = resultHandler.obtainMessage();
        message.what = 3;
        message.arg1 = requestResult;
        message.obj = payCode;
        message.sendToTarget();
    }

    void recheckAuth(final PurchaseCallback payCode)
    {
        if (null == this.authInfo)
        {
            authInfo = new AuthInfo();
        }
        final Boolean authResult = AuthManager.checkAuth(mContext, this.authInfo, this.purchaseParams);
        // Only an explicit false overrides the status with 240; null or true keeps the code
        // AuthManager left, and what 4 is posted in all three cases.
        if (authResult != null && !authResult)
        {
            PurchaseStatus.setStatusCode(240);
        }

        Message message = resultHandler.obtainMessage();
        message.what = 4;
        message.obj = payCode;
        message.arg1 = PurchaseStatus.getStatusCode();
        message.sendToTarget();
    }

    // getter setter
    public final Handler getHandler()
    {
        // Creates the TaskHandler on first use; getLooper returns null if the thread has not been
        // started.
        if (null == handler)
        {
            handler = new TaskHandler(
                    this,
                    this.getLooper());
        }
        return handler;
    }

    public final AuthInfo getAuthInfo()
    {
        // Null until checkAuth, recheckAuth or runExtraTask has run.
        return authInfo;
    }

    public final void setResultHandler(final Handler messageHandler)
    {
        this.resultHandler = messageHandler;
    }

    public final boolean isRunning()
    {
        return this.running;
    }

    public final PurchaseParams getPurchaseParams()
    {
        return purchaseParams;
    }

    public final void setPurchaseParams(final PurchaseParams params)
    {
        this.purchaseParams = params;
    }

    public final void init()
    {
        // Replaces any existing handler with a new TaskHandler on this thread's looper, so it too
        // must follow start().
        this.handler = new TaskHandler(this, this.getLooper());
    }

    public final void setContext(Context context)
    {
        this.mContext = context;
    }
}
