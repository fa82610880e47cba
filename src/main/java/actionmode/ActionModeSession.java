package actionmode;

/** A started support action mode, as ActionBarBase.startSupportActionMode returns it. */
public interface ActionModeSession extends BaseActionMode {
}
