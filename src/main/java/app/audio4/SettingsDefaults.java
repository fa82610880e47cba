/*
 * Provides a shared RatingPrompt default that is disabled and has empty text.
 */
package app.audio4;

public abstract class SettingsDefaults {
    public static final RatingPrompt defaults;

    static {
        RatingPrompt prompt = new RatingPrompt();
        prompt.enabled = false;
        prompt.text = "";
        defaults = prompt;
    }
}
