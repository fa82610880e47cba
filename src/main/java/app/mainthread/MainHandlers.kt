/*
 * Creates a main-looper Handler whose messages are asynchronous and wraps it in the file-level
 * holder when the file's statics initialize. On API 28 and above the public factory is used. Below
 * that, the hidden (looper, callback, async) constructor is found by reflection, with an ordinary
 * synchronous Handler as the fallback.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * 1. 主线程 Choreographer 单例
 */
@Volatile
private var choreographer: Choreographer? = null

/**
 * 2. 主线程异步 Handler 持有者
 * 创建失败时为 null
 */
private val holder = runCatching {
    // Any exception here leaves holder null instead of failing initialization, including
    // reflection errors other than NoSuchMethodException.
    DelayedCallbackHolder(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

fun createMainHandler(mainLooper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        // API 28+ 使用公共 Handler.createAsync
        Handler.createAsync(mainLooper)
    } else {
        try {
            // 反射调用隐藏构造 Handler(looper, callback, async)
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType!!
            )
            ctor.newInstance(mainLooper, null, true)
        } catch (_: NoSuchMethodException) {
            // 兜底，普通 Handler 非异步
            Handler(mainLooper)
        }
    }
}
