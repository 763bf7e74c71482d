package com.sydedex.db;

class FieldParamRelator {
  public FieldParamRelator(int vType, String value, String tableField) {
	this.valueType = vType;
	this.value = value;
	this.tableField = tableField;
  }
  int valueType;
  String value;
  String tableField;
}
