/*
 * One holder type plays several roles, set by the constructor's task code and by whatever callers
 * later store in its fields. Code 5 makes target a class-to-NodeRenderer map for register. Code 4
 * makes headerStore an ActionDelegate whose list backs addHeader. Code 6 fills target with a
 * DataCursor and headerStore with an IdentityProvider. The tasks in this package read headerStore
 * as an EventListener2, and post2 reads target as a Handler, so each method works only on an
 * instance set up for it.
 */
package app.dispatch;

import android.os.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.audio.EventCounters;
import app.audio.TaskRunnable;
import app.bridge.ActionDelegate;
import app.core2.DataCursor;
import app.spans.NodeRenderer;
import identity.security.IdentityProvider;

public final class HeaderStore {
  public Object target;
  public Object headerStore;
  /** Block breaks the Markdown render contexts use; null gives each render a new one. */
  public markdown.BlockHandler blockHandler;

  public HeaderStore(int task) {
    // Codes other than 4, 5 and 6 leave both fields null.
    switch(task) {
      case 5:
        this.target = new HashMap<Class, NodeRenderer>();
        break;
      case 6:
        this.target = new DataCursor(18);
        this.headerStore = new IdentityProvider();
        break;
      case 4:
        this.headerStore = new ActionDelegate(11);
    }
  }

  public HeaderStore() {}

  public final void register(Class clazz, NodeRenderer nodeRenderer) {
    ((Map) this.target).put(clazz, nodeRenderer);
  }

  /**
   * Needs the code-4 form. Every check runs before the list changes, so a rejected header leaves
   * it untouched. Name and value may hold only characters 0x20 to 0x7e, so a tab in a value, for
   * example, throws. The value is checked as given but stored trimmed.
   */
  public final void addHeader(String name, String value) {
    ActionDelegate headersBuilderInternal = (ActionDelegate) this.headerStore;
    // Null check: a HeaderStore without an ActionDelegate fails here, before any validation.
    headersBuilderInternal.getClass();
    if (name.isEmpty()) {
      throw new IllegalArgumentException("name is empty");
    }
    int nameLength = name.length();
    for (int index = 0; index < nameLength; index++) {
      char ch = name.charAt(index);
      if (ch <= '\u001f' || ch >= '\u007f') {
        throw new IllegalArgumentException(String.format(Locale.US,
            "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(ch), Integer.valueOf(index),
            name));
      }
    }
    if (value == null) {
      throw new IllegalArgumentException("value == null");
    }
    int valueLength = value.length();
    for (int index = 0; index < valueLength; index++) {
      char ch = value.charAt(index);
      if (ch <= '\u001f' || ch >= '\u007f') {
        throw new IllegalArgumentException(String.format(Locale.US,
            "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(ch), Integer.valueOf(index),
            value));
      }
    }
    // Entries are stored as name/value pairs; drop any existing entry with the same name.
    for (int i = 0; i < ((List) headersBuilderInternal.target).size(); i += 2) {
      // Names match case-insensitively. After a pair is removed, i steps back so the loop
      // re-examines the same index. Example: [Host, a, host, b] with addHeader("HOST", "c")
      // removes both pairs at index 0 and ends as [HOST, c].
      if (name.equalsIgnoreCase((String) ((List) headersBuilderInternal.target).get(i))) {
        ((List) headersBuilderInternal.target).remove(i);
        ((List) headersBuilderInternal.target).remove(i);
        i -= 2;
      }
    }
    ((List) headersBuilderInternal.target).add(name);
    ((List) headersBuilderInternal.target).add(value.trim());
  }

  public final void post2(EventCounters event) {
    // Taking the lock only makes the counters' latest values visible.
    synchronized (event) {}
    Handler handler = (Handler) this.target;

    // A null target posts nothing. Otherwise a TaskRunnable with kind 1, this holder and the event
    // runs later on the handler's thread.
    if (handler != null) {
      handler.post(new TaskRunnable(1, this, event));
    }
  }
}
