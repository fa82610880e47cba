/*
 * Immutable description of a failed edit: the stage, a numeric code, a short message and an
 * optional detail; a null stage is stored as UNKNOWN.
 */
package audio.editor;

import com.solvavan.superrecorder.helper.editor.EditError$Stage;

public final class EditFailure {
    public final int code;
    public final String detail;
    public final EditError$Stage stage;
    public final String message;

    public EditFailure(EditError$Stage stage, int code, String message, String detail) {
        if (stage == null) {
            stage = EditError$Stage.UNKNOWN;
        }
        this.stage = stage;
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    /**
     * For failures without a process return code; code is Integer.MIN_VALUE and detail is null.
     */
    public static EditFailure create(EditError$Stage stage, String message) {
        return new EditFailure(stage, Integer.MIN_VALUE, message, null);
    }
}
