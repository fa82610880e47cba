package calls

import client.Call
import core.Descriptor
import core.Options

/** A call made of its descriptor and options. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
class SimpleCall(@JvmField val descriptor: Descriptor, @JvmField val options: Options) : Call
