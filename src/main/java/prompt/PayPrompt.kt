/*
 * Shows a short toast on the given activity, with its text taken from the SDK's string resources.
 */
package prompt

import android.app.Activity
import android.widget.Toast
import com.tools.pay.R

/** Tells the user the pay service can't be reached yet. */
object PayPrompt {
    fun show(activity: Activity) = Toast.makeText(activity, R.string.pay_sdk_not_ready, Toast.LENGTH_SHORT).show()
}
