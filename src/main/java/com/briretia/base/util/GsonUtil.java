/*
 * Gson-based conversions between JSON text, maps, JsonObject trees, typed lists and beans. There
 * are two map-to-bean routes: map2Bean serializes the map and parses it back through getObject,
 * while mapToBean calls setters by reflection and convertListMap2ListBean applies it to each map
 * in a list.
 */
package com.briretia.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson工具类
 */
public class GsonUtil {
	private static final Gson gson = new Gson();

	/**
	 * Looks only at the first character: null or empty gives 0, '{' gives 1, '[' gives 2, anything
	 * else 3, so leading whitespace yields 3 and the rest is not validated.
	 */
	public static int getJSONType(String str) {
		if (TextUtils.isEmpty(str))
			return 0;
		final char firstChar = str.charAt(0);
		if (firstChar == '{') {
			return 1;
		} else if (firstChar == '[') {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * If parsing fails, the input string itself is returned when beanClass accepts a String;
	 * otherwise an IllegalArgumentException is thrown.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getObject(String str, Class<T> beanClass) {
		// Starting bean as the input string lets the catch block return it unchanged.
		Object bean = str;
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(str, beanClass);
		} catch (Exception e) {
			if (!beanClass.isInstance(str)) {
				throw new IllegalArgumentException("Cannot parse JSON as " + beanClass.getName(), e);
			}
		}
		return (T) bean;
	}

	public static Map getMap(String str) {
		Gson gson = new Gson();
		return gson.fromJson(str, Map.class);
	}

	public static JsonObject getGson(String str) {
		Gson gson = new Gson();
		return gson.fromJson(str, JsonObject.class);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static String getJsonStrBaFang(Object obj, String str) {
		// A '=' in toString, as in a Map's key=value form, is taken to mean obj is a Map; only
		// then is it serialized, otherwise str comes back unchanged.
		boolean isMap = (obj.toString().contains("="));
		if (isMap) {
			str = GsonUtil.mapToJson((Map) obj);
		}
		return str;
	}

	@SuppressWarnings({"rawtypes", "deprecation"})
	public static <T> String mapToJson(Map<String, T> map) {
		Gson gson = new Gson();
		return gson.toJson(map);
	}

	/**
	 * Map集合转化成实体bean对象
	 *
	 * @param map
	 * @param beanClass
	 * @return
	 */
	@SuppressWarnings({"rawtypes"})
	public static Object map2Bean(Map<String, String> map, Class beanClass) {
		Gson gson = new Gson();
		String json = gson.toJson(map);
		return GsonUtil.getObject(json, beanClass);
	}

	/**
	 * obj对象转换成json字符串
	 *
	 * @param object
	 * @return
	 */
	public static String getJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * json转换成list
	 *
	 * @param jsonString
	 * @param cls
	 * @return
	 */
	public static <T> List<T> GsonToList(String jsonString, Class<T> cls) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		if (!StringUtil.isNullOrEmpty(jsonString)) {
			JsonParser parser = new JsonParser();
			// Elements are converted one at a time with cls, so the element type is kept despite
			// erasure; non-array JSON makes getAsJsonArray throw, and null, blank or "null" input
			// returns an empty list.
			JsonArray array = parser.parse(jsonString).getAsJsonArray();
			for (JsonElement obj : array) {
				list.add(gson.fromJson(obj, cls));
			}
		}
		return list;
	}

	public static <T> T mapToBean(Map map, Class<T> clazz) throws Exception {
		if (null == map) {
			return null;
		}
		// 获取Map的所有键值对
		Set<Map.Entry<String, Object>> entrys = map.entrySet();
		// 创建一个T类型实例
		T obj = clazz.newInstance();
		// 获取所有方法实例
		Method[] methods = clazz.getDeclaredMethods();
		// Key userName is matched to setUserName among methods declared on clazz only; every
		// same-named overload is invoked with the raw value, so its type must fit or invoke
		// throws, an empty key makes substring throw, and keys without a setter are skipped.
		for (Map.Entry<String, Object> entry : entrys) {
			// 获取属性名
			String key = entry.getKey();
			// 根据属性名 获取setXXX方法名
			String setMethodName = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
			for (Method m : methods) {
				// 获取方法名
				String mName = m.getName();
				if (mName.equals(setMethodName)) {
					// 执行方法，第一个参数是实体类对象，第二个参数是方法的实参
					m.invoke(obj, entry.getValue());
				}
			}
		}
		return obj;
	}

	public static <T> List<T> convertListMap2ListBean(List<Map> listMap, Class<T> clazzT) throws Exception {
		List<T> listBean = new ArrayList<T>();
		if (null == listMap || listMap.isEmpty()) {
			return listBean;
		}

		for (int i = 0, size = listMap.size(); i < size; i++) {
			Map map = listMap.get(i);

			T t = mapToBean(map, clazzT);

			listBean.add(t);
		}
		return listBean;
	}
}
