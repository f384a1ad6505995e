/*
 * Runs the home screen, which stores every user action as a pair of Translate7 rows: a request
 * row, and a reply row whose lastUsed holds the request id. It starts the translator and rewrites
 * the reply row when results arrive. The feed is driven only by the database: the observeAll flow
 * collected in onViewCreated refreshes the chat adapter, so translation callbacks never touch the
 * adapter directly. Input arrives through InputViewListener and the two launchers, and item
 * actions arrive through MainChatAdapter.Listener. The language pair is read from the language bar
 * each time, so onViewCreated must set up the bar before any of these run.
 */
package com.tools.app.v7ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.InputViewListener
import com.cysalio.translate.master.a.activity.AboutV7
import com.cysalio.translate.master.a.activity.Chat
import com.cysalio.translate.master.a.view.InputView
import com.cysalio.translate.master.ui.PhraseGroup
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.base.BaseFragment
import com.cysalio.translate.master.a.activity.BigPicture
import com.cysalio.translate.master.a.activity.DocTranslateResult
import com.tools.app.common.Data
import com.tools.app.common.copyToClipboard
import com.tools.app.db.DocTranslation
import com.tools.app.common.gson
import com.tools.app.databinding.FragmentMain7Binding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate7
import com.tools.app.request.ApiTranslator
import com.tools.app.request.TranslationResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.ImagesContract
import com.tools.app.v7ui.adapter.MainChatAdapter
import com.tools.app.v7ui.dialog.AppDialog
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import model.AudioRecord
import bean.ChatBean
import bean.DocBean
import com.tools.app.audio.AudioHelper
import com.tools.app.common.DocumentFileUtils
import com.tools.app.request.DocFileResult
import com.tools.app.request.TextResultListener
import model.TextBean

/**
 * Home style 7: a chat-like feed of the user's translations (text, photos, documents, voice)
 * under a welcome card and the function index, with the input bar and the account side menu.
 */
class MainFragment7 : BaseFragment(), InputViewListener, MainChatAdapter.Listener {
    /**
     * Renames the JVM getter so it does not clash with the explicit getBinding function below.
     */
    @get:JvmName("viewBinding")
    private val binding by lazy { Main7BindingInflater(this).invoke() as FragmentMain7Binding }
    /**
     * Holds the feed rows; it sits last in the ConcatAdapter, after the welcome and index
     * adapters.
     */
    private val chatAdapter = MainChatAdapter(this)
    private lateinit var inputView: InputView
    var moreDialog: AppDialog? = null
    /**
     * Read live from the bar, so a request uses whatever pair is shown at that moment. Methods
     * copy the pair into locals so that one request keeps one pair throughout.
     */
    private val fromLang get() = binding.langBar.fromLang
    private val toLang get() = binding.langBar.toLang

    /** Photo translation: picks images (several when true) and adds them to the feed. */
    val cameraLauncher = registerForActivityResult(ImagesContract()) { imagesLauncherBlock(it) }

    /** Document picker (named for its first use); a picked file is translated in the feed. */
    val pickImageLauncher = registerForActivityResult(PickDocContract()) { uri: Uri? -> uri?.let { translateDoc(it) } }

    fun getBinding() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the stored pair into the bar; until then its language fields are empty.
        binding.langBar.type = 0
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = ConcatAdapter(WelcomeAdapter(this), IndexAdapter(this), chatAdapter)
        inputView = InputView(hostActivity, listener = this)
        binding.inputContainer.addView(inputView)
        binding.ivVip.setOnClickListener { Vip.start(hostActivity, "home") }
        // Logout only calls the pay SDK; the account view changes only through the vipFlow
        // collector below.
        binding.menu.menuLogout.setOnClickListener { lifecycleScope.launch { PaySdk.logout() } }
        lifecycleScope.launch {
            // Runs on every table change, so each saved or updated row refreshes the list and
            // scrolls it toward the bottom. collectLatest drops an unfinished update when a newer
            // snapshot arrives.
            AppDatabase.getInstance().dao().observeAll().collectLatest {
                chatAdapter.setData(it)
                binding.recyclerView.scrollToPosition(chatAdapter.itemCount + 1)
            }
        }
        // filterNotNull skips emissions until a user is known.
        lifecycleScope.launch { PaySdk.vipFlow.filterNotNull().collectLatest { updateUserInfo(it) } }
    }

    /**
     * Writes one feed row: [source] is the row's bean JSON, [man] the side (0 user, 1 reply), [label]
     * the row kind. The row is [id] if given, else [parentId], else a new row; its id is returned.
     */
    fun saveTranslation(source: String, fromLang: String, toLang: String, parentId: Long?, man: Int, id: Long = 0, label: Int): Long {
        val dao = AppDatabase.getInstance().dao()
        // Callers pass a fresh nanoTime as id for new rows, or the reply id to update one, so the
        // parentId and nanoTime branches only run when id is 0.
        val key = if (id > 0) id else parentId ?: System.nanoTime()
        // An existing row is loaded and overwritten field by field, so fields not set here keep
        // their stored values; for example, lastUsed is left alone when id is 0.
        val record = (dao.getById(key) ?: Translate7(recordId = key)).apply {
            status = label
            type = man
            sourceLang = fromLang
            targetLang = toLang
            // The bean JSON is kept in the pronunciation column; readers parse it according to
            // status, which holds the label.
            pronunciation = source
            // Links the row to its request row. For example, a reply saved with id 9 and parentId
            // 5 gets lastUsed 5, while a request saved with parentId null gets lastUsed null.
            if (id > 0) lastUsed = parentId
        }
        // Storing the row fires the observeAll flow, which is what makes the row appear in the
        // feed.
        dao.insert(record)
        return key
    }

    /** Adds the picked or captured images to the feed and translates them. */
    suspend fun saveImages(paths: List<String>) {
        // An empty pick writes no rows.
        if (paths.isEmpty()) return
        val from = fromLang
        val to = toLang
        val beans = ArrayList(paths.map { ChatBean().apply { path = it } })
        // Label 1 marks a single image and label 2 a group; onItemResend reads the same labels
        // back.
        val kind = if (beans.size == 1) 1 else 2
        // A single image's sent row holds its path, its reply one bean; several images are a list in both.
        val json = gson().toJson(if (kind == 1) beans[0] else beans)
        val sent = saveTranslation(if (kind == 1) paths[0] else json, from, to, null, 0, System.nanoTime(), kind)
        // The reply row is linked to the request row through the sent id.
        val reply = saveTranslation(json, from, to, sent, 1, System.nanoTime(), kind)
        // The request and reply ids are boxed so the translate callbacks receive mutable holders.
        val parent = Ref.ObjectRef<Long>().apply { element = sent }
        val time = Ref.LongRef().apply { element = reply }
        // A single image goes straight to the translator; several go through translateBeans.
        if (beans.size == 1) {
            defaultTranslator.translate(beans[0].path, from, to, TranslateCallback(beans[0], this, from, to, parent, time))
        } else {
            translateBeans(beans, from, to, parent, time)
        }
    }

    /**
     * Suspends until ImageResultCallback resumes the continuation. It reads the pair live from the
     * bar, and no cancellation handler is registered here.
     */
    suspend fun translateImage(path: String): TranslationResult? = suspendCancellableCoroutine {
        defaultTranslator.translate(path, fromLang, toLang, ImageResultCallback(it))
    }

    /** Downloads an offline language package, then runs [onReady]; input stays disabled meanwhile. */
    fun downloadLanguage(lang: String, onReady: () -> Unit) {
        // Input is disabled first so nothing is sent before the package is ready.
        inputView.updateDownloadState(true)
        defaultTranslator.startSession(lang, ApiTranslator.createLanguageListener(lang) {
            // When the language listener fires, offline mode is switched on for later sends, input
            // is enabled again and onReady runs the pending work.
            Data.setOfflineEnabled(true)
            inputView.updateDownloadState(false)
            onReady()
        })
    }

    fun startTextTranslate(text: String, from: String, to: String) {
        // The request and reply rows both start with this bean holding only the source text;
        // TextTranslateListener gets the bean and the reply id to fill in the result.
        val bean = TextBean().apply { source = text }
        // Label 0 marks text rows.
        val sent = saveTranslation(gson().toJson(bean), from, to, null, 0, System.nanoTime(), 0)
        val reply = saveTranslation(gson().toJson(bean), from, to, sent, 1, System.nanoTime(), 0)
        defaultTranslator.translateText(text, from, to, TextTranslateListener(bean, this, from, to, reply))
    }

    /** Adds the picked document to the feed and translates it; the reply row's DocBean gets the result. */
    fun translateDoc(uri: Uri) {
        val from = fromLang
        val to = toLang
        val bean = DocBean().apply {
            // Falls back to "document" when the provider gives no name.
            name = DocumentFileUtils.getFileName(hostActivity, uri) ?: "document"
            type = AudioHelper.getFormat(name)
            // Reads the whole stream into memory just to count its bytes; the size is 0 when the
            // stream cannot be opened.
            size = hostActivity.contentResolver.openInputStream(uri)?.use { it.readBytes().size.toLong() } ?: 0
        }
        // Label 3 marks document rows.
        val sent = saveTranslation(gson().toJson(bean), from, to, null, 0, System.nanoTime(), 3)
        val reply = saveTranslation(gson().toJson(bean), from, to, sent, 1, System.nanoTime(), 3)
        defaultTranslator.startTranslation(uri, bean.name, from, to, object : TextResultListener() {
            override fun onResult(content: DocFileResult) {
                // Stores the result's link and title; status 1 marks that a result exists. Passing
                // the reply id rewrites the reply row in place.
                bean.translation = DocBean.Translation().apply { url = content.dstUrl; name = content.title }
                bean.status = 1
                saveTranslation(gson().toJson(bean), from, to, sent, 1, reply, 3)
            }

            override fun onComplete() {
                // The bean is shared with onResult, so the translation set there stays in the JSON
                // saved here with status 2.
                bean.status = 2
                saveTranslation(gson().toJson(bean), from, to, sent, 1, reply, 3)
            }
        })
    }

    override fun onSendText(text: String) {
        // In offline mode the text goes through prepareTextTranslate; otherwise it is saved and
        // sent at once.
        lifecycleScope.launch { if (Data.isOfflineEnabled()) prepareTextTranslate(toLang, fromLang, text) else startTextTranslate(text, fromLang, toLang) }
    }

    override fun onVoiceRecorded(sec: Int, path: String) {
        // The request row (label 6) and the reply row (label 7) both hold this AudioRecord JSON;
        // AudioTranslateCallback gets both ids to update them.
        val record = AudioRecord(path, sec.toLong())
        val json = gson().toJson(record)
        val sent = saveTranslation(json, fromLang, toLang, null, 0, System.nanoTime(), 6)
        val reply = saveTranslation(json, fromLang, toLang, sent, 1, System.nanoTime(), 7)
        defaultTranslator.transcribe(path, fromLang, toLang, AudioTranslateCallback(record, sent, reply))
    }

    override fun onTakePicture() = cameraLauncher.launch(true)
    override fun onFirstMenu() = startActivity(Intent(hostActivity, Chat::class.java))
    override fun onSecondMenu() = startActivity(Intent(hostActivity, AboutV7::class.java))
    override fun onThirdMenu() = startActivity(Intent(hostActivity, PhraseGroup::class.java))
    override fun onFourthMenu() = pickImageLauncher.launch(null)
    override fun onFifthMenu() = startActivity(Intent(hostActivity, PhraseGroup::class.java))
    override fun onShortcutsHistory() = binding.recyclerView.scrollToPosition(0)
    /**
     * Flips the stored offline flag, which onSendText reads at each send.
     */
    override fun onOfflineToggle() = Data.setOfflineEnabled(!Data.isOfflineEnabled())
    override fun onInputFocus() {}
    override fun onExpandChanged(expanded: Boolean) {}

    /**
     * Parses a row's stored JSON as a text card; this only fits label 0 rows.
     */
    private fun cardOf(data: Translate7) = gson().fromJson(data.pronunciation, bean.TextBean::class.java)

    /** Runs a reply row's translation again: text cards and photos. */
    override fun onItemResend(data: Translate7) {
        // Only labels 0, 1 and 2 are handled; other rows are ignored.
        when (data.status) {
            // Sends the card's translation text again as a new request, in the row's own language
            // pair rather than the one now shown in the bar.
            0 -> startTextTranslate(cardOf(data).translation ?: "", data.sourceLang, data.targetLang)
            1 -> lifecycleScope.launch { saveImages(listOf(gson().fromJson(data.pronunciation, ChatBean::class.java).path)) }
            2 -> lifecycleScope.launch { saveImages(parseBeanList(data.pronunciation).map { it.path }) }
        }
    }

    /** Deletes the row with the request row it answers, as the history does. */
    override fun onItemDelete(data: Translate7) = AppDatabase.getInstance().translateDao().delete(listOfNotNull(data.recordId, data.lastUsed))
    override fun onItemRecall(data: Translate7) = onItemDelete(data)
    /**
     * Text cards go back into the input box for editing; other kinds are resent.
     */
    override fun onItemEdit(data: Translate7) = if (data.status == 0) inputView.setContent(cardOf(data).translation ?: "") else onItemResend(data)
    /**
     * The whole image list is passed as JSON, together with the tapped index.
     */
    override fun onImageClick(data: ArrayList<ChatBean>, position: Int) = BigPicture.start(hostActivity, gson().toJson(data), position)
    override fun onItemRetry(data: Translate7) = onItemResend(data)
    /**
     * Shares the card's text through the system chooser.
     */
    override fun onItemForward(data: Translate7) = startActivity(Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, cardOf(data).text), null))
    /**
     * Copies the translated file link, or the file name while no result exists.
     */
    override fun onDocCopy(data: DocBean) = copyToClipboard(data.translation?.url ?: data.name)
    /**
     * Maps the DocBean to a DocTranslation; a missing type or link becomes an empty string.
     */
    override fun onDocClick(data: DocBean) = DocTranslateResult.start(hostActivity, DocTranslation().apply {
        title = data.name; format = data.type ?: ""; size = data.size; dstUrl = data.translation?.url ?: "" })
    override fun onTextTranslate(data: String) = onSendText(data)
    override fun onTextCopy(data: String) = copyToClipboard(data)
}
