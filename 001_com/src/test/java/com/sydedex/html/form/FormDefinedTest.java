/*
 * Builds a form of every item type, checks each item's HTML tag, the generated check script,
 * filling from GET and POST requests, and the insert fragment made from the filled values.
 */
package com.sydedex.html.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class FormDefinedTest {

  /**
   * title must not be empty and pwd needs at least 6 characters. One option holds a quote and
   * angle brackets to show escaping.
   */
  private static FormDefined topicForm() {
    FormDefined form = new FormDefined();
    FormTextInput title = new FormTextInput("title", "title", FormItem.FIELD_TYPE_STRING, "标题");
    title.setCheckvalid(true);
    FormPassword pwd = new FormPassword("pwd", "pwd", FormItem.FIELD_TYPE_STRING, "密码");
    pwd.setLimitLength(6);
    form.addFormItem(title);
    form.addFormItem(pwd);
    form.addFormItem(new FormHiddenInput("id", "rowidtable", FormItem.FIELD_TYPE_INT));
    form.addFormItem(new FormCheckBox("top", "istop", "置顶"));
    FormSelected board = new FormSelected("board", "board", "版块");
    board.addSelectItem("1", "A");
    board.addSelectItem("2", "B", true);
    board.addSelectItem("3 \"x\"", "<C>");
    form.addFormItem(board);
    form.addFormItem(new FormTextArea("body", "body", "内容"));
    form.addFormItem(new FormSubmit("ok", " 提交 "));
    form.addFormItem(new FormReset("rs", "重置"));
    form.addFormItem(new FormButton("bt", "返回"));
    return form;
  }

  @Test
  public void formTags() {
    FormDefined form = topicForm();
    form.setCheckValidItemFun(true);
    // Turning on the check function adds an onsubmit call to checkMyForm.
    assertEquals("<form  name=\"form1\"   onsubmit=\"return checkMyForm()\"  >", form.getFormStartTag());
    // Each item's tag is listed in the order the items were added. The odd option's value and
    // label are escaped.
    String[] tags = {"<input type=\"input\"  name=\"title\"  >", "<input type=\"password\"  name=\"pwd\"  >",
        "<input type=\"hidden\"  name=\"id\"  >", "<input type=\"checkbox\"  name=\"top\"  value=true >",
        "<select  name=board><option value=\"1\" >A</option><option value=\"2\" selected  >B</option>"
            + "<option value=\"3 &quot;x&quot;\" >&lt;C&gt;</option></select>",
        "<textarea name=\"body\"  ></textarea>", "<input type=\"submit\"  name=\"ok\"  value=\"提交\"  >",
        "<input type=\"reset\"  name=\"rs\"  value=\"重置\"  >", "<input type=\"button\"  name=\"bt\"  value=\"返回\"  >"};
    // getFormItem(int) returns items in the order they were added.
    for (int i = 0; i < tags.length; i++) {
      assertEquals(tags[i], form.getFormItem(i).getItemTag());
    }
    assertEquals("</form>", form.getFormEndTag());
    String script = form.getCheckValidItemStr();
    // The script checks title for emptiness and pwd for length, and leaves body unchecked since it
    // was not marked.
    assertTrue(script, script.startsWith("<script language=javaScript>function checkMyForm(){if(document.form1.title.value=='')"));
    assertTrue(script, script.contains("if(document.form1.pwd.value.length<6)"));
    assertFalse(script, script.contains("document.form1.body"));
  }

  @Test
  public void fillsFromAPostedRequest() throws Exception {
    FormDefined form = topicForm();
    // A POST with method=edit fills the items from the parameters.
    MockHttpServletRequest request = new MockHttpServletRequest("POST", "/topic.jsp");
    request.addParameter("method", "edit");
    request.addParameter("title", " <Hi> ");
    request.addParameter("id", "9");
    request.addParameter("body", "a & b");
    form.fillFormWithRequest(request);
    assertTrue(form.isEditMethod());
    assertTrue(form.isPostData());
    // The stored value is trimmed, and an unknown item name gives null.
    assertEquals("<Hi>", form.getItemValue("title"));
    assertNull(form.getItemValue("none"));
    // The value is escaped when written into the input's value attribute, and the ampersand is
    // escaped inside the textarea body.
    assertEquals("<input type=\"input\"  name=\"title\"  value=\"&lt;Hi&gt;\"  >", form.getFormItem("title").getItemTag());
    assertEquals("<textarea name=\"body\"  >a &amp; b</textarea>", form.getFormItem("body").getItemTag());
    // Only body, rowidtable, istop and title appear. istop is 0 because no top parameter was sent.
    assertEquals("(body,rowidtable,istop,title)values('a & b',9,0,'<Hi>')", form.getSubSqlProducer().getInsertSubSql());
  }

  /**
   * A GET request sets the method but fills no values, so title stays "".
   */
  @Test
  public void getRequestSetsTheMethodOnly() throws Exception {
    FormDefined form = topicForm();
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/topic.jsp");
    request.addParameter("method", "view");
    request.addParameter("title", "x");
    form.fillFormWithRequest(request);
    assertTrue(form.isViewMethod());
    assertFalse(form.isPostData());
    assertEquals("", form.getItemValue("title"));
  }
}
