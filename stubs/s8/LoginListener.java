// Stand-in for the phone-login SDK's callback class (SDK not served).
package s8;

public abstract class LoginListener {
    public void onSmsLoginClick(String type) {}
    public void onOneKeyLoginClick(String type) {}
    public void onLoginSuccess(String type) {}
    public void onLoginFail(String type, String code, String reason, String msg) {}
    public void onOneKeyLoginFail(String code, String msg) {}
    public void onSmsCodeFail(String code, String reason, String msg) {}
    public void onUserClose(String type) {}
}
