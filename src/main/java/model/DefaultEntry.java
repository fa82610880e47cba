package model;

/** An empty entry. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class DefaultEntry {
}
