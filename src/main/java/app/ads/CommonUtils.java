/*
 * Groups stateless static helpers: null-tolerant number and string conversions, an age calculator,
 * a URL query-string builder, emptiness checks, regex checks on passwords and characters, date
 * formatting from millisecond timestamps, and null-aware string comparison. Each method creates
 * its own SimpleDateFormat or Pattern per call, so the charset constant is the only shared value.
 * Formatting and parsing use the JVM's default locale and time zone.
 */
package app.ads;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 杂七杂八的功能
 */
public class CommonUtils {
    /**
     * Truncates toward zero: 3.9 gives "3", -3.9 gives "-3", and null gives "0".
     */
    public static String doubleToIntString(Double value) {
        if (value != null) {
            return String.valueOf(value.intValue());
        } else {
            return "0";
        }
    }

    /**
     * 计算（字符串）年龄 yyyy-MM-dd格式
     */
    public static int getAge(String birthDay) {
        //1.年份相减
        //2.生日是否到（月份和天数）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // On a parse failure an IllegalArgumentException is thrown instead of continuing
            // without a date.
            date = sdf.parse(birthDay);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Invalid birthDay: " + birthDay, e);
        }
        Calendar cal = Calendar.getInstance();
        if (cal.before(date)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR); //得到当前年
        int monthNow = cal.get(Calendar.MONTH); //得到当前月
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //得到当前天
        // The current year, month and day are read before setTime replaces the calendar's time
        // with the birth date. Swapping these steps would compare the birth date with itself.
        cal.setTime(date);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth; //计算整岁数
        // Calendar months are zero-based, but they are only compared with each other. For example,
        // if today is the 10th of month 3, a birthday on the 15th of month 3 subtracts one, a
        // birthday in month 5 subtracts one, and a birthday in month 1 keeps the plain year
        // difference.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--; //当前日期在生日之前，年龄减一
            } else {
                age--; //当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    private static final String charsetName = "UTF-8";

    /**
     * 生成get请求的url?后面的部分,键--和值--都用URLEncoder.encode()方法进行处理,避免url中的特殊字符的干扰
     */
    public static String buildQuery(Map<String, String> params) {
        // A null or empty map gives "" with no question mark; any other map gives a string
        // starting with '?'.
        if (params == null || params.isEmpty())
            return "";
        StringBuilder query = new StringBuilder();
        query.append('?');
        try {
            // Pairs follow the map's own iteration order. A null value becomes an empty value, so
            // {a=null} yields "?a=".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // 键和值都需要使用URLEncoder.encode()进行编码
                query.append(URLEncoder.encode(entry.getKey(), charsetName));
                query.append('=');
                query.append(URLEncoder.encode(
                        (entry.getValue() == null) ? "" : entry.getValue(),
                        charsetName));
                query.append('&');
            }
            // Every pair appends a trailing '&', and deleting the last character drops the final
            // one. With an insertion-ordered map, {q=a b, n=1} gives "?q=a+b&n=1", because
            // URLEncoder turns spaces into '+'.
            return query.deleteCharAt(query.length() - 1).toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + charsetName,
                    e);
        }
    }

    /**
     * 判断String数组是否为空
     */
    public static boolean isArrayEmpty(String[] array) {
        if (array == null || array.length <= 0) {
            return true;
        }

        return false;
    }


    /**
     * 判断一个集合是否为空
     *
     * @return true=空，false=有内容
     */
    public static boolean isListEmpty(List<?> list) {
        if (list == null) {
            return true;
        }

        if (list.size() <= 0) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }

        return false;
    }


    /*
     * 正则表达式方式-------------------------------------------
     */

    /**
     * 判断字符串是否符合密码格式
     * 字母，数字或符号，且不少于 6个字符，不多于 16字符
     *
     * @param str 传入密码字符串
     */
    public static boolean isValidPassword(String str) {
        // The lookahead (?=.*) succeeds at any position, so the check comes down to 6 to 16
        // characters, none of them line terminators. "abcdef" passes; "abc" and a 17-character
        // string fail. A null str throws from matcher.
        String regex = "^(?=.*).{6,16}$";
        Pattern p = null;
        Matcher m = null;
        p = Pattern.compile(regex); // 验证密码
        m = p.matcher(str);
        return m.matches();
    }


    /**
     * 验证字符是否是一个字母
     */
    public static boolean isLetter(char c) {
        // find on a one-character string acts as a full match. Only ASCII letters count, so
        // accented or CJK letters return false.
        String regex = "[a-zA-Z]";
        Pattern p = null;
        Matcher m = null;
        p = Pattern.compile(regex);
        m = p.matcher(String.valueOf(c));
        return m.find();
    }

    /**
     * 判断字符串中是否存在大写英文字母
     *
     * @return 存在大写=true，不存在大写=false
     */
    public static boolean containsUpperCase(String str) {
        // Only ASCII A to Z is looked for, and find succeeds on the first match anywhere in the
        // string.
        String regex = "[A-Z]";
        Pattern p = null;
        Matcher m = null;
        p = Pattern.compile(regex);
        m = p.matcher(str);
        return m.find();
    }

    /**
     * 判断字符串是否为空字符。空字符包括null、空串、全空格和全换行符等等
     *
     * @return 存在空字符=true，不存在空字符=false
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so a string of full-width spaces is not
        // treated as blank.
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串中是否存在小写或者数字
     *
     * @return 存在=true，不存在=false
     */
    public static boolean containsLowerOrDigit(String str) {
        String regex = "[a-z0-9]";
        Pattern p = null;
        Matcher m = null;
        p = Pattern.compile(regex);
        m = p.matcher(str);
        return m.find();
    }

    /**
     * 字符串长度是否小于几个
     *
     * @param maxlength 长度
     * @return 小于指定长度=true，大于指定长度=false
     */
    public static boolean isShorterThan(String str, int maxlength) {
        // A blank string returns false whatever its length. For example, ("abc", 5) gives true,
        // ("abcde", 5) gives false and ("  ", 5) gives false.
        if (isBlank(str)) {
            return false;
        }

        if (str.length() < maxlength) {
            return true;
        }

        return false;
    }


    /**
     * 判断字符串是否有特殊字符
     */
    public static boolean containsSpecialChar(String str) {
        // Inside this class the '-' between '+' and '_' is escaped, so it matches literally
        // and does not form a range.
        String regex = "[`~!@#$%^&*()+\\-_=|{}':;',//[//].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
        Pattern p = null;
        Matcher m = null;
        p = Pattern.compile(regex);
        m = p.matcher(str);
        return m.find();
    }
    /*
     * 日期格式化方式-------------------------------------------
     */

    /**
     * 日期格式化方式。
     * <p>
     * 显示yyyy-MM-dd。
     * </p>
     */
    public static String formatDateOnly(Long ticks) {
        if (ticks != null) {
            // ticks is milliseconds since the epoch, rendered in the default time zone.
            SimpleDateFormat fFormat = new SimpleDateFormat("yyyy-MM-dd");
            return fFormat.format(new Date(ticks));
        } else {
            return "";
        }
    }

    /**
     * 日期格式化方式。
     * <p>
     * 显示yyyy-MM-dd HH:mm
     * </p>
     */
    public static String formatDateTime(Long ticks) {
        if (ticks != null) {
            SimpleDateFormat fFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fFormat.format(new Date(ticks));
        } else {
            return "";
        }
    }

    /**
     * 当天显示具体时间，非当天显示日期
     * <p>
     * 同一天显示 HH:mm<br>
     * 不是同一天，显示日期 如：2012-11-01 <br>
     * </p>
     */
    public static String formatTimeOrDate(Long ticks) {
        if (ticks != null) {
            String todayDate = "";
            SimpleDateFormat fFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fFormat2 = new SimpleDateFormat("HH:mm");
            Date d = new Date();
            // Both today and ticks are formatted as yyyy-MM-dd and compared as strings. "Today"
            // therefore means the same calendar day in the default time zone, not within the last
            // 24 hours.
            todayDate = fFormat.format(d);

            Date d2 = new Date(ticks);
            String tick = fFormat.format(d2);
            if (todayDate.equals(tick)) {
                return fFormat2.format(new Date(ticks));
            } else {
                return tick;
            }
        } else {
            return "";
        }
    }


    /**
     * 判断字符串时候包含另一个字符串
     * <p>
     * 比如：ABC中是否包含B。 结果为：true或false
     * </p>
     */
    public static boolean containsText(String conent, String substring) {
        // A null content returns false; a null substring with non-null content throws from
        // String.contains.
        if (conent != null) {
            return conent.contains(substring);
        }
        return false;
    }

    /**
     * 字符串null转成空符串
     */
    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * 返回尾部的一些字符，比如：显示手机尾号后4位
     */
    public static String tailOf(String content, int tailLength) {
        if (isBlank(content)) {
            return "";
        }
        // A content shorter than tailLength yields "" rather than the whole string. A tail of 4 on
        // an 11-digit number gives its last 4 digits, while on "123" it gives "".
        if (content.length() < tailLength) {
            return "";
        } else {
            return content.substring(content.length() - tailLength);
        }
    }

    public static String formatDate(Date date) {
        if (date != null) {
            SimpleDateFormat fFormat = new SimpleDateFormat("yyyy-MM-dd");
            return fFormat.format(date);
        } else {
            return "";
        }
    }

    /**
     * 判断两个字符对象值是否相等
     *
     * @return true-相等；false-不相等
     */
    public static boolean equalsSafe(String obj1, String obj2) {
        // The reference check covers two nulls, so (null, null) is true, while (null, "a") and
        // ("a", null) are false.
        if (obj1 == obj2) {
            return true;
        }
        return obj1 != null && obj1.equals(obj2);
    }

    /**
     * 判断两个字符对象值是否相等（忽略大小写）
     *
     * @return true-相等；false-不相等
     */
    public static boolean equalsIgnoreCaseSafe(String obj1, String obj2) {
        // Unlike equalsSafe, two nulls compare as unequal here, because the first argument must be
        // non-null.
        return obj1 != null && obj1.equalsIgnoreCase(obj2);
    }
}
