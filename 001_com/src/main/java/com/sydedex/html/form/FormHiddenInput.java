/*
 * Renders a hidden input bound to a database field of the given type. getItemTag adds the value
 * attribute only when the value is non-empty, and Attributes escapes it.
 */
package com.sydedex.html.form;

/**
 * <p>Description: 隐藏变量</p>
 *
 */

public class FormHiddenInput
    extends FormItem {

  public FormHiddenInput(String name, String dbBindField, int fieldType) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(fieldType);
  }

  public int getItemType() {
    return this.TYPE_HIDDEN;
  }

  public String getItemTag() {
    this.addAttribute("type", "hidden");
    this.addAttribute("name", this.getName());
    // An empty value produces a hidden tag with no value attribute.
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";
    return r;
  }
}
