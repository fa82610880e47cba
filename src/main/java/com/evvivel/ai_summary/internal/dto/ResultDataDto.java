/*
 * Gson model of a task result that pairs the task_id with its summary text; fields missing from
 * the JSON stay null, because Gson leaves unmatched fields at their defaults.
 */
package com.evvivel.ai_summary.internal.dto;

import com.google.gson.annotations.SerializedName;

public final class ResultDataDto {

    @SerializedName("summary")
    private String summary;

    @SerializedName("task_id")
    private String taskId;

    public final String getSummary() {
        return this.summary;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final void setTaskId(String str) {
        this.taskId = str;
    }
}
