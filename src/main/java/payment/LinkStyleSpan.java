package payment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solvavan.superrecorder.activity.WebActivity;

/** A link span of the checkout's agreement text; kind 0 draws the link without underline. */
public final class LinkStyleSpan extends ClickableSpan {
    public final int kind;
    public String url;

    public LinkStyleSpan(int kind) {
        this.kind = kind;
    }

    /** Opens the link's page in the app's web screen. */
    @Override
    public void onClick(View widget) {
        WebActivity.start(widget.getContext(), null, url, "pay");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (kind == 0) {
            ds.setUnderlineText(false);
        }
    }
}
