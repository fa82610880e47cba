/*
 * Applies one of four actions chosen by value1, using key1 and the argument. The actions are:
 * finish a pending models callback when the argument is null; build a tools list row; copy
 * annotations onto a descriptor builder; or store an item in an object reference.
 */
package app.task4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.media3.ui.f0_2

import builders.QueryParameterBuilder
import speech.ConfigBuilder
import core.UnitValue
import descriptors.DescriptorBuilder
import functions.OneArgFunction
import model.ItemModel
import app.net.CallbackConstants
import tools.ToolItem
import app.files.ToolsFragment

import kotlin.jvm.internal.Ref

/**
 * Applies the action selected by [value1] to [key1] and the given value.
 */
public class ValueConsumer(
        public val key1: Any?,
        public val value1: Int
) : OneArgFunction {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(value: Any?): Any? = when (value1) {
0 -> {key1 as OnlineModelLoader
    // A non-null string leaves the callback untouched. A null one sets bit 0 on the target's
    // flags, runs the executor task only if the flags then equal 17, and clears modelsCallback so
    // it fires once.
    if (value as String? == null) {
        val callback = key1.modelsCallback
        if (callback != null) {
            val target = callback.target as ConfigBuilder
            target.loadFlags = target.loadFlags or 1
            if (target.loadFlags == 17) {
                CallbackConstants.executor.execute(com.google.firebase.sessions.e_2(target, 1))
            }
            key1.modelsCallback = null
        }
    }
    null}
1 -> {key1 as ToolsFragment
    value as ViewGroup
    // The row is inflated without being attached to the parent, because the caller receives the
    // view as the result.
    val view = LayoutInflater.from(value.context).inflate(2131558662, value, false)
    view.findViewById<View>(2131362262).setOnClickListener(f0_2(key1, 10))
    val item = ToolItem(5, 2131231295, 2131952755, 4)
    item.isPro = true
    item.featureKey = "voiceDIY"
    val itemView = view.findViewById<View>(2131362264)
    // The item is stored as the view's tag, so the fragment's shared itemClickListener can read
    // which tool was tapped.
    itemView.tag = item
    itemView.setOnClickListener(key1.itemClickListener)
    view}
2 -> {key1 as QueryParameterBuilder
    value as DescriptorBuilder
    value.annotations = key1.annotations
    UnitValue.INSTANCE}
        else -> { key1 as Ref.ObjectRef<Any?>
            value as ItemModel
            // The argument is stored in the reference, so the caller can read it after the call
            // returns.
            key1.element = value
    UnitValue.INSTANCE}
    }
}
