package app.ui.result;

/** The listener type of NumberPanelView's number keys; nothing registers or calls one. */
public interface RemoteAddressBuilder {
}
