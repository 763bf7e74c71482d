/*
 * Renders a checkbox bound to a boolean database field. The submitted value is always the text
 * true, and the checked flag decides whether the checked keyword is added.
 */
package com.sydedex.html.form;

/**
* <p>
* Description:</br>
* 勾选框表单元素</br>
*/

public class FormCheckBox
    extends FormItem {

  public FormCheckBox(String name, String dbBindField, String descName) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(this.FIELD_TYPE_BOOLEAN);
    this.setDisDesc(descName);
  }

  public int getItemType() {
    return this.TYPE_CHECKBOX;
  }

  boolean checked = false;

  public String getItemTag() {
    this.addAttribute("type", "checkbox");
    this.addAttribute("name", this.getName());
    String r = "";
    if (checked) {
      r = "<input" + this.getAttributeStr() + " value=true "
          + " checked >";
    }
    else {
      r = "<input" + this.getAttributeStr() + " value=true >";
    }
    return r;

  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setChecked(int n) {
    // Any positive number counts as checked. For example, 1 sets checked, while 0 or -3 clears it.
    if (n > 0) {
      setChecked(true);
    }
    else {
      setChecked(false);
    }
  }
}
