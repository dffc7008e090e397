package unnamed

import siva.app.backuptopc.R

/** The app's colours for text, tints and screen backgrounds. */
class ThemeColors {
    companion object {
        fun primaryColor(): Int = 0xFF212121.toInt()

        fun secondaryColor(): Int = 0xFF616161.toInt()

        /** A resource for setBackgroundResource. */
        fun getBackground(): Int = R.color.background
    }
}
