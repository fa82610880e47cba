package app.adapters

import android.os.Bundle

/** One reply input of a notification action, read back from its bundle (MediaUtils.bundlesToChoices), which nothing calls. */
class HealthCheckOrBuilder(
    @JvmField val resultKey: String?,
    @JvmField val label: CharSequence?,
    @JvmField val choices: Array<CharSequence>?,
    @JvmField val allowFreeFormInput: Boolean,
    @JvmField val editChoicesBeforeSending: Int,
    @JvmField val extras: Bundle?,
    @JvmField val allowedDataTypes: Set<String>
)
