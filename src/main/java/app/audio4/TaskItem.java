package app.audio4;

import app.documents.SafDocument;

import java.io.File;

/**
 * Pairs a document with a local file and a selection flag.
 */
public final class TaskItem {
    public SafDocument item;
    public File file;
    public boolean selected;
    /** The source document is deleted once copied (or when the target already exists). */
    public boolean deleteSource;
}
