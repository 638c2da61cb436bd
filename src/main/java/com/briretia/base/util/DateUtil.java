package com.briretia.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。The server's times are "yyyy-MM-dd HH:mm:ss"; shorter forms are accepted when
 * parsing.
 */
public class DateUtil {
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PARSE_PATTERNS = {FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String parseDate2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Null when the text matches none of the accepted forms.
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return parseDate2Str(new Date(), FULL);
    }

    public static String get_tody_time() {
        return getCurrentTime();
    }

    /**
     * 今日日期 yyyy-MM-dd
     */
    public static String getTodayTime() {
        return parseDate2Str(new Date(), "yyyy-MM-dd");
    }

    /**
     * Milliseconds since the epoch, or 0 when the text cannot be parsed.
     */
    public static long getTimeLong(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static Calendar strToCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(time);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static String addDateMinute(String time, int minute) {
        return addDate(time, Calendar.MINUTE, minute);
    }

    public static String addDateDay(String time, int day) {
        return addDate(time, Calendar.DAY_OF_MONTH, day);
    }

    private static String addDate(String time, int field, int amount) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return parseDate2Str(calendar.getTime(), FULL);
    }

    /**
     * Both texts are read with pattern. Returns 1 when one is earlier than two, -1 when it is
     * later, 0 when equal or unreadable.
     */
    public static int compareOneDaTwoStr(String one, String two, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            long first = format.parse(one).getTime();
            long second = format.parse(two).getTime();
            if (first < second) {
                return 1;
            } else if (first > second) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Remaining time without leading zero units: 1,799,000 ms gives "29分59秒", and a day or more
     * starts with "天".
     */
    public static String getYMRHMS(long millis) {
        long[] parts = split(millis);
        StringBuilder sb = new StringBuilder();
        if (parts[0] > 0) {
            sb.append(parts[0]).append("天");
        }
        if (sb.length() > 0 || parts[1] > 0) {
            sb.append(two(parts[1])).append("时");
        }
        if (sb.length() > 0 || parts[2] > 0) {
            sb.append(two(parts[2])).append("分");
        }
        return sb.append(two(parts[3])).append("秒").toString();
    }

    /**
     * Remaining time with every unit: 172,800,000 ms gives "2天00时00分00秒".
     */
    public static String getYMRHMSR(long millis) {
        long[] parts = split(millis);
        return parts[0] + "天" + two(parts[1]) + "时" + two(parts[2]) + "分" + two(parts[3]) + "秒";
    }

    private static long[] split(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 刚刚 / x分钟前 / x小时前 / x天前, and the date itself from 30 days on.
     */
    public static String getTimesToNow(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return parseDate2Str(date, "yyyy-MM-dd");
    }

    /**
     * The date part, e.g. "2024-05-01 10:20:30" gives "2024-05-01".
     */
    public static String timeFormatTen(String time) {
        return cut(time, 10);
    }

    /**
     * Down to the minute, e.g. "2024-05-01 10:20:30" gives "2024-05-01 10:20".
     */
    public static String timeFormatMinute(String time) {
        return cut(time, 16);
    }

    private static String cut(String time, int length) {
        if (time == null) {
            return "";
        }
        return time.length() > length ? time.substring(0, length) : time;
    }
}
