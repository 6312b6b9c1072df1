/*
 * Singleton, reached through InstanceManager, that installs tracking hooks into global holders.
 * setParamProvider stores a wrapper around the given provider that always adds a "token" entry
 * equal to the page name. setTrackProvider passes its argument straight to TrackCallbackHolder.
 */
package com.kf.universal.base.jsbridge;

import android.content.Context;

import com.kf.universal.base.instance.InstanceManager;
import com.kf.universal.base.jsbridge.api.TrackParamProvider;
import com.kf.universal.base.jsbridge.provider.TrackProvider;
import com.kf.universal.base.provider.TrackProviderHolder;

import java.util.HashMap;

/**
 * 埋点服务
 *
 */
public class TrackManager {
  /**
   * Private, but still reachable because InstanceManager makes the constructor accessible.
   */
  private TrackManager() {
  }

  public static TrackManager getInstance() {
    return InstanceManager.getInstance(TrackManager.class);
  }

  /**
   * 设置参数回调
   *
   * @param provider 参数回调
   */
  public void setParamProvider(final TrackParamProvider provider) {
    TrackProviderHolder.setTrackParamProvider(new TrackParamProvider() {
      @Override
      public HashMap<String, Object> getTrackParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // Put first so provider params win: if the page name is "home" but the provider returns
        // token "x", the map ends with token "x".
        params.put("token", getPageName(context));
        HashMap<String, Object> providerParams = provider == null ? null : provider.getTrackParams(context);
        if (providerParams != null) {
          params.putAll(providerParams);
        }
        return params;
      }

      @Override
      public String getPageName(Context context) {
        // A null provider gives an empty page name, so the token entry is "".
        return provider == null ? "" : provider.getPageName(context);
      }
    });
  }

  /**
   * 设置埋点回调
   *
   * @param trackProvider 埋点回调
   */
  public void setTrackProvider(final TrackProvider trackProvider) {
    com.kf.universal.base.track.TrackCallbackHolder.setTrackProvider(trackProvider);
  }

}
