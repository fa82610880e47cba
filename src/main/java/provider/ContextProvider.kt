package provider

import android.content.Context

/** Holds a context. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
class ContextProvider(@JvmField val context: Context)
