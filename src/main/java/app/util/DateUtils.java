/*
 * Static helpers for text dates in the yyyy-MM-dd HH:mm:ss form, plus small string and number
 * parsers. Most formatters first turn their input into a Date with parseDateTime, which returns
 * null for text it cannot read, and then reformat it with one of the shared patterns. Epoch-second
 * inputs are multiplied by 1000 first. Relative labels compare day numbers from localDay, which
 * counts days in the default time zone. isBlank and the parse-or-default helpers serve as input
 * checks for other classes.
 */
package app.util;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import static android.text.format.DateUtils.DAY_IN_MILLIS;
import static android.text.format.DateUtils.HOUR_IN_MILLIS;
import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

@SuppressLint("SimpleDateFormat")
public class DateUtils
{

    private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * These pattern instances are shared by the methods below, and each one uses the default time
     * zone and locale.
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat DATE_MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM/dd");
    
    public static long currentTimeMillis()
    {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static long currentTimeSeconds()
    {
        // Integer division drops the sub-second part, so 1500 ms becomes 1.
        return Calendar.getInstance().getTimeInMillis() / 1000L;
    }

    public static String urlEncode(String s)
    {
        String s1 = null;
        if (s != null)
        {
            // The one-argument URLEncoder.encode uses the platform default charset. Null input
            // returns null.
            s1 = URLEncoder.encode(s);
        }
        return s1;
    }

    public static String urlDecode(String s)
    {
        String s1 = null;
        if (s != null)
        {
            try
            {
                // Decodes as UTF-8. Null input and an unsupported encoding both return null.
                s1 = URLDecoder.decode(s, "utf-8");
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                unsupportedencodingexception.printStackTrace();
                return null;
            }
        }
        return s1;
    }

    public static Date parseDateTime(String s)
    {
        Date date;
        try
        {
            // SimpleDateFormat is lenient by default and parses from the start of the text. A
            // failed parse returns null.
            date = DATE_TIME_FORMAT.parse(s);
        }
        catch (ParseException parseexception)
        {
            return null;
        }
        return date;
    }

    public static String formatDateMinute(String s)
    {
        Date date = parseDateTime(s);
        // Drops the seconds, so a time of 08:05:30 comes out as 08:05 after the date.
        return DATE_MINUTE_FORMAT.format(date);
    }

    public static String formatDateString(String str)
    {
        // Blank input returns an empty string without parsing. Otherwise only the yyyy-MM-dd part
        // is kept.
        if (isBlank(str))
        {
            str = "";
        } else
        {
            Date date = parseDateTime(str);
            return DATE_FORMAT.format(date);
        }
        return str;
    }

    public static String formatDate(Date date)
    {
        // Builds a new formatter on each call, with the same pattern as DATE_FORMAT.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatMonthDay(String str)
    {
        // Blank input returns an empty string. Otherwise month and day come out as MM/dd with
        // leading zeros.
        if (isBlank(str))
        {
            str = "";
        } else
        {
            Date date = parseDateTime(str);
            return MONTH_DAY_FORMAT.format(date);
        }
        return str;
    }

    public static String formatTimestamp(long l)
    {
        // The argument is in epoch seconds, and multiplying by 1000 gives the milliseconds
        // Timestamp expects, so 60 becomes 60000.
        Timestamp timestamp = new Timestamp(1000L * l);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);
    }

    public static String formatTimestampWithPattern(long l, String s)
    {
        Timestamp timestamp = new Timestamp(1000L * l);
        // Uses the same seconds-to-milliseconds step as formatTimestamp, with the pattern supplied
        // by the caller.
        return new SimpleDateFormat(s).format(timestamp);
    }

    public static long parseTimeMillis(String s)
    {
        // Blank input returns 0 without parsing.
        long l = 0L;
        if (!isBlank(s))
        {
            l = parseDateTime(s).getTime();
        }
        return l;
    }

    public static long elapsedSince(String s)
    {
        // Both sides are in seconds. Blank input makes parseTimeMillis return 0, so the result is
        // the current epoch seconds.
        return currentTimeSeconds() - parseTimeMillis(s) / 1000L;
    }

    public static String nowDateTime()
    {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String formatMonthsAgo(int i)
    {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add moves back i months and clamps the day when the target month is shorter, so
        // the 31st stepping into a 30-day month becomes the 30th. A negative i moves forward.
        calendar.add(Calendar.MONTH, -i);
        date = calendar.getTime();
        return format.format(date);
    }

    public static String formatRelativeTime(long l)
    {
        // The round trip through text turns epoch seconds into a Date at whole-second precision.
        // The date is null only if that text fails to parse.
        Date date = parseDateTime(formatTimestamp(l));
        if (date == null)
        {
            return "Unknown";
        } else
        {
            String s = "";
            Calendar calendar = Calendar.getInstance();
            // On the same local calendar date the result is in hours. Example: now 15:30 and date
            // 13:10 give 140 minutes, which divides to 2 hours.
            if (DATE_FORMAT.format(calendar.getTime()).equals(DATE_FORMAT.format(date)))
            {
                l = (calendar.getTimeInMillis() - date.getTime()) / HOUR_IN_MILLIS;
                if ((int)l == 0)
                {
                    // Reports at least 1 minute, so a time 20 seconds old still shows 1 followed
                    // by the minute unit.
                    return Math.max((calendar.getTimeInMillis() - date.getTime()) / MINUTE_IN_MILLIS, 1L) + "分钟";
                } else
                {
                    return (int)l + "小时";
                }
            }
            // For a different date, the result is the number of local days between the two
            // instants' days.
            long l1 = localDay(date.getTime());
            int i = (int)(localDay(calendar.getTimeInMillis()) - l1);
            if (i == 0)
            {
                // Same hour and minute logic as above, for a day difference of zero.
                int j = (int)((calendar.getTimeInMillis() - date.getTime()) / HOUR_IN_MILLIS);
                if (j == 0)
                {
                    return Math.max((calendar.getTimeInMillis() - date.getTime()) / MINUTE_IN_MILLIS, 1L) + "分钟";
                } else
                {
                    return j + "小时";
                }
            }
            // A difference of one day and of two days each returns its own fixed label.
            if (i == 1)
            {
                return "\u6628\u5929";
            }
            if (i == 2)
            {
                return "\u524D\u5929";
            }
            // A difference of 3 to 10 days prints the count with a days-ago suffix. Anything older
            // is capped at 10, and a date on a later day than now returns the empty string s.
            if (i > 2 && i <= 10)
            {
                return i + "天前";
            }
            if (i > 10)
            {
                return "10天前";
            } else
            {
                return s;
            }
        }
    }

    /**
     * The number of the local (default time zone) day that a time in milliseconds falls on.
     */
    private static long localDay(long l)
    {
        // Adds the zone offset in force at that instant, so daylight time is included, then
        // divides. Example: with a +8 hour offset, an instant 20 hours into a UTC day moves to 28
        // hours and lands on the next day number.
        return (l + TimeZone.getDefault().getOffset(l)) / DAY_IN_MILLIS;
    }

    public static String formatRelativeDateTime(String s)
    {
        // Unparsable input returns a fixed string.
        Date date = parseDateTime(s);
        if (date == null)
        {
            return "Unknown";
        }
        // Both results are prepared first: s holds yyyy-MM-dd HH:mm for older days, and s1 holds
        // HH:mm:ss.
        s = DATE_MINUTE_FORMAT.format(date);
        String s1 = TIME_FORMAT.format(date);
        Calendar calendar = Calendar.getInstance();
        long l = localDay(date.getTime());
        int i = (int)(localDay(calendar.getTimeInMillis()) - l);
        // A difference of 0 days returns just the time. A difference of 1 or 2 days returns a
        // fixed label plus the time. Anything else, including future days, returns the date with
        // hours and minutes.
        if (i != 0)
        {
            if (i == 1)
            {
                return "\u6628\u5929 " + s1;
            }
            if (i == 2)
            {
                return "\u524D\u5929 " + s1;
            }
            return s;
        }
        return s1;
    }

    public static boolean isSameDay(String s, String s1)
    {
        boolean flag = false;
        Date date = parseDateTime(s);
        Date date1 = parseDateTime(s1);
        // If either string fails to parse, the result is false. Otherwise only the yyyy-MM-dd
        // parts are compared, so different times on one date match.
        if (date1 != null && date != null)
        {
            s = DATE_FORMAT.format(date);
            if (DATE_FORMAT.format(date1).equals(s))
            {
                flag = true;
            }
            return flag;
        } else
        {
            return false;
        }
    }

    public static boolean isBefore(String s, String s1)
    {
        // The comparison is strict, so equal instants give false.
        return parseDateTime(s).before(parseDateTime(s1));
    }

    public static boolean isToday(String s)
    {
        Date date = parseDateTime(s);
        Date date1 = new Date();
        boolean flag;
        // Compares today's yyyy-MM-dd in the default zone with the parsed date's. Unparsable input
        // gives false.
        if (date != null && DATE_FORMAT.format(date1).equals(DATE_FORMAT.format(date)))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    public static boolean isBlank(String s)
    {
        boolean flag = false;
        // Null and empty count as blank. Otherwise the string is blank only if every character is
        // a space, tab, CR or LF, so a form feed counts as content.
        if (s == null || "".equals(s))
        {
            flag = true;
        } else
        {
            for (int i = 0; i < s.length(); i++)
            {
                if (s.charAt(i) != ' ' && s.charAt(i) != '\t' && s.charAt(i) != '\r' && s.charAt(i) != '\n')
                {
                    return flag;
                }
            }

            return true;
        }
        return flag;
    }

    public static boolean isEmail(String s)
    {
        boolean flag = false;
        // Null or whitespace-only input is rejected before the pattern runs.
        if (s != null && s.trim().length() != 0)
        {
            flag = EMAIL_PATTERN.matcher(s).matches();
        }
        return flag;
    }

    public static int parseIntOrDefault(String s, int i)
    {
        try
        {
            // Any failure, including null or a value outside int range, returns the fallback i.
            // For example, "12x" with 5 gives 5.
            i = Integer.parseInt(s);
        }
        catch (Exception exception)
        {
            return i;
        }
        return i;
    }

    public static int toInt(Object obj)
    {
        int i = 0;
        if (obj != null)
        {
            // Parses the object's toString, so the Integer 7 and the string "7" both give 7. Null
            // or non-numeric input gives 0.
            i = parseIntOrDefault(obj.toString(), 0);
        }
        return i;
    }

    public static long parseLongOrZero(String s)
    {
        long l;
        try
        {
            // Any parse failure, including null input, gives 0.
            l = Long.parseLong(s);
        }
        catch (Exception exception)
        {
            return 0L;
        }
        return l;
    }

    public static boolean parseBooleanOrFalse(String s)
    {
        boolean flag;
        try
        {
            // Boolean.parseBoolean does not throw. It returns true only for "true" in any letter
            // case, so "yes" and null give false.
            flag = Boolean.parseBoolean(s);
        }
        catch (Exception exception)
        {
            return false;
        }
        return flag;
    }

    public static String substringBefore(String s, String s1)
    {
        // Blank input returns an empty string. Otherwise the result is the text before the first
        // s1, or the whole string when s1 is absent; "key=value" with "=" gives "key".
        if (isBlank(s))
        {
            s = "";
        } else
        if (s.contains(s1))
        {
            return s.substring(0, s.indexOf(s1));
        }
        return s;
    }

}
