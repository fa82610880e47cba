/*
 * Callback for acting on a result item and validating a selection. isAllowed defaults to true.
 */
package app.ui.result;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;

public interface ResultActionCallback {
    void onAction(ResultData resultData);

    boolean validateSelection(ArrayList arrayList, ResultData resultData);

    default boolean isAllowed() {
        return true;
    }
}
