/*
 * Formats a RecordTask with typed parameters. Implementations get an empty hint unless they
 * override getHint.
 */
package app.data;

import app.task3.RecordTask;

import request.config.NamedValue;

public interface TaskFormatter<T> {

    default String getHint(RecordTask item, NamedValue params) {
        return "";
    }

    String format2(RecordTask item, T params);
}
