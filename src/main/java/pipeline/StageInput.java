package pipeline;

/** The input of a stage. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class StageInput {
}
