package com.google.firebase.crashlytics.internal.concurrency

/**
 * Not a Crashlytics class: a block of this app's shrunk build that kept the name. Only
 * JsonSerialDescriptorBuilder, which no built code makes, names it (a JSON element descriptor).
 */
class c_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
