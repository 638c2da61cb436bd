/*
 * Static string helpers for validation, splitting, number formatting, version comparison and
 * masking of personal data. Several methods build on isNullOrEmpty, which treats whitespace and
 * the text "null" as empty, and the list splitters share one pattern: a literal contains check,
 * then a regex split. The validators that take a Context report failures by Toast as well as
 * returning false.
 */
package com.briretia.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	// 判断文件后缀是否为指定类型
	public static boolean isFormatTrue(String str, String type) {
		// 查找最后一个.在字符串中的位置
		int lastindex = str.lastIndexOf(".");
		// Without a '.' the check fails; otherwise the text after the last dot is compared
		// case-insensitively with the trimmed type, so "photo.JPG" matches " jpg " and
		// "archive.tar.gz" matches only "gz".
		if (lastindex < 0) {
			return false;
		}
		// 索引加1，截取从.位置之后的字符串，不包括.本身!
		lastindex += 1;
		// substring(int beginIndex)：该子字符串从指定索引处的字符开始，直到此字符串末尾。
		// substring(int beginIndex, int endIndex)：该子字符串从指定的 beginIndex 处开始，直到索引
		// endIndex - 1 处的字符，左闭右开区间。
		String ext = str.substring(lastindex).toLowerCase();
		if (ext.equals(type.trim().toLowerCase())) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isStringHttp(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return false;
		}
		return str.regionMatches(0, "http", 0, 4);
	}

	@SuppressWarnings("deprecation")
	public static boolean isPwdFormat(String str, Context con) {
		boolean flag = false;
		boolean flag1 = str.matches(".*\\d+.*");// 数字
		boolean flag2 = str.matches(".*[a-zA-Z]+.*");// 字母
		boolean flag3 = str.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*");// 符号
		int length = str.length();
		// 满足的字符种类数
		int kinds = (flag1 ? 1 : 0) + (flag2 ? 1 : 0) + (flag3 ? 1 : 0);

		// kinds counts the digit, letter and listed-symbol classes present; a valid password needs
		// at least two of them and a length of 6 to 16 inclusive, so "abc123" passes and "abcdef"
		// fails, and both toasts can appear for one input.
		if (kinds < 2 || (6 > length || length > 16)) {
			if (kinds < 2)
				Toast.makeText(con, "您的密码格式不正确", Toast.LENGTH_SHORT).show();

			if (6 > length || length > 16)
				Toast.makeText(con, "您的密码长度应该小于6位大约16位", Toast.LENGTH_SHORT).show();
			flag = false;
		} else {
			flag = true;
		}

		return flag;
	}

	// 手机号验证
	public static boolean isPhoneNum(String phonenum) {
		if (TextUtils.isEmpty(phonenum))
			return false;
		else {
			// Full-width commas become ASCII ones before splitting; empty pieces are skipped, and
			// each other piece passes on length 11 alone, with no digit check.
			String[] phones = phonenum.replaceAll("，", ",").split(",");
			for (String phoneStr : phones) {
				if (!TextUtils.isEmpty(phoneStr)) {
					if (phoneStr.length() != 11) {
						return false;
					}
				}
			}
			return true;
		}
	}

	public static boolean checkPhone(Context context, String phonenum) {
		if (TextUtils.isEmpty(phonenum)) {
			Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
			return false;
		} else {
			// Same rule as isPhoneNum, but it toasts the first piece with the wrong length.
			String[] phones = phonenum.replaceAll("，", ",").split(",");
			for (String phoneStr : phones) {
				if (!TextUtils.isEmpty(phoneStr)) {
					if (phoneStr.length() != 11) {
						Toast.makeText(context, "手机号" + phoneStr + "长度不正确", Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
			return true;
		}
	}

	public static boolean isMobile(String phonenum) {
		boolean isuse = false;
		if (phonenum.length() == 11) {
			isuse = true;
		}
		return isuse;
	}

	public static boolean isNullOrEmpty(String str) {
		// True for null, empty, whitespace-only text, or "null" in any letter case such as "NULL".
		return (str == null || str.length() == 0 || str.toString().toLowerCase().equals("null")
				|| str.toString().length() > 0 && str.toString().trim().length() == 0) ? true : false;
	}

	public static boolean isNumeric(String str) {
		if (str == null || "".equals(str.trim())) {
			return false;
		}
		// Digits only, with no sign, decimal point or spaces, so "-1", "1.5" and " 7" all give
		// false.
		Pattern pattern = Pattern.compile("^[0-9]*$");
		return pattern.matcher(str).matches();
	}

	// 根据分隔符截取图片获取字符串的第一项
	public static String getImageFirst(String str, String separator) {
		String[] sourceStrArray = null;
		if (str == null) {
			str = "";
		} else {
			// separator is a regular expression, so characters such as '.' or '|' must be escaped.
			sourceStrArray = str.split(separator);
			str = sourceStrArray[0];
		}
		return str;
	}

	// 根据分隔符截取字符串中的每一项返回list
	public static List<String> getListStr(String str, String symbols) {
		List<String> list = new ArrayList<>();
		if (!isNullOrEmpty(str)) {
			// symbols is checked as literal text by contains but used as a regex by split; pieces
			// are trimmed, and split drops trailing empty ones, so "a, b,c," with "," gives [a, b,
			// c].
			if (str.contains(symbols)) {
				String[] strchange = str.split(symbols);
				if (strchange != null && strchange.length > 0) {
					for (int i = 0; i < strchange.length; i++) {
						list.add(strchange[i].trim());
					}
				} else {
					list.add(str.trim());
				}
			} else {
				list.add(str.trim());
			}
		}
		return list;
	}

	public static boolean isContains(String sourceStr, String item, String symbols) {
		List<String> list = new ArrayList<>();
		if (!isNullOrEmpty(sourceStr)) {
			// Splits exactly as getListStr, then requires item to equal one whole trimmed piece; a
			// substring of a piece does not count.
			if (sourceStr.contains(symbols)) {
				String[] strchange = sourceStr.split(symbols);
				if (strchange != null && strchange.length > 0) {
					for (int i = 0; i < strchange.length; i++) {
						list.add(strchange[i].trim());
					}
				} else {
					list.add(sourceStr.trim());
				}
			} else {
				list.add(sourceStr.trim());
			}
		}
		if (list.size() > 0) {
			return list.contains(item);
		} else {
			return false;
		}
	}

	// 根据分隔符截取字符串中的每一项返回list
	public static List<String> getListSplit(String str, String symbols) {
		List<String> list = new ArrayList<>();
		if (!isNullOrEmpty(str)) {
			// Same splitting as getListStr, but pieces keep their surrounding whitespace.
			if (str.contains(symbols)) {
				String[] strchange = str.split(symbols);
				if (strchange != null && strchange.length > 0) {
					for (int i = 0; i < strchange.length; i++) {
						list.add(strchange[i]);
					}
				} else {
					list.add(str);
				}
			} else {
				list.add(str);
			}
		}
		return list;
	}

	// 把double转换成保留两位小数的字符串
	public static String money(double money) {
		// new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below itself,
		// rounds to "2.67".
		BigDecimal b = new BigDecimal(money);
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	// 高亮标题中匹配搜索词的部分
	public static SpannableString searchTitle(int color, String title, String str) {
		String lowerTitle = title.toLowerCase();
		// str is matched as literal text. The title is lowercased only for matching, while
		// the spans apply to the original text.
		Pattern pattern = Pattern.compile(Pattern.quote(str.toLowerCase()));
		Matcher matcher = pattern.matcher(lowerTitle);
		SpannableString value = new SpannableString(title);
		// find resumes after each match, so matches never overlap: searching "aa" in "aaa" colours
		// only the first two characters.
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			value.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return value;
	}

	/*
	 * 格式化Double类型，参数为double类
	 */
	public static String double2String(double number, int maxFractionDigits) {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(maxFractionDigits);
		// 控制是否使用组分隔符，如逗号、空格等
		nf.setGroupingUsed(false);
		// format rounds half-even to maxFractionDigits without grouping, e.g. 3.14159 with 2 gives
		// "3.14"; in locales whose decimal separator is not '.', the string is returned as
		// formatted.
		String strVal = nf.format(number);
		if (strVal.contains(".")) {
			final String[] splitStrs = strVal.split("\\.");
			String preSplitStr = splitStrs[0];
			String dotSplitStr = splitStrs[1];
			int len = dotSplitStr.length();

			// Walks back from the last fraction digit to the first non-zero one and cuts there; an
			// all-zero fraction returns the integer part alone.
			for (int i = len; i > 0; i--) {
				if (!dotSplitStr.startsWith("0", i - 1)) {
					return preSplitStr + "." + dotSplitStr.substring(0, i);
				}
			}
			return preSplitStr;
		} else {
			return strVal;
		}
	}

	public static String double2String(Double number, int maxFractionDigits, String defaultRet) {
		if (number == null) {
			return defaultRet;
		} else {
			return double2String(number.doubleValue(), maxFractionDigits);
		}
	}

	/*
	 * 每个字符后面加换行符（最后一个字符除外）
	 */
	public static String addNToString(String str) {
		String str1 = "";
		if (!isNullOrEmpty(str)) {
			for (int i = 0; i < str.length(); i++) {
				// Whitespace characters are dropped; because the last-index test uses the original
				// length, "ab " yields "a\nb\n" with a trailing newline.
				if (!isNullOrEmpty("" + str.charAt(i))) {
					if (i != str.length() - 1) {
						str1 = str1 + (str.charAt(i) + "\n");
					} else {
						str1 = str1 + str.charAt(i);
					}
				}
			}
		}
		return str1;
	}

	public static String doubleNoZreo(double value) {
		// Rounding down to one decimal and then cutting at '.' truncates toward zero: 3.99 gives
		// "3", -2.7 gives "-2".
		String string = new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_DOWN).toPlainString();
		string = string.substring(0, string.indexOf("."));
		return string;
	}

	public static int compareVersion(final String version1, final String version2) {
		// An empty, blank or "null" version2 counts as equal to any version1.
		if (isNullOrEmpty(version2)) {
			return 0;
		}
		return compareVersion1(version1, version2);
	}

	private static int compareVersion1(final String version1, final String version2) {

		if (version1.equals(version2)) {
			return 0;
		}
		final String[] me = version1.split("\\.");
		final String[] other = version2.split("\\.");

		final int len1 = me.length;
		final int len2 = other.length;

		int lim = Math.min(len1, len2);

		int k = 0;
		int c;
		// Parts are compared as integers, so "1.10" beats "1.9"; c keeps the sign of the first
		// difference, and a non-numeric part throws NumberFormatException.
		for (k = 0, c = 0; k < lim; k++) {
			c = Integer.parseInt(me[k]) - Integer.parseInt(other[k]);
			if (c != 0) {
				break;
			}
		}

		// After a tie on the shared parts, extra parts matter only when non-zero: "1.0.0" equals
		// "1", while "1.0.1" is greater than "1".
		if (c == 0) {
			// 如果位数不一致，比较多余位数
			for (int i = k; i < len1; i++) {
				if (Integer.parseInt(me[i]) > 0) {
					return 1;
				}
			}

			for (int i2 = k; i2 < len2; i2++) {
				if (Integer.parseInt(other[i2]) > 0) {
					return -1;
				}
			}
			return 0;
		} else {
			return c > 0 ? 1 : -1;
		}

	}

	/**
	 * 隐藏真实姓名
	 *
	 * @param name
	 * @return
	 */
	public static String hideTrueName(String name) {
		if (TextUtils.isEmpty(name)) {
			return "";
		} else {
			StringBuilder resultStringBuilder = new StringBuilder();
			// Keeps the first character and masks each remaining one, so "abc" becomes "a**".
			resultStringBuilder.append(name.substring(0, 1));
			for (int i = 1; i < name.length(); i++) {
				resultStringBuilder.append("*");
			}

			return resultStringBuilder.toString();
		}
	}

	/**
	 * 隐藏昵称
	 *
	 * @param name
	 * @return
	 */
	public static String hideNickName(String name) {
		if (TextUtils.isEmpty(name)) {
			return "";
		} else {
			StringBuilder resultStringBuilder = new StringBuilder();
			resultStringBuilder.append(name.substring(0, 1));
			// The mask is always two stars whatever the length: "ab" gives "a**b", "a" gives
			// "a**".
			resultStringBuilder.append("**");

			if (name.length() > 1) {
				resultStringBuilder.append(name.substring(name.length() - 1));
			}

			return resultStringBuilder.toString();
		}
	}

	/**
	 * 隐藏用户邮箱
	 *
	 * @param email
	 * @return
	 */
	public static String hideEmail(String email) {
		if (TextUtils.isEmpty(email)) {
			return "";
		} else {
			// Needs at least three characters or substring throws; the first and last three are
			// kept, so for inputs under six characters they overlap.
			return email.substring(0, 3) + "****" + email.substring(email.length() - 3);
		}
	}

	/**
	 * 隐藏用户手机号
	 *
	 * @param phone
	 * @return
	 */
	public static String hidePhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return "";
		} else {
			// Needs at least four characters; keeps the first three and last four around a fixed
			// four-star mask.
			return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
		}
	}

	/**
	 * 隐藏用户银行卡号
	 *
	 * @param cardNO
	 * @return
	 */
	public static String hideCard(String cardNO) {
		if (TextUtils.isEmpty(cardNO)) {
			return "";
		} else {
			// Needs at least four characters; keeps the first four and last three around a fixed
			// mask.
			return cardNO.substring(0, 4) + "**** **** *****" + cardNO.substring(cardNO.length() - 3);
		}
	}

	/**
	 * 把double进行格式化 保留两位小数
	 *
	 * @param value
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String formatDouble(double value) {
		// DecimalFormat rounds half-even with the default locale's symbols and always shows two
		// decimals, e.g. 0.5 gives "0.50".
		return new DecimalFormat("#0.00").format(value);
	}

	/**
	 * 把double进行格式化 保留1位小数
	 *
	 * @param value
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String formatDouble2(double value) {
		return new DecimalFormat("#0.0").format(value);
	}

	// 将string转为double型，且保留两位数 取正数部分
	public static String setMoney(String money) {
		double a = 0;
		try {
			// Unparsable or null input leaves a at 0 and gives "0"; rounding to two places happens
			// before the integer part is taken, so "12.999" gives "13".
			a = Double.valueOf(money);
		} catch (Exception e) {
		}
		BigDecimal b = new BigDecimal(a);
		String c = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

		return c.split("\\.")[0];
	}

	/**
	 * JSON校验
	 *
	 * @param jsonStr
	 * @return true:是JSON false:不是JSON
	 */
	public static boolean isJson(String jsonStr) {
		JsonParser parser = new JsonParser();
		try {
			parser.parse(jsonStr);
			return true;
		} catch (JsonParseException e) {
			return false;
		}
	}

	// 将string转为double型，且保留两位数 取小数部分
	public static String setMoney_(String money) {
		double a = 0;
		try {
			a = Double.valueOf(money);
		} catch (Exception e) {
		}
		BigDecimal b = new BigDecimal(a);
		String c = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		// Two rounded fraction digits with one trailing zero removed: 3.5 gives "5", 3.05 gives
		// "05", 3.0 gives "0".
		String dd = c.split("\\.")[1];
		if (dd.endsWith("0")) {
			dd = dd.substring(0, dd.length() - 1);
		}
		return dd;
	}

	/**
	 * 判断数字多么大了
	 *
	 * @param m
	 * @return
	 */
	public static String bigNumShow(double m) {
		BigDecimal b1 = new BigDecimal(m);
		// Values strictly above 10000 are scaled down by 10^4 with the 万 suffix: 123456 gives
		// "12.35万", while 10000 itself stays "10000".
		if (m > 10000) {
			b1 = b1.movePointLeft(4);// 小数点向左移动4位
			return double2String(b1.doubleValue(), 2) + "万";
		} else {
			return double2String(b1.doubleValue(), 2);
		}
	}
}
