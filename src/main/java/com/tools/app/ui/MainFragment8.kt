/*
 * Home page style 8. A lazily inflated binding and a button-to-category map route every feature
 * entry through openCategory. Helper objects given this fragment handle the image picker result,
 * logout, unregister, the recent list and the account header.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysalio.translate.master.ui.Chat
import com.cysalio.translate.master.ui.OcrCamera
import com.cysalio.translate.master.ui.Realtime
import com.cysalio.translate.master.ui.Record
import com.cysalio.translate.master.ui.Translate
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentMain8Binding
import com.tools.app.db.AppDatabase
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Home style 8: feature entries, recent translations and an account header (VIP state, logout, unregister). */
class MainFragment8 : BaseFragment() {
    /**
     * Inflated on first access, in onCreateView, and kept for the fragment's whole life.
     */
    internal val binding by lazy { FragmentMain8Binding.inflate(layoutInflater) }
    internal val adapter = HomeTextAdapter2 { Translate.launchWithTranslation(hostActivity, it) }
    /**
     * Registered while the fragment is being constructed, as result launchers must be before it
     * starts. Each result runs an ImageUriResolver in the fragment's lifecycle scope.
     */
    internal val mImagesLauncher = registerForActivityResult(ImagesContract()) {
        lifecycleScope.launch(block = ImageUriResolver(it, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = adapter
        // The observer is handed the binding so it can act on the list whenever the adapter's data
        // changes.
        adapter.registerAdapterDataObserver(ScrollToTopObserver(binding))
        // Every button sends its category text to openCategory, so routing lives in one place.
        mapOf(binding.text to "TEXT", binding.voice to "VOICE", binding.camera to "CAMERA", binding.picture to "PICTURE",
            binding.doc to "DOC", binding.chat to "CHAT", binding.realtime to "REALTIME", binding.record to "RECORD")
            .forEach { (v, category) -> v.setOnClickListener { openCategory(category) } }
        binding.vipCard.setOnClickListener { Vip.start(hostActivity, "home") }
        // Logout and unregister run in the fragment's scope rather than the view's, so destroying
        // only the view does not cancel them.
        binding.logout.setOnClickListener { lifecycleScope.launch(block = LogoutTask(this)) }
        binding.unregister.setOnClickListener { lifecycleScope.launch(block = UnregisterTask(this)) }
        // Both collectors stop with the view lifecycle, and their collecting blocks are helper
        // objects given this fragment.
        viewLifecycleOwner.lifecycleScope.launch { AppDatabase.getInstance().translateDao().getRecent(10).collectLatest(InitDataSubmitList(this@MainFragment8)) }
        viewLifecycleOwner.lifecycleScope.launch { PaySdk.vipFlow.collectLatest(InitDataUserInfoUpdater(this@MainFragment8)) }
    }

    fun openCategory(category: String) {
        // Any category without a branch, PICTURE among them, goes to the picture selector together
        // with the category.
        when (category) {
            "TEXT" -> Translate.launch(hostActivity, 0)
            "VOICE" -> Translate.launch(hostActivity, 1)
            "CAMERA" -> OcrCamera.start(hostActivity, category)
            "DOC" -> DocActivity.start(hostActivity)
            "CHAT" -> startActivity(Intent(hostActivity, Chat::class.java))
            "REALTIME" -> startActivity(Intent(hostActivity, Realtime::class.java))
            "RECORD" -> Record.start(hostActivity)
            else -> InitViewPictureSelector(this).invoke(category)
        }
    }
}
