/*
 * Sends debug and error messages to the Android log under one fixed tag. Every message method ends
 * in text, which puts each argument on its own line, for example log("a", 1) gives "a\n1", or
 * names the caller when there are no arguments.
 */
package unnamed

import android.util.Log

/** The app's log: messages go to the Android log under one tag. */
object Logger {
    private const val TAG = "BackupToPC"

    @JvmField
    val instance = this

    /** Without messages, logs the calling method. */
    fun log(vararg messages: Any?) {
        Log.d(TAG, text(messages))
    }

    fun e(vararg messages: Any?) {
        Log.e(TAG, text(messages))
    }

    fun error(vararg messages: Any?) {
        Log.e(TAG, text(messages))
    }

    fun error(e: Throwable) {
        logException(e)
    }

    fun logException(e: Throwable) {
        Log.e(TAG, e.toString(), e)
    }

    fun logEntry() {
        log()
    }

    fun logInstance(any: Any?) {
        log(any)
    }

    private fun text(messages: Array<out Any?>): String {
        if (messages.isNotEmpty()) {
            return messages.joinToString("\n")
        }
        // Logger's own frames are skipped, so logEntry reports the method that called it. With no
        // such frame the message is empty.
        val caller = Throwable().stackTrace.firstOrNull { it.className != Logger::class.java.name }
        return caller?.let { "${it.className}.${it.methodName}" } ?: ""
    }
}
