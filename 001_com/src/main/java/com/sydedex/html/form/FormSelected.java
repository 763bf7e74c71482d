/*
 * Renders a select list. Options are kept in insertion order as Option records, and any number of
 * them can be marked selected through addSelectItem, setSeletedItem or setSeletedValue. getItemTag
 * prints each option with its value and label escaped. getIsSelectedValue is a static helper for
 * pages that write their own option tags.
 */
package com.sydedex.html.form;

import java.util.ArrayList;

/**
 * <p>
 * Description:</br>
 * 一个列表按钮表单元素</br>
 */

public class FormSelected
    extends FormItem {
  ArrayList options = new ArrayList();

  public FormSelected(String name, String dbBindField, String descName) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(this.FIELD_TYPE_STRING);
    this.setDisDesc(descName);
  }

  /**
   * 加入选择项
   * @param itemValue String
   * @param itemDis String
   */
  public void addSelectItem(String itemValue, String itemDis) {
    this.addSelectItem(itemValue, itemDis, false);
  }

  /**
   * 加入选择项
   * @param itemValue String
   * @param itemDis String
   * @param isSelected boolean
   */
  public void addSelectItem(String itemValue, String itemDis,
                            boolean isSelected) {
    Option option = new Option();
    option.value = itemValue;
    option.disname = itemDis;
    option.isSelected = isSelected;
    this.options.add(option);
  }

  /**
   * 设置索引
   * @param index int
   */
  public void setSeletedItem(int index) {
    // The index must be in range, or ArrayList.get throws. Marking one option never clears the
    // others.
    Option option = (Option) options.get(index);
    if (option != null) {
      option.isSelected = true;
    }
  }

  /**
   * 根据选择列表值设定
   * @param value String
   */
  public void setSeletedValue(String value) {
    // Only the first option with an equal value is marked. Options whose value is null never
    // match.
    for (int i = 0; i < options.size(); i++) {
      Option option = (Option) options.get(i);
      if (option != null) {
        if (option.value != null && option.value.equals(value)) {
          option.isSelected = true;
          break;
        }
      }
    }
  }

  public int getItemType() {
    return this.TYPE_LIST;
  }

  /**
   * 判断列表选择项是否被选中，
   * 可以嵌入jsp页面
   * @param optionValue String
   * @param value String
   * @return String 选中时返回"selected",未选中则返回""
   */
  public static String getIsSelectedValue(String optionValue, String value) {
    // A null or empty value never selects anything, even against an empty option. For example,
    // ("2","2") gives selected, and ("","") gives "".
    if (value != null && value.length() > 0 && value.equals(optionValue)) {
      return "selected";
    }
    else {
      return "";
    }

  }

  public String getItemTag() {

    StringBuffer sb = new StringBuffer();
    // The attribute string comes first and the name is appended after it without quotes, for
    // example <select  name=city>.
    sb.append("<select " + this.getAttributeStr() + " " + "name=" +
              this.getName() + ">");
    for (int i = 0; i < options.size(); i++) {
      Option option = (Option) options.get(i);
      // A null option value or label prints as the text null, because escapeHtml returns null and
      // string concatenation renders it that way.
      sb.append("<option value=\"" + Attributes.escapeHtml(option.value) + "\"");
      if (option.isSelected) {
        sb.append(" selected ");
      }
      sb.append(" >" + Attributes.escapeHtml(option.disname) + "</option>");

    }
    sb.append("</select>");

    return sb.toString();

  }
}
