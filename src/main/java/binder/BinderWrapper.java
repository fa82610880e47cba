package binder;

import android.os.Messenger;

/** Client callbacks reached through a Messenger (plain declaration of the members used). */
public abstract class BinderWrapper {
    public Messenger messenger;
}
