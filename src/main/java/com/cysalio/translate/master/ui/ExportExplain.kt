/*
 * Shows a full-screen explanation page and fills its select_app text with the explain_app string,
 * formatted with the app's own name.
 */
package com.cysalio.translate.master.ui

import android.os.Bundle
import android.widget.TextView
import com.tools.app.R
import com.tools.app.base.BaseActivity

class ExportExplain : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_explain)
        val appName = findViewById<TextView>(R.id.select_app)
        appName?.text = getString(R.string.explain_app, getString(R.string.app_name))
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
