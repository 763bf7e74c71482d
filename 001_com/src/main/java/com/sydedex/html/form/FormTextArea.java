/*
 * Renders a textarea bound to a string field. The name is added as an attribute, while the current
 * value goes between the tags and is escaped with the class's own escapeHtml.
 */
package com.sydedex.html.form;

/**
 * <p>Description: 文本输入大框</p>
 *
 */

public class FormTextArea
    extends FormItem {

  public FormTextArea(String name, String dbBindField, String descName) {
    this.setName(name);
    this.setBindDBFieldName(dbBindField);
    this.setDbFieldType(this.FIELD_TYPE_STRING);
    this.setDisDesc(descName);
  }

  public int getItemType() {
    return this.TYPE_TEXTAREA;
  }

  public String getItemTag() {
    this.addAttribute("name", this.getName());
    StringBuffer rBf = new StringBuffer();
    rBf.append("<textarea" + this.getAttributeStr() + " >");
    // An empty value gives an empty <textarea></textarea>.
    if (this.getValue() != null && this.getValue().length() > 0) {
      rBf.append(escapeHtml(this.getValue()));
    }
    rBf.append("</textarea>");
    return rBf.toString();
  }

  /**
   * Uses the same mapping as Attributes.escapeHtml but has no null guard; the only caller checks
   * for null first.
   */
  private static String escapeHtml(String s) {
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }
}
