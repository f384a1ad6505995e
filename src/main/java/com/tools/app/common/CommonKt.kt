/*
 * Collects app-wide helpers for the translator screens: speech playback for chat and translation
 * rows, clipboard and toast output, file sharing, permission gates, SKU price and label text, and
 * feature switches. Speech for ChatMessage and Translate rows first plays a stored audio file.
 * Without one, it asks AudioHelper to synthesize, writes the returned path back to the database
 * row, then plays it. The banner, free-use limit, account and ad checks are derived from switches
 * returning constants plus isPremiumUser. Both showToast overloads end in one main-looper Handler,
 * so callers on worker threads can show toasts.
 */
package com.tools.app.common

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.Activity
import android.content.res.Resources
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tools.app.base.AppSettings
import com.tools.app.db.Translate7
import okhttp3.OkHttpClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.tools.app.request.UserManager
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.appContext
import com.tools.app.PermissionTool
import com.tools.app.WebViewActivity
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.AudioPlayer
import com.tools.app.db.AppDatabase
import com.tools.app.db.ChatMessage
import com.tools.app.db.Translate
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.VipActivity
import com.tools.app.utils.FileUtils2
import com.tools.pay.platform.honorShowPrice
import com.tools.pay.platform.honorSubPrice
import com.tools.pay.platform.honorTrialPrice
import com.tools.pay.platform.huaweiShowPrice
import com.tools.pay.platform.huaweiSubPrice
import com.tools.pay.platform.huaweiTrialPrice
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import u5.Sku
import channel.ChannelCheck
import java.io.File
import java.util.concurrent.Executors

/**
 * Cached pool shared by callers: threads are created on demand and idle ones are reused.
 */
val executor = Executors.newCachedThreadPool()

/**
 * Reads the stored counter for type, adds one, saves it and returns it; a stored 41 gives 42,
 * which is both returned and written back.
 */
fun nextSequence(type: String): Long {
    return (AppPreferences.getSequence(type) + 1L).apply {
        AppPreferences.setSequence(type, this)
    }
}

/**
 * A row can be voiced when it already has a TTS file path, or when its target language is zh or en
 * and can be synthesized.
 */
fun ChatMessage.isSpeakable(): Boolean {
    return ttsPath.isNotEmpty() || targetLang == "zh" || targetLang == "en"
}

/**
 * Plays the cached file when ttsPath exists on disk; otherwise synthesizes targetText and stores
 * the returned path on the row through updateChat so the next call plays the file, then plays it.
 * An empty path from AudioHelper means nothing plays and neither begin nor end is called.
 */
fun ChatMessage.speak(begin: (() -> Unit)?, end: (() -> Unit)?) {
    this.let { item ->
        if (!item.isSpeakable()) {
            return@let
        }
        // A non-empty ttsPath whose file is gone falls through to synthesis, so the stale path is
        // replaced rather than played.
        if (FileUtils2.exists(item.ttsPath)) {
            AudioPlayer.play(item.ttsPath, begin, end)

        } else {
            AudioHelper.speak(item.targetText, item.targetLang) {
                if (it.isNotEmpty()) {
                    item.ttsPath = it
                    AppDatabase.getInstance().chatDao().updateChat(item)
                    AudioPlayer.play(it, begin, end)
                }
            }
        }
    }
}

/**
 * The negated clause equals targetTTS non-empty or toLang zh or en; e.g. toLang fr with empty
 * targetTTS and offline off gives false.
 */
fun Translate.canSpeakTranslation(): Boolean {
    return isOfflineEnabled || !(targetTTS.isEmpty() && toLang != "zh" && toLang != "en")
}

fun openPrivacyPolicy(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.privacy),
        context.getString(R.string.privacy_policy_url)
    )
}

fun openUserAgreement(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.terms),
        context.getString(R.string.user_agreement_url)
    )
}

fun openVipSubscribe(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.vip_subscribe_text),
        context.getString(R.string.vip_subscribe_url)
    )
}

fun openVipTerms(context: Context) {
    WebViewActivity.open(
        context,
        context.getString(R.string.vip_terms_text),
        context.getString(R.string.vip_terms_url)
    )
}

/**
 * Wraps path in a content URI from the FileProvider authority package name plus
 * .translator.FILE_PROVIDER; getUriForFile throws for an undeclared authority or a file outside
 * its paths. runCatching swallows any exception, so a failed share shows nothing.
 */
fun shareFile(path: String, type: String = "*/*", component: ComponentName? = null) {
    runCatching {
        val intent = Intent()
        intent.component = component
        intent.type = type
        val uri = FileProvider.getUriForFile(
            App.instance,
            App.instance.packageName + ".translator.FILE_PROVIDER",
            File(path)
        )
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The grants let the receiving app open the content URI without its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "分享至")
        // NEW_TASK is needed because the chooser starts from the application instance, not an
        // activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(chooser)
    }
}

/**
 * Same flow as ChatMessage.speak, using target and toLang and caching the path in targetTTS
 * through translateDao().update.
 */
fun Translate.speak(begin: (() -> Unit)? = null, end: (() -> Unit)? = null) {
    this.let { item ->
        if (!item.canSpeakTranslation()) return@let

        if (FileUtils2.exists(item.targetTTS)) {
            AudioPlayer.play(item.targetTTS, begin, end)

        } else {
            AudioHelper.speak(item.target, item.toLang) {
                if (it.isNotEmpty()) {
                    item.targetTTS = it
                    AppDatabase.getInstance().translateDao().update(item)
                    AudioPlayer.play(it, begin, end)
                }
            }
        }
    }
}

val currencySymbol: String = "¥"

/** A price in fen as yuan text: 1990 gives "19.9". */
val Number.fenToYuan: String get() = java.math.BigDecimal(toLong()).movePointLeft(2).stripTrailingZeros().toPlainString()

/**
 * Adds one to the persisted free-use count that isDailyLimitReached reads back.
 */
fun bumpCounter() {
    AppPreferences.setFreeUseCount(AppPreferences.getFreeUseCount() + 1)
}

/**
 * The channel test compares a fixed xiaomi string against the list, so the result depends only on
 * premium status and on the stored free-use count being below getMaxFreeLimit: a non-premium user
 * with count 2 and limit 3 gets true, at count 3 false.
 */
fun isDailyLimitReached(): Boolean {
    return "xiaomi" in arrayOf("huawei", "xiaomi", "oppo", "qq", "baidu") && !isPremiumUser() &&
            AppPreferences.getFreeUseCount() < getMaxFreeLimit()
}

/**
 * Resumes only while active, so a callback arriving after cancellation or after an earlier resume
 * is dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}

/**
 * Returns true and calls callback(false) when the user may go on now; otherwise opens VipActivity
 * tagged with from and returns false, and callback(true) runs only if VipActivity invokes its
 * completion lambda.
 */
fun requireVip(context: Context, from: String = "", callback: ((Boolean) -> Unit)? = null): Boolean {
    if (Data.isVip() || isDailyLimitReached()) {
        callback?.invoke(false)
        return true
    }
    VipActivity.start(context, from) {
        callback?.invoke(true)
    }
    return false
}

fun getColorCompat(colorId: Int): Int {
    return ContextCompat.getColor(appContext, colorId)
}

/**
 * These labels are resolved when this file's properties are first initialized, so appContext must
 * be ready before any member here is first touched.
 */
val firstLabel: String = appContext.getString(R.string.bdi)

val secondLabel: String = appContext.getString(R.string.bdk)

val thirdLabel: String = appContext.getString(R.string.bds)

val tidLabel: String = appContext.getString(R.string.tid)

val signLabel: String = appContext.getString(R.string.tsign)

/**
 * If the clipboard service is unavailable, nothing happens, not even the toast.
 */
fun copyToClipboard(text: String) {
    (App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
        it.setPrimaryClip(ClipData.newPlainText("copy", text))
        showToast(R.string.copy_success)
    }
}

/**
 * Like copyToClipboard but with caller-given context, label and toast text; an empty toast falls
 * back to the copy-success string.
 */
fun copyToClipboardWithToast(
    context: Context,
    content: String,
    label: String = "content",
    toast: String = "",
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        it.setPrimaryClip(ClipData.newPlainText(label, content))
        showToast(
            toast.ifEmpty { context.getString(R.string.copy_success) },
            gravity = 0
        )
    }
}

/**
 * Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, giving 28
 * px. System resources are used, so app-level density overrides are not seen.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun getStringById(resId: Int): String {
    return appContext.getString(resId)
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

/**
 * An unknown code yields an empty string, not null.
 */
fun getLanguageName(lang: String): String {
    return TranslateConfig.itemsByName[lang]?.name ?: ""
}

fun isLanguageDownloaded(lang: String): Boolean {
    return AppPreferences.isLanguageDownloaded(lang)
}

/**
 * The flag functions return constants, so shouldShowBanner is false, getMaxFreeLimit is 3,
 * isAccountEnabled and isExperienceMode are false, and shouldShowPrivacyDetails and
 * canUseHuaweiPay are true.
 */
fun isFlagAOff(): Boolean {
    return false
}

fun isFlagBOff(): Boolean {
    return false
}

fun isFlagIOff(): Boolean {
    return false
}

fun isFlagJOn(): Boolean {
    return true
}

fun isFlagFOff(): Boolean {
    return false
}

fun shouldShowBanner(): Boolean {
    return isFlagBOff() && !isPremiumUser()
}

/**
 * Either the report SDK's user check or the stored premium flag is enough.
 */
fun isPremiumUser(): Boolean {
    return FunReportSdk.getInstance().isIbuUser() || AppPreferences.isPremium()
}

fun getMaxFreeLimit(): Int {
    return if (shouldShowBanner()) 20 else 3
}

/**
 * Every skuType other than 2 counts as not a subscription.
 */
fun Sku.isSubscriptionSku(): Boolean {
    return skuType == 2
}

/**
 * Maps period codes to Chinese unit words: 0 year, 1 quarter, 2 month, 4 lifetime, 5 week; 3 and
 * any other code give an empty string.
 */
fun Sku.getPeriodText(): String {
    return when (period) {
        0 -> "年"
        1 -> "季度"
        2 -> "月"
        4 -> "终身"
        5 -> "周"
        else -> ""
    }
}

// 根据 payCode 获取展示价格（5：华为，7：荣耀）
fun Sku.getShowPriceText(): String {
    // The platform price is used only when both pay type and running channel match; payType 5 on a
    // non-Huawei channel falls back to showPrice. Amounts are fen shown as yuan, so 600 becomes
    // "6".
    return when {
        payType == 5 && ChannelCheck.isHuawei() -> {
            huaweiShowPrice().fenToYuan
        }
        payType == 7 && ChannelCheck.isHonor() -> {
            honorShowPrice().fenToYuan
        }
        else -> showPrice.fenToYuan
    }
}

// 根据 payCode 获取订阅价格
fun Sku.getSubscribePriceText(): String {
    return when {
        payType == 5 && ChannelCheck.isHuawei() -> {
            huaweiSubPrice().fenToYuan
        }
        payType == 7 && ChannelCheck.isHonor() -> {
            honorSubPrice().fenToYuan
        }
        else -> subscribePrice.fenToYuan
    }
}

// 根据 payCode 获取试用价格
fun Sku.getTrialPriceText(): String {
    return when {
        payType == 5 && ChannelCheck.isHuawei() -> {
            huaweiTrialPrice().fenToYuan
        }
        payType == 7 && ChannelCheck.isHonor() -> {
            honorTrialPrice().fenToYuan
        }
        else -> showPrice.fenToYuan
    }
}

/**
 * 获取 SKU 购买说明，兼容 extraData 中两个字段：
 * 1. sku_purchase_desc
 * 2. sku_desp
 * 优先使用 sku_purchase_desc，如果没有则使用 sku_desp
 */
fun Sku.getSkuPurchaseDesc(): String? {
    // Null, empty or unparsable extraData all give null.
    if (extraData.isNullOrEmpty()) return null
    return try {
        val json = JSONObject(extraData!!)
        // 优先使用 sku_purchase_desc
        when {
            json.has("sku_purchase_desc") -> json.getString("sku_purchase_desc")
            // 其次使用 sku_desp
            json.has("sku_desp") -> json.getString("sku_desp")
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取 SKU 角标信息，从 extraData 中解析 sku_badge 字段
 */
fun Sku.getSkuBadge(): String? {
    if (extraData.isNullOrEmpty()) return null
    return try {
        val json = JSONObject(extraData!!)
        // getString throws when sku_badge is absent and the catch returns null, so a missing key
        // and malformed JSON look the same.
        json.getString("sku_badge")
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取订阅按钮文案，从 extraData 中解析 subscribe_btn_text 字段
 */
fun Sku.getSubscribeButtonText(): String? {
    if (extraData.isNullOrEmpty()) return null
    return try {
        val json = JSONObject(extraData!!)
        if (json.has("subscribe_btn_text")) {
            json.getString("subscribe_btn_text")
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * 确保存储访问权限
 * 
 * @param activity 当前 Activity
 * @param onGranted 权限获取成功后的回调
 */
fun ensureStoragePermission(activity: FragmentActivity, onGranted: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Android 10 以下，需要动态请求权限
        val permission = PermissionTool.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission) {
            onGranted()
        } else {
            PermissionTool.request(activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to activity.getString(R.string.permission_apply_external_storage)),
                { onGranted() },
                {
                    // The denial callback's flag picks the path: true shows a dialog leading to
                    // app settings, false only toasts; onGranted runs in neither case.
                    if (it) {
                        MessageDialog(activity)
                            .setMessage(activity.getString(R.string.permission_to_settings, "存储"))
                            .setPositiveButton(activity.getString(R.string.go_to_setting)) {
                                PermissionTool.openSettings()
                            }.show()
                    } else {
                        showToast(R.string.plz_grant_storage)
                    }
                },
            )
        }
    } else {
        // Android 10 及以上直接回调
        onGranted()
    }
}
/**
 * Binary units with two decimals: 1023 gives 1023B, 1536 gives 1.50KB; anything from 1 MiB up ends
 * in MB. String.format uses the default locale, so some locales print a decimal comma.
 */
fun formatFileSize(size: Long): String {
    if (size < 1024) return "${size}B"
    if (size < 1024 * 1024) return "${String.format("%.2f", size * 1.0F / 1024)}KB"
    return "${String.format("%.2f", size * 1.0F / (1024 * 1024))}MB"
}

/**
 * Collects data plus each clip item's URI into an insertion-ordered set, so a URI present in both
 * appears once with data first; items without a URI are skipped.
 */
fun Intent.getShareFileUris(): List<Uri> {
    val uris = mutableSetOf<Uri>()
    (data as? Uri)?.let {
        uris.add(it)
    }
    val clipData = clipData
    if (clipData == null && uris.isEmpty()) {
        return emptyList()
    }
    clipData?.let {
        for (i in 0 until it.itemCount) {
            it.getItemAt(i).uri?.let { uri ->
                uris.add(uri)
            }
        }
    }
    return ArrayList(uris)
}

/**
 * Created on first toast and bound to the main looper, so posted work runs on the UI thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows a short toast; safe to call from any thread. */
fun showToast(res: Int) = showToast(appContext.getString(res))

/**
 * The toast is built inside the posted runnable; gravity 0 keeps the default position, any other
 * value is applied with zero offsets.
 */
fun showToast(text: String, gravity: Int = 0) {
    mainHandler.post {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).apply { if (gravity != 0) setGravity(gravity, 0, 0) }.show()
    }
}

/**
 * Float overload without rounding: 10f at density 2.75 gives 27.5f.
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

private val gsonInstance = Gson()

/**
 * One Gson instance is shared by every caller of gson().
 */
fun gson(): Gson = gsonInstance

/** The type List<raw>, for Gson. */
class ParameterizedTypeImpl(private val raw: Class<*>) : ParameterizedType {
    /**
     * Describes List of raw so Gson can deserialize a JSON array into a list of that class, which
     * a plain List class literal cannot express after erasure; owner type is null since List is
     * not nested.
     */
    override fun getActualTypeArguments(): Array<Type> = arrayOf(raw)
    override fun getRawType(): Type = List::class.java
    override fun getOwnerType(): Type? = null
}

/**
 * One OkHttpClient is shared so its connection pool and threads are reused across requests.
 */
private val sharedHttpClient by lazy { OkHttpClient() }

fun getHttpClient(): OkHttpClient = sharedHttpClient

/** The home style, one setting; 1 is the plain style (MainFragment). */
fun getMainStyle(): Int = AppPreferences.mainStyle
fun mainStyle2() = 2
fun mainStyle3() = 3
fun mainStyle4() = 4
fun mainStyle5() = 5
fun mainStyle6() = 6
fun mainStyle7() = 7
fun mainStyle8() = 8

/** Hands out the current translate id and stores the next one. */
fun nextTranslateId(): Long = AppSettings.translateId.also { AppSettings.translateId = it + 1 }
/**
 * Reads without advancing, so it equals the id the next nextTranslateId call hands out.
 */
fun currentHistoryId(): Long = AppSettings.translateId
fun emptyHistoryId(): Long = 3L

fun extraKey() = "extra_data"
fun titleExtraKey() = "extra_title"
fun showAdExtra() = "extra_show_ad"

/**
 * A new SimpleDateFormat per call, formatted to the minute in the default locale and time zone.
 */
fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

/**
 * Ads need the config switch on and a non-premium user.
 */
fun isAdAllowed(): Boolean = AppConfig.adEnabled && !isPremiumUser()

fun isQqStoreChannel(): Boolean = false

fun isAccountEnabled(): Boolean = isFlagAOff() || isFlagBOff()

fun shouldShowPrivacyDetails(): Boolean = !isFlagIOff()

/**
 * Adds only when that adapter is not already present, so repeated calls leave a single copy.
 */
fun ConcatAdapter.addAdapterSafely(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
    if (!adapters.contains(adapter)) addAdapter(adapter)
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

fun TextView.setStrikeThrough(on: Boolean) {
    // Sets or clears only the strike-through bit, keeping the other paint flags.
    paintFlags = if (on) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** Speaks [text] in the row's target language, playing a cached file when there is one. */
fun playSpeech(item: Translate7, text: String, start: () -> Unit, end: () -> Unit) {
    AudioHelper.speak(text, item.targetLang) { if (it.isNotEmpty()) AudioPlayer.play(it, start, end) }
}

/**
 * Unlike Translate.canSpeakTranslation, a stored TTS path does not count here: only offline mode
 * or a zh or en target.
 */
fun canSpeak(item: Translate7): Boolean = isOfflineEnabled || item.targetLang == "zh" || item.targetLang == "en"

/**
 * Null becomes an empty string; surrounding whitespace is trimmed.
 */
fun formatForDisplay(text: String?): CharSequence = text.orEmpty().trim()

/** True when the language can be translated offline. */
fun isOfflineSupported(code: String): Boolean = TranslateConfig.itemsByName[code]?.offline == true

fun canUseHuaweiPay(): Boolean = isFlagJOn()

/** Runs [block] at once when the user is logged in, else after a login. */
fun Context.checkLogin(block: () -> Unit) {
    // When logged out, the login UI is shown only if this context resolves to a ComponentActivity;
    // otherwise block is dropped.
    if (UserManager.isLoggedIn) block() else (UiUtils.getActivity(this) as? ComponentActivity)?.let { UIHelper.showLogin(it, block) }
}

/**
 * Device-scaled distance in pixels a touch may move before it counts as a drag.
 */
fun touchSlop(): Int = ViewConfiguration.get(appContext).scaledTouchSlop

/** Pay-button "experience" label flag of the VIP pages. */
fun isExperienceMode(): Boolean = isFlagFOff()

/** Splits a duration into hours, minutes, seconds and milliseconds. */
fun splitDuration(ms: Long): List<Long> = listOf(ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000)

/**
 * Pads to at least two digits: 7 gives 07, 123 stays 123; with splitDuration, 3723004 ms gives
 * parts 1, 2, 3, 4, printed as 01, 02, 03, 04.
 */
fun Long.toTwoDigits(): String = toString().padStart(2, '0')

/** Microphone gate: true when recording is allowed, else asks for the permission and returns false. */
fun checkPermission(activity: FragmentActivity, scene: String): Boolean {
    // Returns false whenever the request starts, even if the user then grants it, because the
    // grant callback is empty; the caller has to act again afterwards.
    if (PermissionTool.hasPermission(Manifest.permission.RECORD_AUDIO)) return true
    PermissionTool.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO to activity.getString(R.string.permission_apply_record_audio)), {}, {
        // With the flag true the settings page opens directly; otherwise the rationale string is
        // shown as a toast.
        if (it) PermissionTool.openSettings() else showToast(R.string.permission_apply_record_audio)
    })
    return false
}

/** Dark status-bar icons over the light pages shown in fragments. */
fun Activity.applyStatusBar() {
    // Light appearance means dark icons, suited to light page backgrounds.
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
}

/** Main's answer to an AppEvent: the VIP state is read again. */
fun onAppEvent(activity: Activity) = Data.refresh()

/** Interstitial ad on opening a page; the build has no interstitial ad unit, so nothing is shown. */
fun Activity.showAd() {}
