package androidx.appcompat.view.menu;

/** Plain declaration: a menu callback type of the shrunk build; CallbackHub implements it. */
public interface a0_2 {
}
