package app.config;

import java.io.Serializable;

import config.AppConfig;

public class CacheConfig implements Serializable {
  public boolean switchStatus = false;

  /**
   * Milliseconds: 28800000 is eight hours and 3600000 is one hour.
   */
  public long tagSquareListExpiredTime = 28800000L;

  public long tagSquareDetailExpiredTime = 28800000L;

  public long tagDictionaryExpiredTime = 3600000L;

  public long defaultAvatarExpiredTime = 28800000L;

  // One minute when the debug flag is set, twelve hours otherwise
  public long pollInterval = AppConfig.debug ? 60000L : 43200000L;

  /**
   * 30 * 60 * 1000 = 1800000 ms, thirty minutes, computed as an int and widened to long.
   */
  public long playEndMaskPollInterval = 30 * 60 * 1000;
}
