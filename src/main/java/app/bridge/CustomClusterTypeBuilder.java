package app.bridge;

import actionmode.BaseActionMode;

/** The app's side of the support action modes: told when one finishes. */
public interface CustomClusterTypeBuilder {
    void onSupportActionModeFinished(BaseActionMode mode);
}
