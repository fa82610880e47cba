package profile

/** Receives the profile installer's diagnostics. Plain declaration (PROJECT.md convention 3): only the members its implementers override. */
interface InstallDiagnostics {
    fun onProfileCompressed()

    fun onResultReceived(code: Int, details: Any?)
}
