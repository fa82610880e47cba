/*
 * Holds a result view, an auto-save flag and a model config in final fields that the constructor
 * sets once.
 */
package app.core2;

public final class SttModelRequest {

    public final ResultView request;
    public final boolean autoSave;
    public final SttConfig model;
    public SttModelRequest(ResultView object, boolean z, SttConfig model) {
        this.request = object;
        this.autoSave = z;
        this.model = model;
    }
}
