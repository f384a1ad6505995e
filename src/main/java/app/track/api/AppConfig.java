/*
 * Holds the settings for one tracking instance, identified by an app id fixed at construction and
 * an app key. Every field is public and starts from the default given in its declaration. Getters
 * return fields exactly as stored, and most setters only assign, some returning this so calls can
 * be chained. Only a few methods add logic: getDbName derives a file name from appId, setChannel
 * ignores empty input, setStrategy builds a strategy from an int code, and setSecureMode runs
 * ConfigGuard.check before it writes.
 */
package app.track.api;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import core.ConfigGuard;
import core.DefaultMetricsCollector;
import core.EncryptConfig;
import core.Utils;
import metrics.MetricsCollector;
import net.NetworkClient;

public class AppConfig {

    /**
     * Final and set only by the constructor; getDbName builds the default database file name from
     * it.
     */
    public final String appId;
    /**
     * Unlike appId this is not final, yet it has no setter here, so it changes only by assigning
     * the public field directly.
     */
    public String appKey;

    public boolean enabled = true;
    public String host;
    public String url;
    public String baseUrl;
    public String region;
    public boolean allowTrackIp = true;
    public Map<String, Object> customParams;

    public boolean debug = false;
    public boolean localOnly;
    public boolean anonymous;
    public boolean autoRetry;
    public boolean reportEnabled = true;
    public boolean sampled;
    /**
     * Two retry counts sit side by side: maxRetries defaults to 0 and has a fluent setter, while
     * retryCount keeps the int default of zero and has only a getter.
     */
    public int maxRetries = 0;
    public int timeoutMillis;

    public boolean eventEnabled = true;
    public boolean deferredInit = false;
    public boolean flushOnExit = false;
    public boolean recordEnabled = true;
    /**
     * batchSize keeps 6 and flushInterval keeps 2000 unless a caller assigns the public fields,
     * since neither has a setter in this class.
     */
    public int batchSize = 6;
    public int flushInterval = 2000;
    public boolean screenTracking = true;
    public boolean sessionTracking = true;
    public boolean autoTrack = false;
    public boolean pageTracking = true;
    public boolean uniqueIdEnabled = true;
    public boolean remoteSetting = true;
    public boolean sendMetrics = false;

    public boolean abEnabled = true;

    public boolean cacheEnabled = true;
    public boolean trimEnabled = true;
    /**
     * Starts as the KVStoreConfig.DEFAULT_CONFIG constant; assigning another config replaces only
     * this field.
     */
    public KVStoreConfig storeConfig = KVStoreConfig.DEFAULT_CONFIG;
    public String manufacturer;
    public String channelName;
    public int versionCode;
    public String appVersion;
    public String appName;
    public String appLabel;
    public String userAgent;
    /**
     * When this is null or empty, getDbName ignores it and falls back to a name built from appId.
     */
    public String customDbName;
    /**
     * The reference is final but the set stays mutable, and getSkipKeys returns this same
     * instance, so anything added through the getter changes this config; the capacity of 4 only
     * sizes the initial table.
     */
    public final Set<String> skipKeys = new HashSet<>(4);

    public boolean background = false;
    public boolean started = false;
    public boolean networkAware = true;
    public boolean logEnabled;
    /**
     * isDebugEnabled reports this verbose flag, while isDebug reports the separate debug field, so
     * the two can disagree.
     */
    public boolean verbose = false;
    public boolean ignoreEmpty = false;

    /**
     * Null by default, so code reading it through getNameFilter must handle a missing filter.
     */
    public NameFilter nameFilter = null;
    public DynamicValueCallback<Map<String, String>> dynamicHeaders = null;
    public String channel;
        /**
         * Null by default and read only through the deprecated getExtraHeaders.
         */
        public Map<String, String> extraHeaders = null;
    public boolean headerEnabled = false;
    public boolean uploadEnabled = false;
    /**
     * Both legacy string fields default to null and are read only by their deprecated getters.
     */
    @Deprecated
    public String legacyChannel = null;
    @Deprecated
    public String legacyVersion = null;
    public NetworkClient networkClient;
    public StringHandler nameCallback;
    public String signature;
    /**
     * Stays null until setStrategy or a direct assignment fills it.
     */
    public TranslatorBase strategy;
    public Account account;
    public boolean accountBound = false;

    public boolean encrypt;
    public List<String> encryptKeys;
    public String proxyHost;
    public boolean crashReporting = false;
    public int retryCount;
    public int retryDelay = 0;
    public boolean legacyMode = false;
    public SSLSocketFactory socketFactory;
    /**
     * Stored as DefaultMetricsCollector but returned by getMetrics2 as MetricsCollector, so
     * callers see only that type's methods.
     */
    public DefaultMetricsCollector metrics2;

    public boolean deduplicate = true;
    public boolean secureMode = false;
    public boolean privacyMode = true;
    public boolean syncEnabled = true;
    public boolean autoStart = true;
    public TokenProvider tokenProvider;
    public ErrorCallback errorCallback;

    public boolean isSyncEnabled() {
        return this.syncEnabled;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public NetworkClient getNetworkClient() {
        return this.networkClient;
    }

    /**
     * Setters differ in chaining: this one, setAutoRetry, setAutoStart, setMaxRetries, setChannel,
     * enableBackground and setStrategy return this, while the void setters end a chain.
     */
    public AppConfig setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
        return this;
    }

    public String getRegion() {
        return this.region;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isEncrypt() {
        return this.encrypt;
    }

    @Nullable
    public List<String> getEncryptKeys() {
        return this.encryptKeys;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    @NonNull
    public AppConfig setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public AppConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    @NonNull
    public AppConfig setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    @Deprecated
    public Map<String, String> getExtraHeaders() {
        return this.extraHeaders;
    }

    public String getAppId() {
        return this.appId;
    }

    public int getFlushInterval() {
        return this.flushInterval;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public boolean isAbEnabled() {
        return this.abEnabled;
    }

    public Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    public String getHost() {
        return this.host;
    }

    /**
     * If ConfigGuard.check throws, the assignment below never runs and secureMode keeps its old
     * value; the check always sees the flag as it was before the call. Writing the public field
     * directly skips the check.
     */
    public void setSecureMode(boolean secureMode) {
        // the config is checked before the flag changes
        ConfigGuard.check(this);
        this.secureMode = secureMode;
    }

    public AppConfig setChannel(String channel) {
        // TextUtils.isEmpty is true for both null and "", so setChannel(null) or setChannel("")
        // keeps the current channel and still returns this, while any non-empty string replaces
        // it.
        if (!TextUtils.isEmpty(channel)) {
            this.channel = channel;
        }
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isFlushOnExit() {
        return this.flushOnExit;
    }

    @Deprecated
    public String getLegacyVersion() {
        return this.legacyVersion;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public boolean isAccountBound() {
        return this.accountBound;
    }

    public boolean isBackground() {
        return this.background;
    }

    public boolean isUploadEnabled() {
        return this.uploadEnabled;
    }

    public ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    public boolean isSampled() {
        return this.sampled;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public boolean isTrimEnabled() {
        return this.trimEnabled;
    }

    public boolean isAllowTrackIp() {
        return this.allowTrackIp;
    }

    /**
     * Only ever sets background to true; no method here sets it back to false, so that needs a
     * direct field write.
     */
    public AppConfig enableBackground() {
        this.background = true;
        return this;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Deprecated
    public String getLegacyChannel() {
        return this.legacyChannel;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Writes deferredInit, which isDeferredInit reads; the parameter name differs from the field.
     */
    public void setLaunchDeferring(boolean launchDeferring) {
        this.deferredInit = launchDeferring;
    }

    public boolean isCrashReporting() {
        return this.crashReporting;
    }

    public boolean isLocalOnly() {
        return this.localOnly;
    }

    public boolean isScreenTracking() {
        return this.screenTracking;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public boolean isDebugEnabled() {
        return this.verbose;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicHeaders() {
        return this.dynamicHeaders;
    }

    public boolean isHeaderEnabled() {
        return this.headerEnabled;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public String getUrl() {
        return this.url;
    }

    public String getAppLabel() {
        return this.appLabel;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public MetricsCollector getMetrics2() {
        return this.metrics2;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isIgnoreEmpty() {
        return this.ignoreEmpty;
    }

    public StringHandler getNameCallback() {
        return this.nameCallback;
    }

    public boolean isEventEnabled() {
        return this.eventEnabled;
    }

    public boolean isPageTracking() {
        return this.pageTracking;
    }

    public boolean isNetworkAware() {
        return this.networkAware;
    }

    public Account getAccount() {
        return this.account;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public boolean isPrivacyMode() {
        return this.privacyMode;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public boolean isDeduplicate() {
        return this.deduplicate;
    }

    public boolean isDebug() {
        return this.debug;
    }

    /**
     * Stores both strings as given; the NonNull annotations are not enforced at runtime, so no
     * check happens here.
     */
    public AppConfig(@NonNull String appId, @NonNull String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public AppConfig setStrategy(int strategyType) {
        // TranslatorBase.create turns the int code into a strategy object, and each call replaces
        // whatever strategy was set before.
        this.strategy = TranslatorBase.create(strategyType);
        return this;
    }

    public boolean isLegacyMode() {
        return this.legacyMode;
    }

    public boolean isRecordEnabled() {
        return this.recordEnabled;
    }

    public TranslatorBase getStrategy() {
        return this.strategy;
    }

    public String getDbName() {
        // Example: with customDbName null or "", the result is Utils.toFileName(appId) followed by
        // the fixed suffix below; with customDbName "events.db", "events.db" is returned
        // unchanged.
        if (TextUtils.isEmpty(this.customDbName)) {
            return Utils.toFileName(this.appId) + "@bd_tea_agent.db";
        }
        return this.customDbName;
    }

    public TokenProvider getTokenProvider() {
        return this.tokenProvider;
    }

    // no encryption config is provided here
    public EncryptConfig getEncryptConfig() {
        // The result is null whatever encrypt or encryptKeys hold, so every caller must handle
        // null.
        return null;
    }

    public KVStoreConfig getStoreConfig() {
        return this.storeConfig;
    }

    public Set<String> getSkipKeys() {
        return this.skipKeys;
    }

    public boolean isRemoteSetting() {
        return this.remoteSetting;
    }

    public boolean isUniqueIdEnabled() {
        return this.uniqueIdEnabled;
    }

    public boolean isDeferredInit() {
        return this.deferredInit;
    }

    public NameFilter getNameFilter() {
        return this.nameFilter;
    }

    public String getProxyHost() {
        return this.proxyHost;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isSessionTracking() {
        return this.sessionTracking;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public void setAbEnabled(boolean abEnabled) {
        this.abEnabled = abEnabled;
    }

    public void setNetworkAware(boolean networkAware) {
        this.networkAware = networkAware;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isSecureMode() {
        return this.secureMode;
    }

    /**
     * Type of the nameFilter field; an implementation gets a non-null string array and returns a
     * boolean verdict.
     */
    public interface NameFilter {
        boolean accept(@NonNull String[] args);
    }
}
