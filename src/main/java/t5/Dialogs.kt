/*
 * Small UI helpers of the pay SDK: a spinner dialog, a chainable alert builder and a toast shown
 * on the application context.
 */
package t5

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.widget.ProgressBar
import android.widget.Toast
import com.tools.pay.PaySdk

class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        // Back presses and outside taps can't close it, so code must dismiss it.
        setCancelable(false)
    }
}

class MessageDialog(activity: Activity) {
    private val builder = AlertDialog.Builder(activity)

    /**
     * apply returns this MessageDialog, so the calls chain before show.
     */
    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) = apply { builder.setPositiveButton(text, listener) }

    fun show(): AlertDialog = builder.show()
}

object ToastUtil {
    fun show(message: String) = Toast.makeText(PaySdk.application, message, Toast.LENGTH_SHORT).show()
}
