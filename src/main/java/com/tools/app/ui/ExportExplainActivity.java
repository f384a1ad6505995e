/*
 * Screen that inflates activity_export_explain and fills the select_app text with the explain_app
 * string, formatted with the app name.
 */
package com.tools.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cysalio.translate.master.R;
import com.tools.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ExportExplainActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_export_explain);
        TextView ts = findViewById(R.id.select_app);
        // The name comes from com.mobile.auth.R, not this module's R. The text is left unset when
        // the layout has no select_app view.
        if(ts!=null) ts.setText(getString(R.string.explain_app,getString(com.mobile.auth.R.string.app_name)));
    }
}
