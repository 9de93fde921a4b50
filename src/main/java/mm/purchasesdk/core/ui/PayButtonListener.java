/*
 * Handles the purchase confirm button: it reports a confirm event and uploads billing data unless
 * offline. It then clears SMS mode, hides the confirm view and starts the purchase on the owning
 * dialog.
 */
package mm.purchasesdk.core.ui;

import android.view.View;

import mm.purchasesdk.core.stat.StatManager;
import mm.purchasesdk.core.upload.BillingUploader;
import mm.purchasesdk.core.util.SdkState;

/**
 * 购买确认按钮的点击处理
 */
final class PayButtonListener implements View.OnClickListener
{
    final PurchaseDialog dialog;

    PayButtonListener(final PurchaseDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view)
    {
        // The SMS confirm event is chosen only for SMS mode that is not silent; silent SMS and
        // non-SMS modes report the plain confirm event.
        if (SdkState.isSmsMode() && !SdkState.isSilentMode())
        {
            StatManager.reportEvent(this.dialog.mContext,
                    this.dialog.purchaseInfo,
                    StatManager.eventSmsConfirm);
        }
        else
        {
            StatManager.reportEvent(this.dialog.mContext,
                    this.dialog.purchaseInfo, StatManager.eventConfirm);
        }

        if (!SdkState.isOfflineMode())
        {
            BillingUploader purchaseConstant = new BillingUploader(
                    this.dialog.mContext, this.dialog.billingInfo.getBillingId(),
                    this.dialog.purchaseInfo);
            purchaseConstant.upload(this.dialog.mContext, this.dialog.purchaseInfo);
        }

        // SMS mode is cleared before startPurchase runs, so the purchase starts with SdkState
        // reporting non-SMS mode.
        SdkState.setSmsMode(false);

        // 取消确认界面
        this.dialog.hideConfirmView();

        this.dialog.startPurchase(view);
    }

}
