/*
 * Declares the full surface a tracking instance offers its callers: setup from a Context and an
 * AppConfig, event tracking by name with JSON or Bundle parameters, and tracking tied to views,
 * activities and dialogs. It also covers listeners and callbacks, identifier and session queries,
 * header and user data, and control calls such as start, stop, flush and release. The interface
 * itself enforces no call order; isInitialized and isTrackingEnabled let a caller query state
 * before acting.
 */
package app.track.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import callback.SendCallback;
import core.DataObserver;
import handler.DeviceCallback;
import handler.EventHandler;
import intercept.EventInterceptor;
import net.NetworkClient;

public interface AppLogApi {
  void trackViewEvent(View view, final JSONObject payload);
  void addIgnoredClasses(Class<? extends Object>... classes);
  void setSessionListener(SessionListener listener);
  void setCustomParams(final HashMap<String, Object> customParams);
  void setDeviceCallback(DeviceCallback deviceCallback);
  void setChannel(final String channel);
  @NonNull String getUserUniqueId();
  boolean isDebugEnabled();
  boolean isEncryptEnabled();
 void trackActivityEvent(Activity activity, final JSONObject payload);
  @NonNull String getDeviceId();
  /**
   * Same shape as trackEvent plus an int type; this interface places no limit on which int values
   * are passed.
   */
  void trackEventWithType(@NonNull final String name, final @Nullable JSONObject params, final int type);
  void setUserInfo(final Object userInfo);
  void bindIdentifiers(Map<String, String> ids, IDBindCallback callback);
  void addEncryptClasses(Class<? extends Object>... classes);
  void setDataObserver(@NonNull final DataObserver observer);
  void updateHeader(final JSONObject delta);
  void setSessionKey(final @NonNull String key);
  boolean isLogEnabled();
  void setCustomHeader(final JSONObject header);
  void setEventInterceptor(EventInterceptor interceptor);
  void setUserProperty(final Object properties, final String profilesJson);
  @Nullable <T> T getConfigValue(String name, T defaultValue);
  void setEventListener(TrackResultListener listener);
  <T> T getCacheValue(String key, T defaultValue, Class<T> T);
  boolean isIgnoredClass(final Class<? extends Object> cls);
  boolean isTrackingEnabled();
  void scheduleCallback(int delayMs, final TimedCallback timed);
  void onPageResumed(Activity activity);
  @Nullable
  TranslatorBase getStrategy();
  String getServerUrl();
  void setBaseUrl(@NonNull final String region);
  /**
   * One of two setup entry points; initWithContext takes the same Context and AppConfig, while
   * this one also takes an Activity that carries no NonNull annotation.
   */
  void initWithConfig(@NonNull final Context context, @NonNull final AppConfig config, final Activity activity);
  boolean isInitialized();
  void setDeviceIdValue(String deviceId);
  void setEnabled(boolean enabled);
  void setAccountName(String account);
  void trackEventObject(Object event, JSONObject properties);
  void sendWithCallback(JSONObject payload, SendCallback cb);
  void setDebugMode(boolean enable);
  void setUserAttributes(Map<String, String> attrs);
  ViewExposureManager getViewExposureManager();
  @Nullable
  ParamsProvider getParamsProvider();
  void setExtraInfo(String key, Object value);
  @Deprecated
  boolean isAutoStartEnabled();
  @Deprecated
  String getOldAppKey();
  @Nullable
  DataObserver getDataObserver();
  boolean isViewExposed(View view);
  void trackBundleEvent(@NonNull final String name, @Nullable final Bundle args);
  void setLaunchParams(JSONObject params);
  /**
   * The WorkerThread annotation marks syncData, like flush, as meant for a background thread, and
   * Android lint flags calls to it from the main thread.
   */
  @WorkerThread
  void syncData();
  /**
   * Takes the same pair of callbacks that removeCallbacks later receives to unregister them.
   */
  void addCallbacks(EventCallback eventCallback,TaskCallback runnable);
  void trackEvent(@NonNull String name, @Nullable JSONObject params);
  void setAbTestVersion(@NonNull String abVersion);
  String getAbVersion();
  void setUriPrefix(@Nullable String abVersion);
  void sendHeadersWithCallback(JSONObject headers, SendCallback cb);
  @NonNull String getInstallId();
  void setUserId(String userId);
  @NonNull String getUserId();
  void setViewTag(@NonNull View view, @NonNull String flag);
  void stop();
  void removeEventListener(TrackResultListener listener);
  void setAccount(Account account);
  void setReferrer(final @NonNull String ref);
  @Deprecated
  void setAutoStart(final boolean autoStart);
  void trackView(View view);
  void setSessionTimeout(Long timeout);
  void setActivityFlag(@NonNull Activity activity, int flag);
  void attachContext(@NonNull Context context);
  @WorkerThread
  void flush();
  void trackRawEvent(String event, JSONObject params);
  /**
   * May return null, so callers must check the result before reading any setting.
   */
  @Nullable AppConfig getConfig();
  /**
   * Accepts null and may be called from any thread; setIdChangeListener takes the same nullable
   * IdListener type.
   */
  @AnyThread
  void setIdListener(@Nullable IdListener listener);
  @NonNull
  String getAppId();
  Context getContext();
  @Nullable
  JSONObject getHeader();
  @NonNull
  String getSessionId();
  void trackLocation(float lat, float lng, String source);
  /**
   * Declares checked reflection and JSON exceptions, so every caller has to catch them or rethrow
   * them.
   */
  void handleSchemeUri(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException
      , InvocationTargetException, JSONException;
  @NonNull
  String getSdkVersion();
  Map<String, String> getCustomHeaders();
  void recordEvent(@NonNull final String name, @Nullable final JSONObject params);
  @NonNull String getRegion();
  void setHeaderProvider(HeaderProvider provider);
  void setPayloadCallback(PayloadCallback callback);
  JSONObject getViewProperties(View view);
  void setStrategy(TranslatorBase strategy);
  void setUserAgent(@NonNull final String userAgent);
  void clearCache();
  void setProfile(JSONObject profiles);
  void onViewVisible(View view);
  void setSessionDuration(long duration);
  void setEventCallback(EventCallback eventCallback);
  void setDataEncryption(boolean encrypt);
  boolean isSessionActive();
  void setRemoteConfig(JSONObject config);
  void setViewFlag(@NonNull View view, @NonNull String flag);
  boolean isHeaderReady();
  @NonNull
  String getAppName();
  void setVersionName(String version);
  void trackDialogEvent(Dialog dialog, String label);
  void release();
  void removeEventCallback(EventCallback eventCallback);
  void setLoginStatus(boolean login, String method);
  void setViewLabel(View view, String label);
  void setCustomChannel(@NonNull final String channelName);
  void setParamsProvider(ParamsProvider provider);
  void trackViewWithData(View view, JSONObject data);
  void addSessionListener(SessionListener listener);
  void setDeepLinkData(JSONObject data);
  @NonNull
  String getDbName();
  /**
   * Shares its Context, isLive and Level parameters with resolveLogPath, which returns a String
   * path instead of applying a configuration.
   */
  void setLogConfig(Context context, Map<String, String> logConfig, boolean isLive, Level level);
  @NonNull NetworkClient getNetworkClient();
  void start();
  @NonNull JSONObject getSessionData();
  /**
   * Pairs a list of keys with an enable flag, whereas setDataEncryption takes only the flag.
   */
  void setEncryptKeys(List<String> encKVs, boolean enable);
  PayloadCallback getPayloadCallback();
  void removeCallbacks(EventCallback eventCallback,TaskCallback taskCallback);
  @NonNull
  String getVersionName();
  @Nullable String getDeviceName();
  void setCustomParam(@Nullable String key, @Nullable String value);
  void onAppForeground(@NonNull Context context);
  void putCustomValue(@NonNull String key, @NonNull String value);
  void setIdChangeListener(@Nullable IdListener listener);
  void trackBundleWithFlag(@NonNull String name, @Nullable Bundle bundle, int flag);
  EventHandler getCustomEventHandler(@NonNull String eventName);
  String resolveLogPath(Context context, String logPath, boolean isLive, Level level);
  void initWithContext(@NonNull Context context, @NonNull AppConfig config);
}
