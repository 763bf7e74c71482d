/*
 * Renders a single-line text input bound to a database field of the given type, with the given
 * display description. The no-argument constructor leaves the name empty and no bound field set.
 */
package com.sydedex.html.form;

/**
 * <p>
 * Description:</br>
 * 文本输入类表单元素</br>
 */

public class FormTextInput
    extends FormItem {

  public FormTextInput() {
  }

  public FormTextInput(String name, String dbBindField, int fieldType,
                       String descName) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(fieldType);
    this.setDisDesc(descName);
  }

  public int getItemType() {
    return this.TYPE_INPUT;
  }

  public String getItemTag() {
    this.addAttribute("type", "input");
    this.addAttribute("name", this.getName());
    // An empty value leaves out the value attribute. A non-empty one is escaped by Attributes when
    // printed.
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";
    return r;
  }
}
