/*
 * Process-wide holder for one provider, created lazily through a nested holder class.
 * getProviderValue returns an empty string until a provider is set.
 */
package com.didi.sdk.map.hundredseventysevenikpsbxm;

public class MapInfoManager {

  private static final class SingletonHolder {
    private static final MapInfoManager INSTANCE = new MapInfoManager();
  }

  public static MapInfoManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public String getProviderValue() {
    return null != provider ? provider.getValue(): "";
  }

  public void setProvider(MapInfoProvider provider) {
    this.provider = provider;
  }

  private MapInfoProvider provider;
}
