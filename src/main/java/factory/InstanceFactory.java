package factory;

/** Makes new instances. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface InstanceFactory {
    Object create();
}
