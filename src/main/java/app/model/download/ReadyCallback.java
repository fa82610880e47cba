/*
 * Single-method callback with no arguments and no result.
 */
package app.model.download;

public interface ReadyCallback { void onReady(); }
