package managers;

import app.analytics.BqGateway;

/** Logs the steps of an edit tool's flow (tool, step), e.g. volume: 1 opened, 2 shown, 3 converting. */
public final class EditEventLogger {
    private static final EditEventLogger INSTANCE = new EditEventLogger();

    public static EditEventLogger getInstance() {
        return INSTANCE;
    }

    public void logEditFlow(int tool, int step) {
        BqGateway.logUiClick("edit_tool", "tool_" + tool, "step_" + step, null, null, null);
    }
}
