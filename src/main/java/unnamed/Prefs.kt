/*
 * Reads and writes string and boolean settings in a private shared preferences file named after
 * the package. getString falls back to the default when the key is missing or the read gives null.
 * The put methods use apply, so the disk write happens in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's settings. */
class Prefs {
    companion object {
        fun getString(context: Context, key: String, default: String = ""): String =
            prefs(context).getString(key, default) ?: default

        fun putString(context: Context, key: String, value: String) {
            prefs(context).edit().putString(key, value).apply()
        }

        fun getBoolean(context: Context, key: String, default: Boolean): Boolean = prefs(context).getBoolean(key, default)

        fun putBoolean(context: Context, key: String, value: Boolean) {
            prefs(context).edit().putBoolean(key, value).apply()
        }

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
