/*
 * Shows a login dialog that starts a WeChat login through UserManager only after the user ticks
 * the agreement checkbox. The init block inflates the layout, rounds its corners, wires the four
 * buttons and sizes the window to full screen width, centered. Cancel only dismisses, and the two
 * links open the privacy policy and the user agreement.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.cysalio.translate.master.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.showToast
import com.tools.app.request.UserManager
import com.tools.app.databinding.DialogAuthBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.getScreenWidth

class AuthDialog(context: Context) : BaseDialog(context) {

    private val binding : DialogAuthBinding = DialogAuthBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        UiUtils.setCornerRadius(binding.root, 10f)

        //取消
        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }

        //登录
        binding.confirm.setOnClickListener {
            onConfirmClick(it)
        }

        //打开隐私协议
        binding.privacyPolicy.setOnClickListener {
            openPrivacyPolicy(context, it)
        }

        //打开用户协议
        binding.userAgreement.setOnClickListener {
            openUserAgreement(context, it)
        }

        window?.run {
            // ColorDrawable() is transparent, so the default window background does not show
            // around the rounded corners.
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = getScreenWidth(context)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun onConfirmClick(view : View){
        // An unticked checkbox stops here with a toast, and no login starts.
        if (!binding.agreeCheck.isChecked){
            showToast(R.string.pay_sdk_plz_agree_privacy)
            return
        }
        // The dialog stays open until this callback toasts success and dismisses it.
        UserManager.loginWithWeChat {
            showToast(R.string.login_success)
            dismiss()
        }
    }

    private fun onCancelClick(view : View){
        dismiss()
    }

    private fun openPrivacyPolicy(context: Context, view : View){
        com.tools.app.common.openPrivacyPolicy(context)
    }

    private fun openUserAgreement(context: Context, view : View){
        com.tools.app.common.openUserAgreement(context)
    }
}
