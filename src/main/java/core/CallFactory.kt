package core

import client.Call

/** Starts remote calls. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface CallFactory {
    fun newCall(descriptor: Descriptor, options: Options): Call
}
