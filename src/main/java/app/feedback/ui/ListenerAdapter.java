/*
 * Base adapter holding the IntCallback that its subclasses' click listeners report row indexes to.
 */
package app.feedback.ui;

import androidx.recyclerview.widget.RecyclerView;

import util.callback.IntCallback;

public abstract class ListenerAdapter extends RecyclerView.Adapter {

    public IntCallback listener;
}
