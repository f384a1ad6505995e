/*
 * Login progress callbacks; the user passed on success may be null.
 */
package n9

import u5.UserInfo

interface PayLoginListener {
    fun onStart()
    fun onLoginFailed(code: Int, messageInfo: String, message: String)
    fun onLoginSucceeded(result: UserInfo?)
}
