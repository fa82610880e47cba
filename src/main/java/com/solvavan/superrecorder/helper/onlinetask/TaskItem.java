package com.solvavan.superrecorder.helper.onlinetask;

import com.solvavan.superrecorder.helper.data.SourceItem;

import java.io.File;

import online.OnlineTask;
import online.TaskFile;

public class TaskItem extends SourceItem {
    /**
     * A task with no files throws here. A missing file gives size 0.
     */
    public TaskItem(OnlineTask task) {
        // the item points at the first file of the task
        String s = path = ((TaskFile) task.files.get(0)).path;
        size = new File(s).length();
    }
}
