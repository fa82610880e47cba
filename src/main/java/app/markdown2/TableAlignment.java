/*
 * Lists four table-column alignments: none, left, right and center.
 */
package app.markdown2;

public enum TableAlignment
{
  NONE, LEFT, RIGHT, CENTER
}
