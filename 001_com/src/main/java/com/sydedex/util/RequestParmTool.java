/*
 * Collects chosen HTTP request parameters, keyed by database column, and turns them into SQL
 * fragments for UPDATE and INSERT statements; static helpers read single or repeated parameters
 * and check the User-Agent header. A caller makes one instance per request, registers columns with
 * parseParamKey or addFieldValueItem, then calls getupdateSubSql or getInsertSubSql. Both builders
 * read the same requestParm table, and since Hashtable order is unspecified, the column order in
 * the output is not fixed.
 */
package com.sydedex.util;

import com.sydedex.db.FieldParamRelator;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

public class RequestParmTool {
  public static int TYPE_INT=0;
  public static int TYPE_STRING=1;
  public static int TYPE_BOOLEAN=2;
  /**
   * Maps column name to FieldParamRelator; a second entry for the same column replaces the first,
   * and a null column name makes Hashtable throw NullPointerException.
   */
  private Hashtable requestParm=new Hashtable();
  HttpServletRequest request=null;
  public RequestParmTool(HttpServletRequest request) {
    this.request=request;
  }
  /**
   * 向请求参数组实例添加一个请求键值
   * @param keyName String 请求键
   * @param valueType int 值类型
   * @param tableField String 对应数据库字段
   * @throws Exception ParseIntException
   */
  public void parseParamKey(String keyName,int valueType,String tableField) throws
      Exception {
    // A blank key adds nothing and raises no error.
    if (keyName == null || keyName.equals("")) {
      return;
    }
    // An absent parameter is skipped, so the column is left out of both SQL clauses.
    String value = request.getParameter(keyName);
    //如果为空值则直接不加入到请求参数组中
    if (value != null) {
      // Integer columns are checked with parseInt on the raw value before CharTools.getStr runs,
      // so "12" passes while "12a" or an empty value prints a stack trace and throws
      // ParseIntException.
      if (valueType == TYPE_INT) {
        try {
          Integer.parseInt(value);
        }catch (Exception ex) {
          ex.printStackTrace(); throw new ParseIntException();
        }
      }
      value=CharTools.getStr(value);
      addFieldValueItem(tableField, valueType, value);
    }

  }
  /**
   * 向请求参数中新加入一条键值
   * @param tableField String
   * @param valueType int
   * @param value String
   */
  public void addFieldValueItem(String tableField, int valueType, String value) {
    requestParm.put(tableField, new FieldParamRelator(valueType, value, tableField));
  }

  public static String getValue(HttpServletRequest request,String keyName) {
    String value=request.getParameter(keyName);
    if (value != null) {
      return CharTools.getStr(value);
    }else {
      return null;
    }
  }

  /**
   * Each value of a repeated parameter goes through CharTools.getStr and the results are appended
   * with no separator; null comes back only when the parameter is absent.
   */
  public static String getValueMulity(HttpServletRequest request,String keyName) {
    String[] values=request.getParameterValues(keyName);
    if (values==null) return null;
    StringBuffer sb=new StringBuffer();
    for (int i=0;i<values.length;i++) {
      sb.append(CharTools.getStr(values[i]));
    }
    return sb.toString();
  }

  /**
   *判断请求是否来自PC
   * @param request HttpServletRequest
   * @return boolean
   */
  public static boolean isFromPC(HttpServletRequest request) {
    Enumeration nameEmu=request.getHeaderNames();
    while (nameEmu.hasMoreElements()) {
      String keyName=(String) nameEmu.nextElement();
      String value=request.getHeader(keyName);
      // Header names are compared ignoring case, but the three tokens are matched
      // case-sensitively; with no User-Agent header the result is false.
      if (keyName!=null&&keyName.equalsIgnoreCase("user-agent")) {
        if (value.indexOf("Mozilla")>-1
             ||value.indexOf("MSIE")>-1
            ||value.indexOf("WinWAP")>-1){
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 判断某请求的键值是否等于给定值
   * @param keyName String
   * @param value String
   * @return boolean
   */
  public static boolean isEquals(HttpServletRequest request,String keyName,String value) {
    // A missing parameter gives false even when value is null, because v is checked for null
    // first.
    String v=getValue(request,keyName);
    if (v!=null&&v.equals(value)) return true;
    else return false;
  }

  /**
   * 取得Update语句子句
   * @return String
   */
  public String getupdateSubSql() throws
      Exception {
    Enumeration emu = requestParm.elements();
    String subSql = "";
    while (emu.hasMoreElements()) {
      FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
      String fieldName = fpr.tableField;
      String value = fpr.value;
      int valueType = fpr.valueType;
      // Builds comma-joined name=value pairs: integers go in bare, strings are quoted with each '
      // doubled, and booleans become 1 only for "true" in any case, else 0. Example: id INT "5"
      // and name STRING "O'Neil" give set id=5,name='O''Neil', in Hashtable order.
      subSql += fieldName + "=";
      if (valueType == TYPE_INT) {
        subSql += value + ",";
      }
      else if (valueType == TYPE_STRING) {
        //单引号转义，防止SQL注入
        subSql += "'" + (value == null ? null : value.replace("'", "''")) + "',";
      }
      else if (valueType == TYPE_BOOLEAN) {
        if (value.equalsIgnoreCase("true")) {
          subSql += "1,";
        }
        else {
          subSql += "0,";
        }
      }

    }
    // With no registered fields the result is null, not an empty clause; otherwise the trailing
    // comma is cut and "set " is put in front.
    if (subSql.length() == 0) {
      return null;
    }
    subSql = "set " + subSql.substring(0, subSql.length() - 1);
    return subSql;
  }

  /**
   * 取得Insert语句子句
   * @return String
   */
  public String getInsertSubSql() throws
      Exception {
    Enumeration emu = requestParm.elements();
    String fieldList = "";
    String valueList = "";
    while (emu.hasMoreElements()) {
      FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
      String fieldName = fpr.tableField;
      String value = fpr.value;
      int valueType = fpr.valueType;
      // Names and values are appended in the same pass, so the nth name lines up with the nth
      // value.
      fieldList += fieldName + ",";
      if (valueType == TYPE_INT) {
        valueList += value + ",";
      }
      else if (valueType == TYPE_STRING) {
        //单引号转义，防止SQL注入
        valueList += "'" + (value == null ? null : value.replace("'", "''")) + "',";
      }
      else if (valueType == TYPE_BOOLEAN) {
        if (value.equalsIgnoreCase("true")) {
          valueList += "1,";
        }
        else {
          valueList += "0,";
        }
      }
    }
    if (fieldList.length() == 0 || valueList.length() == 0) {
      return null;
    }
    // Example: a INT "1" and b STRING "x" give (a,b)values(1,'x'), or (b,a)values('x',1),
    // depending on Hashtable order.
    String subSql = "(" + fieldList.substring(0, fieldList.length() - 1) +
        ")values(" +
        valueList.substring(0, valueList.length() - 1) + ")";
    return subSql;
  }

}
