/*
 * Holds the form items of one HTML form and drives its use. fillFormWithRequest sets the
 * new/view/edit mode from the method parameter and, on a POST only, copies each item's parameter
 * into its value. getSubSqlProducer then turns the bound items into field/value pairs.
 * getFormStartTag, getCheckValidItemStr and getFormEndTag produce the markup. The check function
 * is wired into the form tag only after setCheckValidItemFun(true), so call that before
 * getFormStartTag.
 */
package com.sydedex.html.form;

import com.sydedex.db.SqlProducer;
import com.sydedex.util.RequestParmTool;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * 表单的定义
 *
 */

public class FormDefined {
  String formName = "form1";
  public int METHOD_NEW = 0;
  public int METHOD_VIEW = 1;
  public int METHOD_EDIT = 2;
  public String METHODNAME = "method";
  /**
   * Stays METHOD_NEW until fillFormWithRequest reads the request.
   */
  public int method = METHOD_NEW;
  public boolean isPostData = false;
  /**
   * Insertion order here is the order of the validation checks and of the SQL field pairs.
   */
  Vector formItems = new Vector();
  Attributes attrs = new Attributes();
  /**
   * Raw script fragments, appended verbatim after all generated item checks and before return
   * (true).
   */
  ArrayList extraCodeOnSubmit = new ArrayList();

  /**
   * 表单内所有元素能合法检查的函数的名字
   */
  private String checkValidItemFunctionName = null;

  private boolean checkValidItemFun = false;

  /**
   * 返回元素的合法检查脚本在<script>标记内，</script>标记内
   * @return String
   */
  public String getCheckValidItemStr() {
    StringBuffer sb = new StringBuffer();
    sb.append("<script language=javaScript>");
    sb.append("function " + checkValidItemFunctionName + "(){");
    // Each item can emit two checks: an empty check when checkvalid is set, and a minimum-length
    // check. Each check alerts, focuses the field and returns false, so the first failing check
    // stops the submit.
    for (int i = 0; i < formItems.size(); i++) {
      FormItem formItem = getFormItem(i);
      if (formItem.isCheckvalid()) {
        sb.append("if(document." + formName + "."
                  + formItem.getName() + ".value==''"
                  + ") {\r\n");
        sb.append("alert('"
                  + formItem.getDisDesc()
                  + " 输入不正确，请重新填写');\r\n");
        sb.append("document." + formName + "." +
                  formItem.getName() + ".focus();\r\n");
        sb.append("return (false);}\r\n");
      }
      // A limit of -1 means no check. For example, a limit of 6 on item pwd emits
      // if(document.form1.pwd.value.length<6).
      if (formItem.getLimitLength() > -1) {
        sb.append("if(document." + formName + "."
            + formItem.getName() + ".value.length"
            + "<" + formItem.getLimitLength() + ") {\r\n");
        sb.append("alert('"
                  + formItem.getDisDesc()
                  + " 输入的长度太短，最少为" + formItem.getLimitLength() + "个字符，请重新填写');\r\n");
        sb.append("document." + formName + "." +
                  formItem.getName() + ".focus();\r\n");
        sb.append("return (false);}\r\n");
      }

    }

    for (int i = 0; i < extraCodeOnSubmit.size(); i++)
      sb.append(extraCodeOnSubmit.get(i));
    sb.append("return (true)");
    sb.append("}");
    sb.append("</script>");

    return sb.toString();
  }

  public String getItemValue(String itemName) {
    FormItem formItem = getFormItem(itemName);
    // Returns null for an unknown name.
    return formItem == null ? null : formItem.getValue();
  }

  public void addExtraCodeOnSubmit(String code) {
    extraCodeOnSubmit.add(code);
  }

  public void bindWithDB() throws Exception {

  }

  public void addFormItem(FormItem formItem) {
    formItems.add(formItem);
  }

  public FormItem getFormItem(int i) {
    // Only the upper bound is tested; a negative index throws from Vector.get.
    if (i >= formItems.size()) {
      return null;
    }
    else {
      return (FormItem) formItems.get(i);
    }
  }

  /**
   * 输入表单项的名字，返回表单对象
   * @param formItemName String
   * @return FormItem
   */
  public FormItem getFormItem(String formItemName) {
    for (int i = 0; i < formItems.size(); i++) {
      FormItem fi = this.getFormItem(i);
      // If several items share a name, the first one added wins.
      if (fi != null && fi.getName().equals(formItemName)) {
        return fi;
      }
    }
    return null;
  }

  public int getFormItemSize() {
    return this.formItems.size();
  }

  public boolean isNewMethod() {
    return method == this.METHOD_NEW;
  }

  public boolean isViewMethod() {
    return method == this.METHOD_VIEW;
  }

  public boolean isEditMethod() {
    return method == this.METHOD_EDIT;
  }

  /**
   * 是否有提交的数据，可以做验证
   * @return boolean
   */
  public boolean isPostData() {
    return this.isPostData;
  }

  public void fillFormWithRequest(HttpServletRequest request) throws Exception {
    String methodStr = com.sydedex.util.RequestParmTool.getValue(request,
        this.METHODNAME);
    // A missing, empty or unrecognised value falls back to new. Only the exact lowercase words
    // edit and view switch the mode.
    if (methodStr == null || methodStr.length() == 0) {
      method = METHOD_NEW;

    }
    else if (methodStr.equals("edit")) {
      method = METHOD_EDIT;
    }
    else if (methodStr.equals("view")) {
      method = this.METHOD_VIEW;
    }
    else {
      method = METHOD_NEW;
    }

    // The mode is set even for a GET. Item values are filled only for a POST.
    if (!request.getMethod().equalsIgnoreCase("post")) {
      isPostData = false;
      return;
    }
    else {
      isPostData = true;
    }
    for (int i = 0; i < this.formItems.size(); i++) {
      FormItem formItem = getFormItem(i);
      // setValue ignores null, so a null from RequestParmTool.getValue leaves the item's earlier
      // value in place.
      String itemValue = RequestParmTool.getValue(request, formItem.getName());
      formItem.setValue(itemValue);
    }
  }

  public SqlProducer getSubSqlProducer() {
    SqlProducer sqlProducer = new SqlProducer();
    for (int i = 0; i < formItems.size(); i++) {
      FormItem formItem = getFormItem(i);
      // Submit and reset items built with their constructors have no bound field, so they are
      // skipped here as well.
      if (formItem.getItemType() == formItem.TYPE_BUTTON ||
          formItem.getItemType() == formItem.TYPE_RADIO ||
          formItem.getBindDBFieldName() == null ||
          formItem.getBindDBFieldName().length() <= 0) {
        continue;
      }

      // The field type and the current value are passed on unchanged.
      sqlProducer.addFieldValueItem(formItem.getBindDBFieldName(),
                                    formItem.getDbFieldType(),
                                    formItem.getValue());
    }
    return sqlProducer;
  }

  /**
   * 返回表单的首标记
   * @return String
   */
  public String getFormStartTag() {
    // Repeated calls replace the earlier name and onsubmit entries, because Attributes keeps one
    // entry per name.
    attrs.addAttribute("name", this.formName);
    if (checkValidItemFunctionName != null) {
      attrs.addAttribute(" onsubmit",
                         "return " + checkValidItemFunctionName + "()");
    }
    // Attributes added through getAttrs() are printed in the same tag.
    return "<form " + attrs.getAttributeStr() + " >";
  }

  /**
   * 返回表单的尾标记
   * @return String
   */
  public String getFormEndTag() {
    return "</form>";
  }

  public void saveFormToDB(Statement stmt) throws Exception {

  }

  public void updateFormToDB(Statement stmt) throws Exception {

  }

  public void deleteFormRecordToDB(Statement stmt) throws Exception {

  }

  public Attributes getAttrs() {
    return attrs;
  }

  public void setCheckValidItemFun(boolean checkValidItemFun) {
    this.checkValidItemFun = checkValidItemFun;
    // Turning it on names the function checkMyForm; getCheckValidItemStr defines it and
    // getFormStartTag calls it from onsubmit. Turning it off clears the name, so no onsubmit is
    // added.
    if (checkValidItemFun){
      this.checkValidItemFunctionName="checkMyForm";
    }
    else{
      this.checkValidItemFunctionName=null;
    }

  }

}
