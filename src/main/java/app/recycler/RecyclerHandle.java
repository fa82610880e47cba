package app.recycler;

/** A handle an object is recycled through. Plain declaration (PROJECT.md convention 3): only app.ads.MultiTypeHandler refers to it; only the members it uses. */
public class RecyclerHandle {
}
