package config

/** Options for setup.ContextSetup (app.ads.DispatchRunnable3 kind 1). Plain declaration (PROJECT.md convention 3). */
class SetupOptions
