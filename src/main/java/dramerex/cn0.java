package dramerex;

/**
 * Ad flag values by key: a gives the value stored for key, read as kind (hm_2.j, hm_2.o), or
 * defaultValue. Only the app/ads loaders, which nothing constructs, and
 * androidx.work.z_2.configureExecutor, which nothing calls, name it.
 */
public interface cn0 {
    Object a(String key, Object defaultValue, Object kind);
}
