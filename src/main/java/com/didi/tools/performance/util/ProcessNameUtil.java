/*
 * Finds the name of the current process by trying three sources from cheapest to costliest,
 * caching the first non-empty answer in a static field. The order is the API 28 Application call,
 * then a reflective call on ActivityThread, then a scan of running processes through the activity
 * service.
 */
package com.didi.tools.performance.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.SystemServices;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取进程名称
 */
public class ProcessNameUtil {

	private static String cachedProcessName;

	public static String getProcessName(Context context) {
		if (!TextUtils.isEmpty(cachedProcessName)) {
			return cachedProcessName;
		}

		// The assignment inside the test stores each attempt's result; a null or empty result
		// leaves the cache looking empty, so the next source is tried.
		if (!TextUtils.isEmpty(cachedProcessName = getProcessNameByApplication())) {
			return cachedProcessName;
		}

		if (!TextUtils.isEmpty(cachedProcessName = getProcessNameByReflection())) {
			return cachedProcessName;
		}

		// The last result is stored even when null, and an empty cache makes the next call run all
		// three lookups again.
		cachedProcessName = getProcessNameByActivityManager(context);
		return cachedProcessName;
	}

	/**
	 * 通过Application的新API获取进程名，无需反射，无需IPC，效率最高。
	 */
	public static String getProcessNameByApplication() {
		String processName = null;
		if (Build.VERSION.SDK_INT >= 28) {
			processName = Application.getProcessName();
		}
		return processName;
	}

	/**
	 * 通过反射ActivityThread获取进程名，避免了ipc
	 */
	public static String getProcessNameByReflection() {
		String processName = null;
		try {
			// Loads the class without initializing it; any failure, such as a missing class or
			// method, is caught below and yields null.
			Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
			Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
			declaredMethod.setAccessible(true);
			Object invoke = declaredMethod.invoke(null, new Object[0]);
			if (invoke instanceof String) {
				processName = (String) invoke;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return processName;
	}

	/**
	 * 通过ActivityManager 获取进程名，需要IPC通信
	 */
	public static String getProcessNameByActivityManager(Context context) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) SystemServices.getSystemService(context, Context.ACTIVITY_SERVICE);

			if (mActivityManager != null) {
				List<RunningAppProcessInfo> runningAppProcessInfo = mActivityManager.getRunningAppProcesses();
				if (runningAppProcessInfo != null) {
					for (RunningAppProcessInfo appProcess : runningAppProcessInfo) {
						// Entries are matched by this process's pid; if none matches, or the
						// service or list is null, the method returns null.
						if (appProcess.pid == pid) {
							return appProcess.processName;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
