/*
 * Offers d, e, i, v and w entry points that accept any values and return without logging.
 */
package com.eltazo.herren_dell1.eltazo.util

object Logger {
    private const val TAG = "gongSecretary"

    /**
     * Builds "File_method> " followed by the messages joined without separators. File and method
     * come from frame 4 of the current thread's stack trace, with .java and .kt stripped. For
     * MainActivity.kt, onCreate and ("a", 1) it gives "MainActivity_onCreate> a1".
     */
    private fun buildLogMsg(vararg message: Any?): String {
        val ste: StackTraceElement = Thread.currentThread().stackTrace[4]
        val sb = StringBuilder()

        if (ste.fileName != null)
            sb.append(ste.fileName.replace(".java", "").replace(".kt", ""))

        sb.append("_")
        sb.append(ste.methodName)
        sb.append("> ")

        for (m in message) sb.append(m)
        return sb.toString()
    }

    // Logging is disabled: the methods below do nothing.
    @JvmStatic
    fun d(vararg message: Any?) {
    }

    @JvmStatic
    fun e(vararg message: Any?) {
    }

    @JvmStatic
    fun i(vararg message: Any?) {
    }

    @JvmStatic
    fun v(vararg message: Any?) {
    }

    @JvmStatic
    fun w(vararg message: Any?) {
    }
}
