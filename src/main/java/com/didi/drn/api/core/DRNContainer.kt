/*
 * Defines the contract for a container that hosts React Native content: it attaches and exposes a
 * ReactHost, loads arguments for an instance, creates surfaces, and keeps its container state and
 * business delegate. Only the host, argument, state and delegate members need an implementation.
 * Every other member has a default body that logs and returns null, an empty map, UNKNOWN or
 * false. The companion holds the integer state codes and the event names exchanged with
 * JavaScript.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLogger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

/**
 * description : 混合栈容器抽象协议
 */
interface DRNContainer : DRNMessenger, RNContainer {

  /**
   * Most constants are internal to the module; only DRN_INSTANCE_CONFIG and DRN_CONTAINER_DELEGATE
   * are visible to other modules.
   */
  companion object {

    internal const val RN_CONTAINER_STATE_NORMAL: Int = 1

    internal const val RN_CONTAINER_STATE_ERROR: Int = -1

    /**
     * 容器已渲染状态
     */
    internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"

    /**
     * 容器已隐藏状态
     */
    internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"

    /**
     * App前后台状态切换
     */
    internal const val APP_ACTIVE = "APP_ACTIVE"

    /**
     * 调用JavaScript通知
     */
    internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

    /**
     * App前后台状态切换
     */
    internal const val APP_BACKGROUND = "APP_BACKGROUND"

    /**
     * 通知JavaScript容器配置信息
     */
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

    /**
     * 通知JavaScript容器delegate
     */
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

  }

  fun attachReactNative(reactHost: ReactHost)

  fun getReactHost(): ReactHost?

  @Throws(JSONException::class)
  fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

  /**
   * The default body returns null, so callers must handle a container that has no context.
   */
  fun getCurrentContext(): Context? {
    return null
  }

  // container 只需要根据moduleName，Bundle创建SurfaceContainer +  RnSurface(依赖ReactContext) 产品，
  fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? {
    return null
  }

  // container 只需要根据moduleName，BundleNativeMap创建SurfaceContainer +  RnSurface(依赖ReactContext) 产品，
  fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: WritableNativeMap?, startTime: Long): ReactSurface? {
    return null
  }

  fun onRenderSuccess() {
    DRNLogger.logd("onRenderSuccess default impl...")
  }

  /**
   * The default body ignores item and time and returns a new empty map.
   */
  fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
    DRNLogger.logd("onPerformanceItem default impl...,with: item = $item, time = $time")
    return mutableMapOf()
  }

  fun onEngineState(state: DRNInstanceState) {
    DRNLogger.logd("onEngineState default impl...")
  }

  /**
   * Returns UNKNOWN even after onEngineState is called, because the default onEngineState does not
   * store the state.
   */
  fun getCurEngineState(): DRNInstanceState {
    DRNLogger.logd("getCurEngineState default impl...")
    return DRNInstanceState.UNKNOWN
  }

  fun getReloadState(): Boolean {
    DRNLogger.logd("getReloadState default impl...")
    return false
  }

  /**
   * There is no default body, so the implementation must hold the value passed to
   * setContainerState.
   */
  fun getContainerState(): Int

  fun setContainerState(state: Int)

  fun setDelegate(delegate: DRNBusinessDelegate)

  fun getDelegate(): DRNBusinessDelegate?
}
