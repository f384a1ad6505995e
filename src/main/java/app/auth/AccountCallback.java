/*
 * Callback contract that receives either a HonorAccount result or an ErrorStatus failure.
 */
package app.auth;

import com.hihonor.honorid.core.data.HonorAccount;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;

public interface AccountCallback {
    void onSuccess(HonorAccount data);
    void onError(ErrorStatus error);
}
