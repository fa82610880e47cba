package app.adapter;

/** A listener that other kinds of SwitchListener events go to, which nothing registers. */
public interface ItemHolder {
}
