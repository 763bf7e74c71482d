/*
 * Renders a reset input from a name and caption. The caption appears only when non-empty, and
 * getItemType reports TYPE_SUBMIT.
 */
package com.sydedex.html.form;

/**
* <p>
* Description:</br>
* 重设按钮</br>
*/

public class FormReset
    extends FormItem {

  public FormReset(String name, String value) {
    this.setName(name);
    this.setValue(value);

  }

  public int getItemType() {
    return this.TYPE_SUBMIT;
  }

  public String getItemTag() {
    this.addAttribute("type", "reset");
    this.addAttribute("name", this.getName());
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";
    return r;
  }

}
