package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Network state and the percentages the folder list shows. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        val info = connectivity(context).activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean = connectivity(context).activeNetworkInfo?.isConnected == true

    /** percent per cent of the given whole, rounded down. */
    fun percentOf(percent: Int, of: Int): Int = percent * of / 100

    /** The share of part in total as a whole percentage; 0 when total is 0. */
    fun calculatePercentage(part: Int, total: Int): Int = if (total == 0) 0 else part * 100 / total

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
