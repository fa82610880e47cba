/*
 * Plain holder for a loading row. Its title, animation and time fields start null and are assigned
 * by the binding code.
 */
package app.ui.result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public LottieAnimationView loadingAnimation;
    public TextView timeView;

    public LoadingViewHolder(View view) {
        super(view);
    }
}
