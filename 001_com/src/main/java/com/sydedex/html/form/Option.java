/*
 * One entry of a FormSelected list: the submitted value, the shown label, and whether it renders
 * as selected.
 */
package com.sydedex.html.form;

class Option {

  String value;
  String disname;
  boolean isSelected;

}
