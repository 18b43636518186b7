/*
 * Creates Android Handlers for a given Looper, asynchronous when asked, using the platform factory
 * on newer versions and a constructor lookup on older ones; the object also builds a main-looper
 * coroutine dispatcher from such a handler when it initializes.
 */
package app.async.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlerFactory {
    // Built on an async handler for the main looper; null if creating it failed.
    private val CREATE_ASYNC: HandlerDispatcher? = try {
        val looper = Looper.getMainLooper()
        createHandler(looper, true).asCoroutineDispatcher()
    } catch (t: Throwable) {
        null
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is a static method, so it is invoked with a null receiver and the
                // result is cast to Handler.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    // Below version 28, the async flag is passed as the third constructor
                    // argument.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                        .newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
