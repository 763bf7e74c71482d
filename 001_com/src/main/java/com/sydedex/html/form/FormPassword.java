/*
 * Renders a password input bound to a database field of the given type, with the given display
 * description. The no-argument constructor leaves the name empty and the bound field null, so
 * FormDefined.getSubSqlProducer skips such an item.
 */
package com.sydedex.html.form;

/**
 * <p>Description: 密码类型Html元素</p>
 *
 */

public class FormPassword
    extends FormItem {

  public FormPassword() {
  }

  public FormPassword(String name, String dbBindField, int fieldType,
                      String descName) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(fieldType);
    this.setDisDesc(descName);
  }

  public int getItemType() {
    return this.TYPE_PASSWORD;
  }

  public String getItemTag() {
    this.addAttribute("type", "password");
    this.addAttribute("name", this.getName());
    // A non-empty current value is written back into the tag's value attribute, escaped by
    // Attributes.
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";
    return r;
  }
}
