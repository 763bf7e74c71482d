/*
 * A plain name/value pair stored in Attributes lists; putAttribute matches entries by attrName.
 */
package com.sydedex.html.form;

/**
 * <p>Description: 表单元素的属性</p>
 *
 */

class FormItemAttribute {
  String attrName;
  String attrValue;
}
