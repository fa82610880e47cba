/*
 * Final subclass of PromptBase that adds no members of its own.
 */
package app.yubikey;

import app.prompt.PromptBase;

public final class PromptSupport extends PromptBase {
}
