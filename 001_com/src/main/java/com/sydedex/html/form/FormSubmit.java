package com.sydedex.html.form;

/**
 * <p>
 * Description:</br>
 * 提交按钮</br>
 */

public class FormSubmit
    extends FormItem {

  /**
   * Sets no bound field, so getSubSqlProducer skips this item. The value becomes the button label.
   */
  public FormSubmit(String name, String value) {
    this.setName(name);
    this.setValue(value);

  }

  public int getItemType() {
    return this.TYPE_SUBMIT;
  }

  public String getItemTag() {
    this.addAttribute("type", "submit");
    this.addAttribute("name", this.getName());
    if (this.getValue() != null && this.getValue().length() > 0) {
      this.addAttribute("value", this.getValue());
    }
    String r = "<input" + this.getAttributeStr() + " >";
    return r;
  }

}
