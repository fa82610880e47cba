/*
 * Joins three listener interfaces so one object can implement all of them.
 */
package app.adapter;

import player.common.EventListener;
import app.task.StateListener;
import player.listeners.ChangeListener;

public interface MediaListener extends EventListener, StateListener, ChangeListener {
}
