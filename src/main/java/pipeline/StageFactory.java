package pipeline;

import stage.Stage;

/** Makes stages. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public interface StageFactory {
    Stage createStage(StageInput input, StageOptions options);
}
