/*
 * Holds a moment as six int fields and compares moments by packing the date and the time into
 * decimal longs.
 */
package com.sydedex.util;

import java.util.Calendar;

/**
 * 日期时间工具类，保存年月日时分秒，并提供日期时间的比较。
 */
public class DateTimeTool {
    /** 月份从1开始计数 */
    protected int year, month, day, hour, minute, second;

    /**
     * Leaves every field at 0.
     */
    public DateTimeTool() {}

    /**
     * 构造方法
     * @param calendar 用于初始化日期时间属性的Calendar
     */
    public DateTimeTool(Calendar calendar) {
        setProperties(calendar);
    }

    /**
     * 由Calendar设定年月日时分秒
     * @param calendar Calendar
     */
    public void setProperties(Calendar calendar) {
        // Values come from the Calendar in its own time zone.
        year = calendar.get(Calendar.YEAR);
        //Calendar的月份从0开始计数
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    /**
     * Packs the date as yyyymmdd. For example, 2004-05-20 gives (2004·100+5)·100+20 = 20040520, so
     * a numeric comparison matches calendar order.
     */
    private long getDateValue() {
        return (year * 100L + month) * 100 + day;
    }

    /**
     * Packs the time as hhmmss. For example, 17:43:01 gives 174301.
     */
    private long getTimeValue() {
        return (hour * 100L + minute) * 100 + second;
    }

    /** 日期时间是否晚于给定的日期时间 */
    public boolean after(DateTimeTool when) {
        // A later date wins outright. The time is compared only when the two dates are equal, and
        // equal moments give false.
        return getDateValue() > when.getDateValue()
                || (getDateValue() == when.getDateValue() && after_TimeOnly(when));
    }

    /** 仅比较日期 */
    public boolean after_DateOnly(DateTimeTool when) {
        return getDateValue() > when.getDateValue();
    }

    /** 仅比较时间 */
    public boolean after_TimeOnly(DateTimeTool when) {
        return getTimeValue() > when.getTimeValue();
    }

    /** 时间是否在from与to的时间之间(含两端) */
    public boolean between_TimeOnly(DateTimeTool from, DateTimeTool to) {
        // Both ends are inclusive, and only the time of day is used; the dates are ignored.
        return getTimeValue() >= from.getTimeValue() && getTimeValue() <= to.getTimeValue();
    }
}
