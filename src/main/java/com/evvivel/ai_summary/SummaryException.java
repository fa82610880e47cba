/*
 * Unchecked exception that carries an integer code alongside its message.
 */
package com.evvivel.ai_summary;

import androidx.fragment.app.y_2;

public final class SummaryException extends RuntimeException {
    public final int code;

    public SummaryException(int code, String message) {
        // A null message is replaced by y_2.k applied to a fixed prefix and the code.
        super(message != null ? message : y_2.k("AI summary error, code=", code));
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
