package pipeline;

/** The options of a stage. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class StageOptions {
}
