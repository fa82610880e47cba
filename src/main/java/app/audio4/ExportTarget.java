/*
 * Export destination that reports whether it is a document and its analytics name.
 */
package app.audio4;

public interface ExportTarget {

    boolean isDocument();

    String analyticsName();
}
