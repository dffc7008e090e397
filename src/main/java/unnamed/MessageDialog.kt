/*
 * Shows a dialog with a title, a message and optional left and right buttons. The constructor sets
 * cancelability and calls show, which commits the fragment transaction without waiting. The
 * chained setters therefore still run before onCreateDialog reads the fields and builds an
 * AlertDialog from them.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A message with up to two buttons. It shows itself; the setters called right after construction
 * fill it before it is drawn.
 */
class MessageDialog(
    private val owner: Context,
    fragmentManager: FragmentManager,
    cancelable: Boolean = true
) : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var leftAction: (() -> Unit)? = null
    private var rightAction: (() -> Unit)? = null

    init {
        isCancelable = cancelable
        show(fragmentManager, "MessageDialog")
    }

    fun setMessage(title: String, message: String): MessageDialog {
        this.title = title
        this.message = message
        return this
    }

    fun setLeftButton(text: String, action: (() -> Unit)? = null): MessageDialog {
        leftText = text
        leftAction = action
        return this
    }

    fun setRightButton(text: String, action: (() -> Unit)? = null): MessageDialog {
        rightText = text
        rightAction = action
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(owner).setTitle(title).setMessage(message)
        // A button appears only when its text was set. Left is the negative button and right the
        // positive, and a button with no action just closes the dialog.
        leftText?.let { builder.setNegativeButton(it) { _, _ -> leftAction?.invoke() } }
        rightText?.let { builder.setPositiveButton(it) { _, _ -> rightAction?.invoke() } }
        return builder.create()
    }
}
