/*
 * Updates UI from LiveData emissions, and kind decides which UI. With kind 0 the target is a
 * BaseProfessionalActivity and each value is a List of products. Any other kind treats the target
 * as a FileSttFragment and the value as a TaskProgress. The product path copies the emission into
 * the activity's productDetails, then sorts it and wraps each product in a ProductSection. From
 * those sections it builds the offers.
 */
package app.billing3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.billing2.DonateProduct;
import app.recorder.ui.FileSttFragment;
import app.sorting.KindComparator;
import app.task3.RecordTask;
import app.task3.TaskProgress;

import com.welnedor.billing.BaseProfessionalActivity;
import com.solvavan.superrecorder.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * LiveData 观察者：kind 为 0 时更新商品列表，否则更新转写进度。
 */
public final class ActivityDataHandler implements Observer {
    /**
     * Selects the branch in onChanged and so how target and each value are cast; a mismatched
     * pairing throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActivityDataHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                BaseProfessionalActivity activity = (BaseProfessionalActivity) target;
                List productDetails = (List) value;
                // A null or empty emission is ignored, so the products already on screen stay as
                // they are.
                if (productDetails != null && !productDetails.isEmpty()) {
                    ArrayList products = activity.productDetails;
                    // An existing list object is cleared and refilled rather than replaced, so any
                    // other reference to the same list sees the new contents.
                    if (products == null) {
                        activity.productDetails = new ArrayList<>();
                    } else {
                        products.clear();
                    }
                    activity.productDetails.addAll(productDetails);
                    ArrayList loadedProducts = activity.productDetails;
                    // 仅在首次拿到商品时构建分组
                    if (loadedProducts != null && !loadedProducts.isEmpty() && activity.offerList == null) {
                        activity.loadingHelper.updateBanner(true);
                        // Sorting comes before the sections are built, so each section's index is
                        // the product's position in the sorted list.
                        Collections.sort(activity.productDetails, new KindComparator(3));
                        activity.offerList = new ArrayList<>();
                        activity.viewGroups = new HashMap<>();
                        for (int i = 0; i < activity.productDetails.size(); i++) {
                            DonateProduct product = (DonateProduct) activity.productDetails.get(i);
                            ProductSection section = new ProductSection();
                            // Index ties the section back to productDetails: three sorted products
                            // get sections with index 0, 1 and 2.
                            section.index = i;
                            section.product = product;
                            section.isSelected = product.selected;
                            activity.offerList.add(section);
                        }
                        activity.setOffers(activity.buildOffers(activity.offerList));
                    }
                }
                break;
            default:
                FileSttFragment fragment = (FileSttFragment) target;
                TaskProgress progress = (TaskProgress) value;
                RecordTask task = fragment.currentTask;
                // Progress for another task, or progress that arrives while no task is current, is
                // dropped.
                if (task != null && task.taskId.equals(progress.taskId)) {
                    TextView textView = fragment.waitingText;
                    if (textView != null) {
                        // Integer percentage in long arithmetic: currentSize 512 of totalSize 2048
                        // gives 51200 / 2048 = 25.
                        long percent = progress.currentSize * 100L / progress.totalSize;
                        textView.setText(fragment.getString(R.string.progress_percent, percent));
                    }
                }
                break;
        }
    }
}
