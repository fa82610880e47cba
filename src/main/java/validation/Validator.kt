package validation

/** Checks a value. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface Validator {
    fun validate(value: Any?)
}
