/*
 * Takes a Boolean outcome for one request. True passes the files to HandlerTaskQueue.replaceFiles
 * with state 3, which finishes the task. False reports error -6 through the owner's onFailure. It
 * always returns null.
 */
package app.onlinetask;

import functions.OneArgFunction;

import java.util.List;

public final class SaveResultCallback implements OneArgFunction {

    public final TaskListener owner;
    public final int requestId;
    public final List files;

    public SaveResultCallback(TaskListener owner, int requestId, List files) {
        this.owner = owner;
        this.requestId = requestId;
        this.files = files;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean result = (Boolean) o;
        TaskListener listener = this.owner;
        if (result) {
            HandlerTaskQueue.replaceFiles(listener.queue, this.requestId, this.files, 3);
        } else {
            listener.onFailure(this.requestId, -6);
        }

        return null;

    }
}
