/*
 * Gson model of the data returned when a task is created, holding the task_id and task_key
 * strings; a field stays null when its key is absent from the JSON.
 */
package com.evvivel.ai_summary.internal.dto;

import com.google.gson.annotations.SerializedName;

public final class CreateDataDto {

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("task_key")
    private String taskKey;

    public final String getTaskId() {
        return this.taskId;
    }

    public final String getTaskKey() {
        return this.taskKey;
    }

    public final void setTaskId(String str) {
        this.taskId = str;
    }

    public final void setTaskKey(String str) {
        this.taskKey = str;
    }
}
