/*
 * Contract for reading a View as JSON and applying JSON back to a View with a ViewWalker.
 */
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface JsonViewBridge {
    JSONObject readJson(View view);
    void applyJson(View view, JSONObject json, ViewWalker walker, boolean recursive, boolean root);
}
