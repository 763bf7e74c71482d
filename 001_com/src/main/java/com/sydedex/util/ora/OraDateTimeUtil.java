/*
 * Parses date-only, time-only and full "date time" strings into OraDateTimeUtil objects and
 * renders the inherited year, month, day, hour, minute and second fields back as plain strings and
 * as Oracle to_char/to_date SQL fragments. Each factory tokenizes its input, takes any missing
 * date or time part from the current system clock, builds a Calendar with set and hands it to the
 * inherited setProperties. The string methods then read those fields: getOraDateTimeStr joins
 * getOraDateStr and getOraTimeStr, and getOraToDateStr wraps that result with the format constant.
 */
package com.sydedex.util.ora;

import com.sydedex.util.DateTimeTool;

import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * 本Oracle日期时间转换工具类可接受的日期参数串有如下几种：<BR>
 * <pre>
 * 1.完整的日期时间串，示例：2004-5-20 12:20:15这样参数的串<BR>
 * 2.单一日期串，示例：2004-5-20这样的日期串<BR>
 *   此情况下，时分秒将默认当前的系统时间。<BR>
 * 3.单一时间串，示例：12:20:15这样的时间串<BR>
 *   此情况下，年月日将默认为当前的系统日期。<BR>
 * </pre>
 */
public class OraDateTimeUtil extends DateTimeTool {
    /** 日期时格式化字符常量 */
    public static final String ORACLE_DATATIME_FORMAT_STRING = "'yyyy-mm-dd hh24:mi:ss'";

    /**
     * Creates an object with no values of its own; the factories below fill its fields afterwards
     * through setProperties.
     */
    public OraDateTimeUtil() {}

    /**
     * 由字符串构造成一个OraDateTimeUtil。<BR>
     * 此类构造的日期串仅由日期部分组成，示例：2004-5-20或2004-05-20。
     * @param dateStr 日期格式字符串
     * @return OraDateTimeUtil
     * @throws Exception
     */
    public static OraDateTimeUtil getDateTimeUtilByDateStr(String dateStr)
            throws Exception {
        OraDateTimeUtil oraDateTimeUtil = new OraDateTimeUtil();
        // StringTokenizer merges adjacent "-" signs and ignores tokens past the third. Fewer than
        // three tokens throws NoSuchElementException, and a non-numeric token throws
        // NumberFormatException; both leave through throws Exception.
        StringTokenizer stk1 = new StringTokenizer(dateStr, "-");
        int year = Integer.parseInt((String) stk1.nextElement());
        int month = Integer.parseInt((String) stk1.nextElement());
        int day = Integer.parseInt((String) stk1.nextElement());
        //当日期串中无时分秒信息时,将时分秒信息设成当前的时间
        Calendar aCal = Calendar.getInstance();
        int hour = aCal.get(Calendar.HOUR_OF_DAY); //获得小时
        int minute = aCal.get(Calendar.MINUTE); //获得分钟
        int second = aCal.get(Calendar.SECOND); //获得秒
        // set overwrites the date and time fields but not MILLISECOND, so the result keeps this
        // instance's current milliseconds. Calendar is lenient by default, so "2004-13-1" becomes
        // set(2004, 12, 1), which rolls over to January 2005.
        Calendar calendar = Calendar.getInstance();
        //Calendar的月份从0开始计数
        calendar.set(year, month - 1, day, hour, minute, second);
        oraDateTimeUtil.setProperties(calendar);
        return oraDateTimeUtil;
    }

    /**
     * 由字符串构造成一个OraDateTimeUtil。<BR>
     * 此类构造的日期串仅由时间部分组成,示例：22:20:15
     * @param timeStr 时间格式字符串
     * @return OraDateTimeUtil
     * @throws Exception
     */
    public static OraDateTimeUtil getDateTimeUtilByTimeStr(String timeStr)
            throws Exception {
        OraDateTimeUtil oraDateTimeUtil = new OraDateTimeUtil();
        StringTokenizer stk2 = new StringTokenizer(timeStr, ":");
        Calendar aCal = Calendar.getInstance();
        int year = aCal.get(Calendar.YEAR); //获得年
        // Calendar.MONTH is already zero-based, so it goes into set unchanged, without the month -
        // 1 used by the other factories.
        int month = aCal.get(Calendar.MONTH); //获得月
        int day = aCal.get(Calendar.DAY_OF_MONTH); //获得天
        int hour = Integer.parseInt((String) stk2.nextElement());
        int minute = Integer.parseInt((String) stk2.nextElement());
        int second = Integer.parseInt((String) stk2.nextElement());
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        oraDateTimeUtil.setProperties(calendar);
        return oraDateTimeUtil;
    }
    /**
     * 由字符串构造成一个OraDateTimeUtil。<BR>
     * 此类构造的日期串是完整的日期时间部分组成,示例：2004-3-24 20:21:15
     * @param oraString 日期格式字符串
     * @return OraDateTimeUtil
     */
    public static OraDateTimeUtil getDateTimeUtilByOraStr(String oraString) throws Exception {
        OraDateTimeUtil oraDateTimeUtil = new OraDateTimeUtil();
        // Only the first two space-separated tokens are used, so "2004-3-24 20:21:15" splits into
        // "2004-3-24" and "20:21:15". Input without a space throws NoSuchElementException at the
        // second nextElement.
        StringTokenizer stk = new StringTokenizer(oraString, " ");
        String dateStr = (String) stk.nextElement();
        String timeStr = (String) stk.nextElement();
        StringTokenizer stk1 = new StringTokenizer(dateStr, "-");
        StringTokenizer stk2 = new StringTokenizer(timeStr, ":");
        int year = Integer.parseInt((String) stk1.nextElement());
        int month = Integer.parseInt((String) stk1.nextElement());
        int day = Integer.parseInt((String) stk1.nextElement());
        int hour = Integer.parseInt((String) stk2.nextElement());
        int minute = Integer.parseInt((String) stk2.nextElement());
        int second = Integer.parseInt((String) stk2.nextElement());
        Calendar calendar = Calendar.getInstance();
        //Calendar的月份从0开始计数
        calendar.set(year, month - 1, day, hour, minute, second);
        oraDateTimeUtil.setProperties(calendar);
        return oraDateTimeUtil;
    }
    /**
     * 构造方法
     * @param calendar 用于初始化日期时间属性的Calendar
     */
    public OraDateTimeUtil(Calendar calendar) {
        super(calendar);
    }

    /**
     * 取对象日期属性返回为字符串，
     * 同时，为oracle的方式提供日期格式。
     * @return String(Oracle方式格式时间)
     */
    public String getOraDateStr() {
        // Fields are appended as they are, with no zero padding, so year 2004, month 5 and day 20
        // give "2004-5-20".
        return new StringBuffer().append(year).append("-").append(month)
                .append("-").append(day).toString();
    }
    /**
     * 取对象的时间属性返回为字符串，
     * 同时，为oracle的方式提供时间格式。
     * @return String
     */
    public String getOraTimeStr() {
        // Also unpadded: hour 9, minute 5 and second 0 give "9:5:0".
        StringBuffer sb = new StringBuffer();
        sb.append(hour).append(":").append(minute).append(":");
        sb.append(second);
        return sb.toString();
    }

    /**
     * 取对象的日期时间属性返回为字符串，
     * 同时，为oracle的方式提供日期时间格式。
     * @return String
     */
    public String getOraDateTimeStr() {
        // Joins the date and time parts with a single space, for example "2004-8-20" and
        // "10:35:30" become "2004-8-20 10:35:30".
        return new StringBuffer().append(this.getOraDateStr()).append(" ").
                append(this.getOraTimeStr()).toString();
    }

    /**
     * Oracle 形式的日期串生成模式转换oracle的日期格式串
     * @return 构造的Oracle日期对象字串
     */
    public String toOraDateTime() {
        // Produces the same text as getOraDateTimeStr from the same fields; the final append("")
        // adds nothing.
        StringBuffer sb = new StringBuffer();
        sb.append(this.year).append("-");
        sb.append(this.month).append("-");
        sb.append(this.day).append(" ");
        sb.append(this.hour).append(":");
        sb.append(this.minute).append(":");
        sb.append(this.second).append("");
        return sb.toString();
    }

    /**
     * 将数据库的日期时间字段转换成 Oracle格式的日期字符串。<BR>
     * 一般可在查询数据库表的某个字段时附加如下修饰：
     * " select to_char(dt,'yyyy-mm-dd hh24:mi:ss') as dt "
     * 这样做就确保了查询的日期字段得到的格式就是yyyy-mm-dd hh24:mi:ss这样的格式。
     * @param fieldName 数据库表中的日期列名
     * @param aliasName 日期列的别名
     * @return String combined by fieldName and aliasName.
     */
    public static String getOraToCharStr(String fieldName, String aliasName) {
        // getOraToCharStr("dt", "dt") returns " to_char(dt,'yyyy-mm-dd hh24:mi:ss') as dt ". The
        // format constant already carries its own single quotes, and the leading and trailing
        // spaces let the piece be joined into a select list.
        return new StringBuffer().append(" to_char(").append(fieldName).
                append(",").append(ORACLE_DATATIME_FORMAT_STRING).
                append(") as ").append(aliasName).append(" ").toString();
    }

    /**
     * 在Oracle的SQL串生成模式将对象的日期时间转换成Oracle可识别的SQL串。
     * @return String "to_date('2004-8-20 10:35:30','yyyy-mm-dd hh24:mi:ss')"形式的字串。
     */
    public String getOraToDateStr() {
        // Only the date-time text is quoted here; the format constant supplies its own quotes,
        // giving " to_date('2004-8-20 10:35:30','yyyy-mm-dd hh24:mi:ss') ".
        return new StringBuffer().append(" to_date('").append(
                this.getOraDateTimeStr()).append("',").
                append(ORACLE_DATATIME_FORMAT_STRING).append(") ").toString();
    }
    /**
     * Captures the current moment through Calendar.getInstance and passes it to the Calendar
     * constructor.
     */
    public static OraDateTimeUtil getSysCurDateTime() {
        return new OraDateTimeUtil(Calendar.getInstance());
    }

    /**
     * Builds two times on today's date one hour apart, plus the current moment, and prints the
     * inherited comparison results and both formatted strings.
     */
    public static void main(String args[]) {
        try {
            OraDateTimeUtil cudt = OraDateTimeUtil.
                    getSysCurDateTime();

            OraDateTimeUtil dt = OraDateTimeUtil.
                    getDateTimeUtilByTimeStr("22:15:32");
            OraDateTimeUtil dt2 = OraDateTimeUtil.
                    getDateTimeUtilByTimeStr("23:15:32");
            System.out.println(dt.after(dt2));
            System.out.println(dt.after_DateOnly(dt2));
            System.out.println(dt.after_TimeOnly(dt2));
            System.out.println(dt2.getOraDateTimeStr());
            System.out.println(dt.getOraDateTimeStr());
            System.out.println(cudt.between_TimeOnly(dt, dt2));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
