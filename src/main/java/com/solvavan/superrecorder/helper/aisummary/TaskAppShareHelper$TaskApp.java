package com.solvavan.superrecorder.helper.aisummary;

/** An installed app a summary's action item can be shared to: its package and shown name. */
public final class TaskAppShareHelper$TaskApp {
    public final String packageName;
    public final String label;

    public TaskAppShareHelper$TaskApp(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }
}
