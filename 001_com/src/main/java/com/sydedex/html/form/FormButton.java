/*
 * Renders a plain button as an input tag. The constructor stores the name and caption, and
 * getItemTag registers the type and name, plus the value when it is non-empty, before printing
 * them.
 */
package com.sydedex.html.form;

/**
* <p>
* Description:</br>
* 按钮表单元素</br>
*/

public class FormButton
    extends FormItem {

  public FormButton(String name, String value) {
    this.setName(name);
    this.setValue(value);

  }

  public int getItemType() {
    return this.TYPE_BUTTON;
  }

  public String getItemTag() {
    this.addAttribute("type", "button");
    this.addAttribute("name", this.getName());
    // An empty caption leaves out the value attribute entirely.
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";

    return r;
  }
}
