/*
 * Tests for RequestParmTool, which reads parameters from a servlet request and turns them into SQL
 * column and value fragments or plain strings. Each test fills a MockHttpServletRequest and then
 * registers keys with parseParamKey, giving a type and a column name. The insert and update
 * fragments are read only after all keys are registered. The static helpers are checked apart from
 * that: they read values, compare them and test the User-Agent header.
 */
package com.sydedex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class RequestParmToolTest {

  /** a value as the container reads a GBK form: its bytes taken as ISO-8859-1 */
  private static String asContainerReadsIt(String s) throws Exception {
    // GBK takes two bytes for each Chinese character, and ISO-8859-1 maps each byte to one char.
    // So "论坛" arrives as four chars, and the tool under test must turn them back into two.
    return new String(s.getBytes("GBK"), "ISO-8859-1");
  }

  @Test
  public void requestParamsToSql() throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.addParameter("id", "12");
    request.addParameter("title", asContainerReadsIt("O'Neil 论坛"));
    request.addParameter("top", "TRUE");
    RequestParmTool tool = new RequestParmTool(request);
    // The parameter name comes first, then the type that decides quoting, then the column that
    // appears in the SQL.
    tool.parseParamKey("id", RequestParmTool.TYPE_INT, "rowidtable");
    tool.parseParamKey("title", RequestParmTool.TYPE_STRING, "title");
    tool.parseParamKey("top", RequestParmTool.TYPE_BOOLEAN, "istop");
    tool.parseParamKey("absent", RequestParmTool.TYPE_STRING, "absent");
    tool.parseParamKey("", RequestParmTool.TYPE_STRING, "empty");
    // The columns come out as rowidtable, istop, title, not in registration order. The int is left
    // unquoted, TRUE becomes 1, and the apostrophe in the string is doubled inside its quotes.
    assertEquals("(rowidtable,istop,title)values(12,1,'O''Neil 论坛')", tool.getInsertSubSql());
    assertEquals("set rowidtable=12,istop=1,title='O''Neil 论坛'", tool.getupdateSubSql());
  }

  @Test(expected = ParseIntException.class)
  public void nonIntegerForTypeIntThrows() throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest();
    // The trailing letter makes the value fail integer parsing, so the tool throws its own
    // ParseIntException.
    request.addParameter("id", "12a");
    new RequestParmTool(request).parseParamKey("id", RequestParmTool.TYPE_INT, "rowidtable");
  }

  @Test
  public void noParamsGiveNoSql() throws Exception {
    RequestParmTool tool = new RequestParmTool(new MockHttpServletRequest());
    tool.parseParamKey("id", RequestParmTool.TYPE_INT, "rowidtable");
    // With no column collected, both getters return null rather than an empty fragment.
    assertNull(tool.getInsertSubSql());
    assertNull(tool.getupdateSubSql());
  }

  @Test
  public void staticHelpers() throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.addParameter("name", asContainerReadsIt("中文"));
    request.addParameter("tags", new String[] {asContainerReadsIt("甲"), "b"});
    assertEquals("中文", RequestParmTool.getValue(request, "name"));
    assertNull(RequestParmTool.getValue(request, "none"));
    // The values of a multi-valued parameter are each re-decoded and joined with no separator.
    assertEquals("甲b", RequestParmTool.getValueMulity(request, "tags"));
    assertNull(RequestParmTool.getValueMulity(request, "none"));
    assertTrue(RequestParmTool.isEquals(request, "name", "中文"));
    assertFalse(RequestParmTool.isEquals(request, "none", "中文"));

    // A request with no User-Agent header at all is not counted as a PC.
    assertFalse(RequestParmTool.isFromPC(request));
    request.addHeader("User-Agent", "Nokia6600/1.0");
    assertFalse(RequestParmTool.isFromPC(request));
    MockHttpServletRequest pc = new MockHttpServletRequest();
    // MockHttpServletRequest matches header names without regard to case, so the lower-case name
    // is still found.
    pc.addHeader("user-agent", "Mozilla/5.0 (X11; Linux x86_64)");
    assertTrue(RequestParmTool.isFromPC(pc));
  }
}
