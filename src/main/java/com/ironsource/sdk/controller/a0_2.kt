package com.ironsource.sdk.controller

import functions.OneArgFunction

/**
 * Not an ironSource class: a merged one-argument callback of this app's shrunk build that kept
 * the name; kind picks what it does with target and the value.
 */
class a0_2(@JvmField val target: Any, @JvmField val kind: Int) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // 1: a summary task's background step is done; its follow-up (target) runs now.
            1 -> (target as () -> Any?).invoke()
            // 3: the STT task list changed (SttTaskManager's observer); the manager shows no
            // step of its own for it.
        }
        return Unit
    }
}
