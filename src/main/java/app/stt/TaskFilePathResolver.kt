/*
 * Builds a file path inside the task's directory, named by the record's label followed by the
 * extension derived from the record's current path.
 */
package app.stt

import app.audio4.AppPaths
import app.data.TaskFormatter
import app.task3.RecordTask
import app.task3.TaskRecord
import app.util2.AppUtils
import java.io.File

class TaskFilePathResolver : TaskFormatter<TaskRecord> {
    override fun format2(task: RecordTask, fileTask: TaskRecord): String {
        return File(
            AppPaths.instance.getTaskDir(task.taskId),
            fileTask.label + AppUtils.getExtensionWithDot(fileTask.path)
        ).toString()
    }
}
