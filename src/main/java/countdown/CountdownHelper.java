package countdown;

import android.os.CountDownTimer;

import com.welnedor.billing.view.VerifyCodeButton;

/**
 * The resend countdown of a verification-code button: while it runs the button is disabled and
 * shows the seconds left; at the end the button is enabled again with its original text.
 */
public final class CountdownHelper {
    public final VerifyCodeButton button;
    public CountDownTimer timer;
    public CharSequence idleText;

    public CountdownHelper(VerifyCodeButton button) {
        this.button = button;
    }

    public final void start(int seconds) {
        cancel();
        idleText = button.getText();
        button.counting = true;
        button.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    public final void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void stop() {
        cancel();
        button.counting = false;
        button.setEnabled(true);
        if (idleText != null) {
            button.setText(idleText);
        }
    }
}
