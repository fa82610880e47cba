package androidx.lifecycle;

/**
 * Object of the shrunk build that ModelDownloader holds; nothing built reads anything from it
 * (its only use is a null check).
 */
public final class h1_2 {
}
