/*
 * Holds one column name, its raw string value and a type code used when building SQL.
 */
package com.sydedex.db;

public class FieldParamRelator {
  public FieldParamRelator(int vType, String value, String tableField) {
	this.valueType = vType;
	this.value = value;
	this.tableField = tableField;
  }
  public int valueType;
  public String value;
  public String tableField;
}
