/*
 * Base for every form element. It holds the name, current value, display description, validation
 * settings and bound database field, plus two attribute stores that getAttributeStr renders
 * together. Subclasses supply getItemType and getItemTag; they usually register type, name and
 * value with addAttribute(name, value) and then append getAttributeStr inside their tag.
 */
package com.sydedex.html.form;

import com.sydedex.db.SqlProducer;
import com.sydedex.util.CharTools;

import java.util.ArrayList;

/**
 * 是Form元素，可以包含在Form内。
 *
 */

public abstract class FormItem {
  /**
   * 输入框的类型
   */
  public static final int TYPE_INPUT = 0;
  public static final int TYPE_HIDDEN = 1;
  public static final int TYPE_RADIO = 2;
  public static final int TYPE_LIST = 3;
  public static final int TYPE_IMAGE = 4;
  public static final int TYPE_SUBMIT = 5;
  public static final int TYPE_CHECKBOX = 6;
  public static final int TYPE_BUTTON = 7;
  public static final int TYPE_PASSWORD = 8;
  public static final int TYPE_TEXTAREA = 9;

  /**
   * 输入字段对应的数据库字段
   */
  public static int FIELD_TYPE_INT = SqlProducer.TYPE_INT;
  /**
   * These are copied from SqlProducer's type codes, so a value given to setDbFieldType can go
   * straight to SqlProducer.addFieldValueItem.
   */
  public static int FIELD_TYPE_STRING = SqlProducer.TYPE_STRING;
  public static int FIELD_TYPE_BOOLEAN = SqlProducer.TYPE_BOOLEAN;

  public boolean checkvalid = false;

  protected String name = "";
  /**
   * Starts as an empty string, so the subclasses' non-empty checks leave out the value attribute
   * until a value is set.
   */
  protected String value = "";
  /**
   * Null by default. FormDefined.getSubSqlProducer skips items whose bound field is null or empty.
   */
  protected String bindDBFieldName;
  protected int dbFieldType = SqlProducer.TYPE_STRING;
  private String disDesc = "";
  public Attributes attrs = new Attributes();
  /**
   * Raw attribute text is kept verbatim with no escaping, and duplicates are kept.
   */
  public ArrayList attrStrs = new ArrayList();
  /**
   * -1 means FormDefined emits no length check for this item.
   */
  private int limitLength = -1;

  public FormItem() {
  }

  public abstract int getItemType();

  public abstract String getItemTag();

  public void addAttribute(String attrName, String attrValue) {
    FormItemAttribute fia = new FormItemAttribute();
    fia.attrName = attrName;
    fia.attrValue = attrValue;
    // Goes through putAttribute, so a repeated name replaces the earlier value in place.
    this.attrs.putAttribute(fia);

  }

  public void addAttribute(String attrStr) {
    attrStrs.add(attrStr);
  }

  public String getValue() {
    return this.value;
  }

  public String getName() {
    return this.name;
  }

  public void setValue(String value) {
    // Ignoring null keeps the previous value, for example when a request parameter comes back
    // null.
    if (value == null) {
      return;
    }
    // A non-null value is stored only after passing through CharTools.replayStr.
    this.value = CharTools.replayStr(value);
  }

  public void setName(String name) {
    this.name = name;
  }

  protected void setItemType(int itemType) {

  }

  public void setDisDesc(String disDesc) {
    this.disDesc = disDesc;
  }

  public void setDbFieldType(int dbFieldType) {
    this.dbFieldType = dbFieldType;
  }

  public void setBindDBFieldName(String bindDBFieldName) {
    this.bindDBFieldName = bindDBFieldName;
  }

  /**
   * Keyed attributes come first, then the raw strings. For example, name=q plus the raw string
   * size=10 gives ` name="q"  size=10 `.
   */
  public String getAttributeStr() {
    StringBuffer attrStr = new StringBuffer();
    attrStr.append(attrs.getAttributeStr());
    for (int i = 0; i < attrStrs.size(); i++) {
      attrStr.append(" " + attrStrs.get(i) + " ");
    }
    return attrStr.toString();
  }

  public String getDisDesc() {
    return this.disDesc;
  }

  public int getDbFieldType() {
    return this.dbFieldType;
  }

  public String getBindDBFieldName() {
    return this.bindDBFieldName;
  }

  public boolean isCheckvalid() {
    return checkvalid;
  }

  public void setCheckvalid(boolean checkvalid) {
    this.checkvalid = checkvalid;
  }

  public void setLimitLength(int limitLength) {
    this.limitLength = limitLength;
  }

  public int getLimitLength() {
    return limitLength;
  }
  private boolean enableCookie;

  public boolean isEnableCookie() {
    return enableCookie;
  }

  public void setEnableCookie(boolean enableCookie) {
    this.enableCookie = enableCookie;
  }

}
