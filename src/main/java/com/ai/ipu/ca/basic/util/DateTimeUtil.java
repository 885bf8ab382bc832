/*
 * Converts between epoch milliseconds, LocalDateTime and strings in Constant.DATETIME_FORMATTER's
 * "yyyy-MM-dd HH:mm:ss" form. Values can be truncated to the hour or the day. String inputs are
 * parsed with that formatter, so other shapes throw DateTimeParseException. The exception is
 * dateTimeCheck, which first validates both strings and then enforces start <= end. getDayHours
 * builds on the truncation helpers to list every hour of a single-day range, or every day of a
 * longer one.
 */
package com.ai.ipu.ca.basic.util;

import com.ai.ipu.basic.util.IpuException;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;
import java.util.ArrayList;
import java.util.List;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String convertTimeToString(Long time) {
        return Constant.DATETIME_FORMATTER.format(getLocalDateTimeFromLong(time));
    }

    /**
     * The result depends on the JVM's default time zone, so one epoch value can give different
     * wall-clock strings on differently configured hosts. A null argument fails on unboxing.
     */
    public static LocalDateTime getLocalDateTimeFromLong(Long time) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
    }

    public static String getHourFormatString(LocalDateTime localDateTime) {
        return getTruncatedString(localDateTime, ChronoUnit.HOURS);
    }

    public static String getDayFormatString(LocalDateTime localDateTime) {
        return getTruncatedString(localDateTime, ChronoUnit.DAYS);
    }

    /**
     * Truncation zeroes the smaller fields but formatting keeps the full pattern. For example,
     * 14:37:52 truncated to HOURS formats as 14:00:00 on the same date.
     */
    public static String getTruncatedString(LocalDateTime localDateTime, TemporalUnit temporalUnit) {
        return getTruncatedDateTime(localDateTime, temporalUnit).format(Constant.DATETIME_FORMATTER);
    }

    public static LocalDateTime getHourDateTime(String datetimeStr) {
        return getTruncatedDateTime(datetimeStr, ChronoUnit.HOURS);
    }

    public static LocalDateTime getDayDateTime(String datetimeStr) {
        return getTruncatedDateTime(datetimeStr, ChronoUnit.DAYS);
    }

    public static LocalDateTime getTruncatedDateTime(String datetimeStr, TemporalUnit temporalUnit) {
        return getTruncatedDateTime(LocalDateTime.parse(datetimeStr, Constant.DATETIME_FORMATTER), temporalUnit);
    }

    public static LocalDateTime getHourDateTime(LocalDateTime localDateTime) {
        return getTruncatedDateTime(localDateTime, ChronoUnit.HOURS);
    }

    public static LocalDateTime getDayDateTime(LocalDateTime localDateTime) {
        return getTruncatedDateTime(localDateTime, ChronoUnit.DAYS);
    }

    public static LocalDateTime getTruncatedDateTime(LocalDateTime localDateTime, TemporalUnit temporalUnit) {
        return localDateTime.truncatedTo(temporalUnit);
    }

    /**
     * Validation runs before comparison, so compareDateTime never sees an unparseable or null
     * string. Equal start and end times pass.
     */
    public static void dateTimeCheck(String startTimeString, String endTimeString) throws IpuException {
        if (invalidDateTime(startTimeString) || invalidDateTime(endTimeString)) {
            throw new IpuException("开始或结束时间为空或不合法.开始时间: " + startTimeString + ", 结束时间: " + endTimeString);
        }
        if (DateTimeUtil.compareDateTime(startTimeString, endTimeString) > 0) {
            throw new IpuException("开始时间不能晚于结束时间.");
        }
    }


    public static int compareDateTime(String startTimeString, String endTimeString) {
        LocalDateTime startTime = LocalDateTime.parse(startTimeString, Constant.DATETIME_FORMATTER);
        LocalDateTime endTime = LocalDateTime.parse(endTimeString, Constant.DATETIME_FORMATTER);
        return startTime.compareTo(endTime);
    }

    /**
     * Only the calendar day is compared. For example, 08:00:00 and 23:59:59 on the same date
     * return 0.
     */
    public static int compareDay(String startTimeString, String endTimeString) {
        LocalDateTime startTime = getDayDateTime(startTimeString);
        LocalDateTime endTime = getDayDateTime(endTimeString);
        return startTime.compareTo(endTime);
    }

    public static int compareHour(String startTimeString, String endTimeString) {
        LocalDateTime startTime = getHourDateTime(startTimeString);
        LocalDateTime endTime = getHourDateTime(endTimeString);
        return startTime.compareTo(endTime);
    }

    /**
     * Same-day ranges give hourly buckets, other ranges give daily buckets. Both ends are
     * included. For example, 10:30:00 to 13:05:00 on one date yields 10:00:00, 11:00:00, 12:00:00
     * and 13:00:00. If the start falls on a later day than the end, the day list comes back empty
     * rather than failing.
     */
    public static List<String> getDayHours(String startTimeString, String endTimeString) {
        if (compareDay(startTimeString, endTimeString) == 0) {
            return DateTimeUtil.getHours(startTimeString, endTimeString);
        } else {
            return DateTimeUtil.getDays(startTimeString, endTimeString);
        }
    }

    private static List<String> getDays(String startTimeString, String endTimeString) {
        LocalDateTime startTime = getDayDateTime(startTimeString);
        LocalDateTime endTime = getDayDateTime(endTimeString);
        List<String> days = new ArrayList<>();
        // The loop uses !isAfter, so the end day itself is included. When the start and end days
        // coincide, it yields one entry.
        for (LocalDateTime d = startTime; !d.isAfter(endTime); d = d.plusDays(1)) {
            days.add(Constant.DATETIME_FORMATTER.format(d));
        }
        return days;
    }

    private static List<String> getHours(String startTimeString, String endTimeString) {
        LocalDateTime startTime = getHourDateTime(startTimeString);
        LocalDateTime endTime = getHourDateTime(endTimeString);
        List<String> hours = new ArrayList<>();
        for (LocalDateTime d = startTime; !d.isAfter(endTime); d = d.plusHours(1)) {
            hours.add(Constant.DATETIME_FORMATTER.format(d));
        }
        return hours;
    }

    /**
     * Any exception counts as invalid, including the NullPointerException that LocalDateTime.parse
     * throws on null, so null strings are rejected rather than propagated.
     */
    private static boolean invalidDateTime(String timeString) {
        try {
            LocalDateTime.parse(timeString, Constant.DATETIME_FORMATTER);
        } catch (Exception e) {
            return true;
        }
        return false;
    }

}
