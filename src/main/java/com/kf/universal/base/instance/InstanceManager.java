/*
 * Keeps one lazily created object per class in a process-wide map, building it through the no-arg
 * constructor even when private. After removeInstance or clearInstances, the next getInstance
 * builds a fresh object.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceManager {
  /**
   * 实例缓存对象
   */
  private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

  /**
   * 获取对应类的对象，不存在时通过无参构造创建，创建失败返回 null
   */
  public static <T> T getInstance(Class<T> clazz) {

    Object instance = INSTANCES.get(clazz);

    if (instance != null) {
      return (T) instance;
    }

    // double-checked locking
    synchronized (clazz) {

      // Re-checked under the class lock so two threads that both missed the first lookup create
      // only one object.
      instance = INSTANCES.get(clazz);
      if (instance != null) {
        return (T) instance;
      }

      try {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);

        instance = constructor.newInstance();
        INSTANCES.put(clazz, instance);
      } catch (Exception ignore) {
      }


      // If construction fails, nothing is cached and null is returned, so a later call tries
      // again.
      return (T) instance;
    }
  }

  /**
   * 根据对应的类移除实例对象
   */
  public static void removeInstance(final Class<?> clazz) {
    INSTANCES.remove(clazz);
  }

  /**
   * 清空所有实例对象
   */
  public static void clearInstances() {
    INSTANCES.clear();
  }


}
