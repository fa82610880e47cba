/*
 * Shows a PurchaseState in the management screen's timeText. paymentState 1 shows the expiry date,
 * 2 shows a fixed state string and any other value shows a loading string. A null state leaves the
 * text unchanged.
 */
package app.billing3;

import androidx.lifecycle.Observer;

import com.ironsource.adqualitysdk.sdk.R;
import com.welnedor.billing.ManageProfessionalActivity;

import app.billing2.PurchaseState;

import java.text.DateFormat;
import java.util.Date;

/**
 * 根据购买状态显示到期日期。
 */
public final class ExpiryDateListener implements Observer {
    public final ManageProfessionalActivity activity;

    public ExpiryDateListener(ManageProfessionalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PurchaseState state = (PurchaseState) value;
        ManageProfessionalActivity activity = this.activity;
        if (state != null) {
            int paymentState = state.paymentState;
            if (paymentState != 1) {
                if (paymentState != 2) {
                    activity.timeText.setText(R.string.loading);
                } else {
                    activity.timeText.setText(com.solvavan.superrecorder.R.string.manage_high_state);
                }
            } else {
                // expiryTimeMillis is read as epoch milliseconds and formatted in the default
                // locale's date style.
                activity.timeText.setText(DateFormat.getDateInstance().format(new Date(state.expiryTimeMillis)));
            }
        }
    }
}
