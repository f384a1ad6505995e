/*
 * PanelDialog subclass whose protected constructor passes null to the superclass constructor.
 */
package com.tools.app.ui.dialog;

import app.ui.binding.BaseSession;

public final class TranslateDialog extends PanelDialog {


    protected TranslateDialog() {
        super(null);
    }

    public static final BaseSession createContent(TranslateDialog translateDialog) {
        throw null;
    }

}
