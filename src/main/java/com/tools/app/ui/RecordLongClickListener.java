/*
 * Long-click handler for a RecordActivity list item. It stores the activity, item binding and view
 * holder, and on a long click passes them, a null and the clicked view to the static method b on
 * RecordActivity$TextAdapter$onCreateViewHolder$1.
 */
package com.tools.app.ui;

import android.view.View;

import app.ui.binding.ItemTextBinding;

import com.tools.app.base.BaseViewHolderWithBindingData;

public final class RecordLongClickListener implements View.OnLongClickListener {
    public final RecordActivity activity;
    public final ItemTextBinding binding;
    public final BaseViewHolderWithBindingData viewHolder;

    /**
     * The TranslateAdapter argument is accepted but not stored.
     */
    public RecordLongClickListener(RecordActivity activity, ItemTextBinding itemTextBinding,
            BaseViewHolderWithBindingData baseViewHolderWithBindingData, RecordActivity.TranslateAdapter translateAdapter) {
        this.activity = activity;
        this.binding = itemTextBinding;
        this.viewHolder = baseViewHolderWithBindingData;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The boolean from b is returned as-is; true tells Android the long click was consumed, so
        // no further click handling follows.
        return RecordActivity$TextAdapter$onCreateViewHolder$1.b(this.activity, this.binding, this.viewHolder, null, view);
    }
}
