/*
 * Collects column/value pairs keyed by column name and renders them as SQL fragments: a "set
 * a=..,b=.." clause for UPDATE or a "(cols)values(vals)" clause for INSERT. The methods ending in
 * 2 also emit TYPE_DATE values through to_date. Values are embedded as literals: integers are
 * reparsed with Long.parseLong, strings are quoted with single quotes doubled, and booleans become
 * 1 or 0.
 */
package com.sydedex.db;

import java.util.Enumeration;
import java.util.Hashtable;

public class SqlProducer {

  //valueType
  public static int TYPE_INT = 0;
  public static int TYPE_STRING = 1;
  public static int TYPE_BOOLEAN = 2;
  public static int TYPE_DATE = 3;

  /**
   * stored the field table field name and his value to the hashtable
   */
  private Hashtable requestParm = new Hashtable();

  /**
   * add field name and it's value to the requestParm
   * @param valueType int
   * @param value String
   */
  public void addFieldValueItem(String tableField, int valueType, String value) {
	// Null or empty values are dropped, except booleans, which become false; adding the same
	// column again replaces the earlier entry.
	if (value == null || value.length() == 0) {
	  if (valueType == TYPE_BOOLEAN) {
		value = "false";
	  } else {
		return;
	  }
	}
	requestParm.put(tableField, new FieldParamRelator(valueType, value,
		tableField));
  }

  public void removeFieldValueItem(String tableField) {
	requestParm.remove(tableField);
  }

  public String getupdateSubSql() throws Exception {
	// Hashtable enumeration order is not insertion order, so the column order in the output can
	// differ from the order of the addFieldValueItem calls.
	Enumeration emu = requestParm.elements();
	String subSql = "";
	while (emu.hasMoreElements()) {
	  FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
	  String fieldName = fpr.tableField;
	  String value = fpr.value;
	  int valueType = fpr.valueType;
	  subSql += fieldName + "=";
	  if (valueType == TYPE_INT) {
		// A non-numeric value for an int column throws NumberFormatException out of this method.
		subSql += Long.parseLong(value) + ",";
	  } else if (valueType == TYPE_STRING) {
		// Doubling single quotes keeps a value such as O'Neil as the literal 'O''Neil'.
		subSql += "'" + value.replace("'", "''") + "',";
	  } else if (valueType == TYPE_BOOLEAN) {
		if (value.equalsIgnoreCase("true")) {
		  subSql += "1,";
		} else {
		  subSql += "0,";
		}
	  }
	}
	// When no items are stored, the result is null instead of an empty set clause.
	if (subSql.length() == 0) {
	  return null;
	}
	// Drops the trailing comma: "a=1,b='x'," becomes "set a=1,b='x'".
	subSql = "set " + subSql.substring(0, subSql.length() - 1);
	return subSql;
  }

  public String getupdateSubSql2() throws Exception {
	Enumeration emu = requestParm.elements();
	String subSql = "";
	while (emu.hasMoreElements()) {
	  FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
	  String fieldName = fpr.tableField;
	  String value = fpr.value;
	  int valueType = fpr.valueType;
	  subSql += fieldName + "=";
	  if (valueType == TYPE_INT) {
		subSql += Long.parseLong(value) + ",";
	  } else if (valueType == TYPE_STRING) {
		subSql += "'" + value.replace("'", "''") + "',";
	  } else if (valueType == TYPE_BOOLEAN) {
		if (value.equalsIgnoreCase("true")) {
		  subSql += "1,";
		} else {
		  subSql += "0,";
        }
	  }else if(valueType==TYPE_DATE){
            // Dates must be text matching the yyyy-mm-dd hh24:mi:ss pattern for Oracle's to_date
            // to parse them.
            subSql += "to_date('"+value.replace("'", "''")+"','yyyy-mm-dd hh24:mi:ss'),";
	  }
	}
	if (subSql.length() == 0) {
	  return null;
	}
	subSql = "set " + subSql.substring(0, subSql.length() - 1);
	return subSql;
  }

  /**
   * Joins the array with the separator inside parentheses, for example {"1","2","3"} with ","
   * gives "(1,2,3)", which suits an IN list; null or empty input returns null, and elements are
   * not quoted.
   */
  public static String getSubSql(String[] strs, String split) {
	if (strs == null || strs.length == 0) {
	  return null;
	}
	StringBuffer sb = new StringBuffer();
	sb.append("(");
	for (int i = 0; i < strs.length; i++) {
	  sb.append(strs[i]);
	  if (i != strs.length - 1) {
		sb.append(split);
	  }
	}
	sb.append(")");
	return sb.toString();
  }

  public String getInsertSubSql() throws Exception {
	Enumeration emu = requestParm.elements();
	String fieldList = "";
	String valueList = "";
	while (emu.hasMoreElements()) {
	  FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
	  String fieldName = fpr.tableField;
	  String value = fpr.value;
	  int valueType = fpr.valueType;
	  fieldList += fieldName + ",";
	  if (valueType == TYPE_INT) {
		valueList += Long.parseLong(value) + ",";
	  } else if (valueType == TYPE_STRING) {
		valueList += "'" + value.replace("'", "''") + "',";
	  } else if (valueType == TYPE_BOOLEAN) {
		if (value.equalsIgnoreCase("true")) {
		  valueList += "1,";
		} else {
		  valueList += "0,";
        }
	  }
	}
	if (fieldList.length() == 0 || valueList.length() == 0) {
	  return null;
	}
	// With items a=1 and b='x' this yields "(a,b)values(1,'x')", ready to follow INSERT INTO
	// table.
	String subSql = "(" +
		fieldList.substring(0, fieldList.length() - 1) +
		")values(" +
		valueList.substring(0, valueList.length() - 1) +
		")";
	return subSql;
  }

  public String getInsertSubSql2() throws Exception {
	Enumeration emu = requestParm.elements();
	String fieldList = "";
	String valueList = "";
	while (emu.hasMoreElements()) {
	  FieldParamRelator fpr = (FieldParamRelator) emu.nextElement();
	  String fieldName = fpr.tableField;
	  String value = fpr.value;
	  int valueType = fpr.valueType;
	  fieldList += fieldName + ",";
	  if (valueType == TYPE_INT) {
		valueList += Long.parseLong(value) + ",";
	  } else if (valueType == TYPE_STRING) {
		valueList += "'" + value.replace("'", "''") + "',";
	  } else if (valueType == TYPE_BOOLEAN) {
		if (value.equalsIgnoreCase("true")) {
		  valueList += "1,";
        } else {
		  valueList += "0,";
		}
                }else if(valueType==TYPE_DATE){
                  // This uses the same to_date rendering as getupdateSubSql2, so insert and update
                  // accept the same date text.
                  valueList += "to_date('"+value.replace("'", "''")+"','yyyy-mm-dd hh24:mi:ss')," ;
                }
	}
	if (fieldList.length() == 0 || valueList.length() == 0) {
	  return null;
	}
	String subSql = "(" +
		fieldList.substring(0, fieldList.length() - 1) +
		")values(" +
		valueList.substring(0, valueList.length() - 1) +
		")";
	return subSql;
  }
}
