package stages;

import pipeline.StageInput;
import pipeline.StageOptions;
import stage.Stage;

/** A stage made of its input and options. Plain declaration (PROJECT.md convention 3): only app.ads.MultiPurposeAdapter refers to it; only the members it uses. */
public class BasicStage implements Stage {
    public final StageInput input;
    public final StageOptions options;

    public BasicStage(StageInput input, StageOptions options) {
        this.input = input;
        this.options = options;
    }
}
