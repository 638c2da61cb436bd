package com.briretia.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * UI操作管理类
 */
public class UiManager {
	/**
	 * 启动指定的Activity
	 * @param activity 本Activity跳转到Activity.class
	 * @param clz      启动指定的Activity
	 */
	public static void switcher(Context activity, Class<?> clz) {
		Intent intent = new Intent();
		intent.setClass(activity, clz);
		activity.startActivity(intent);
	}
	/**
	 * 启动指定的Activity
	 * @param activity 本Activity跳转到Activity.class
	 * @param map      传递参数
	 * @param clz      启动指定的Activity
	 */
	public static void switcher(Context activity, Map<String, Object> map, Class<?> clz) {
		Intent intent = new Intent();
		putExtraData(map, intent);
		intent.setClass(activity, clz);
		activity.startActivity(intent);
	}

	/**
	 * 启动指定的Activity
	 * @param activity     本Activity跳转到Activity.class
	 * @param clz          启动指定的Activity
	 * @param requestCode  请求码
	 */
	public static void switcher(Activity activity, Class<?> clz, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, clz);
		// The platform delivers a result to onActivityResult only when requestCode is zero or
		// more.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 启动指定的Activity
	 * @param activity     本Activity跳转到Activity.class
	 * @param map          传递参数
	 * @param clz          启动指定的Activity
	 * @param requestCode  请求码
	 */
	public static void switcher(Activity activity, Map<String, Object> map, Class<?> clz, int requestCode) {
		Intent intent = new Intent();
		putExtraData(map, intent);
		intent.setClass(activity, clz);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 数据传递
	 * @param map      传递参数
	 * @param intent   传递参数
	 */
	private static void putExtraData(Map<String, Object> map, Intent intent) {
		// A null map adds no extras.
		if (map != null) {
			Set<String> keys = map.keySet();
			for (String key : keys) {
				// A null value matches none of the instanceof checks below and is skipped.
				Object value = map.get(key);
				if (value instanceof Integer) {
					intent.putExtra(key, (int) value);
					continue;
				}
				if (value instanceof String) {
					intent.putExtra(key, (String) value);
					continue;
				}
				if (value instanceof Double) {
					intent.putExtra(key, (double) value);
					continue;
				}
				if (value instanceof Float) {
					intent.putExtra(key, (float) value);
					continue;
				}
				if (value instanceof Long) {
					intent.putExtra(key, (long) value);
					continue;
				}
				if (value instanceof Boolean) {
					intent.putExtra(key, (boolean) value);
					continue;
				}
				// Any other non-null value is cast to Serializable, and a value that does not
				// implement it throws ClassCastException here. This check must stay last so the
				// boxed primitives above get their typed extras.
				if (value instanceof Object) {
					intent.putExtra(key, (Serializable) value);
				}
			}
		}
	}
}
