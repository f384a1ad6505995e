/*
 * Gives a RecyclerView one FunIndexView card and sends its item taps to features of the owning
 * MainFragment7. Each tap logs an event through XHReportSdk. It then starts an activity, launches
 * one of the fragment's activity-result launchers, or shows a dialog. The adapter holds no data of
 * its own; the fragment supplies the host activity, the launchers and the field that holds the
 * dialog.
 */
package com.tools.app.v7ui.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.a.activity.Chat
import com.cysalio.translate.master.ui.Realtime
import com.tools.app.common.UiUtils
import com.tools.app.v7ui.dialog.AppDialog
import com.tools.app.v7ui.view.FunIndexView
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.dpToPx

class IndexAdapter(private val fragment: MainFragment7) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val indexView = FunIndexView(fragment.hostActivity)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dpToPx(16)
            rightMargin = dpToPx(16)
            bottomMargin = dpToPx(16)
        }
        indexView.layoutParams = layoutParams
        indexView.setIndexListener(object : FunIndexView.Listener {
            override fun onItemClick(position: Int) {
                // Positions 0 to 3 map to chat, realtime, photo and document, and any other
                // position does nothing.
                when (position) {
                    0 -> {
                        XHReportSdk.getInstance().onEvent("home_more_chat")
                        fragment.hostActivity.startActivity(Intent(fragment.hostActivity, Chat::class.java))
                    }
                    1 -> {
                        XHReportSdk.getInstance().onEvent("home_more_realtime")
                        fragment.hostActivity.startActivity(Intent(fragment.hostActivity, Realtime::class.java))
                    }
                    2 -> {
                        XHReportSdk.getInstance().onEvent("home_more_photo")
                        fragment.cameraLauncher.launch(true)
                    }
                    3 -> {
                        XHReportSdk.getInstance().onEvent("home_more_doc")
                        // The dialog's lambda launches the image picker with a null input. Storing
                        // the dialog in fragment.moreDialog lets the fragment reach it later.
                        val dialog = AppDialog(fragment.requireContext()) {
                            fragment.pickImageLauncher.launch(null)
                        }
                        fragment.moreDialog = dialog
                        fragment.moreDialog?.show()
                    }
                }
            }
        })
        return object : RecyclerView.ViewHolder(indexView) {}
    }

    /**
     * There is always exactly one item, and the view carries no per-position data, so binding is
     * empty.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
