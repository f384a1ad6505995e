/*
 * Home page style 4. The binding is created lazily, the buttons open their feature screens, and
 * two collectors tied to the view lifecycle keep the recent list and the VIP entry current.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysalio.translate.master.ui.OcrCamera
import com.cysalio.translate.master.ui.Record
import com.cysalio.translate.master.ui.Translate
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentMain4Binding
import com.tools.app.db.AppDatabase
import com.tools.app.ui.adapter.HomeTextAdapter4
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Home style 4: text, voice, camera, document and history entries above the recent translations. */
class MainFragment4 : BaseFragment() {
    /**
     * Built on first access through MainFragment4Inflate and then cast; onCreateView is the first
     * caller.
     */
    private val binding by lazy { MainFragment4Inflate(this).invoke() as FragmentMain4Binding }
    /**
     * Tapping a recent item opens the translate screen with that translation.
     */
    private val adapter = HomeTextAdapter4 { Translate.launchWithTranslation(hostActivity, it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = adapter
        // Mode 0 opens text input and mode 1 opens voice, the same codes MainFragment8 uses.
        binding.input.setOnClickListener { Translate.launch(hostActivity, 0) }
        binding.voice.setOnClickListener { Translate.launch(hostActivity, 1) }
        binding.camera.setOnClickListener { OcrCamera.start(hostActivity, "CAMERA") }
        binding.doc.setOnClickListener { DocActivity.start(hostActivity) }
        binding.record.setOnClickListener { Record.start(hostActivity) }
        binding.vip.setOnClickListener { Vip.start(hostActivity, "title") }
        // The ten most recent translations replace the list on every database change; the view
        // lifecycle scope stops collecting when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { AppDatabase.getInstance().translateDao().getRecent(10).collectLatest { adapter.submitList(it) } }
        // The emitted value is not used: each emission re-reads isVip and hides the entry for VIP
        // users.
        viewLifecycleOwner.lifecycleScope.launch { PaySdk.vipFlow.collectLatest { binding.vip.visibility = if (PaySdk.isVip()) View.GONE else View.VISIBLE } }
    }
}
