/*
 * Runs PageableRS paging, SeqenceNextValue and the PageCtrol navigation bar against an in-memory
 * database configured by DBProperties. The data is rebuilt before each test.
 */
package com.sydedex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sydedex.html.PageCtrol;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** H2 in MODE=Oracle stands in for the Oracle database, reached through db.properties. */
public class DatabaseTest {
  /**
   * A new connection and statement are opened for each test in setUp and closed in tearDown.
   */
  private Connection con;
  private Statement stmt;

  @Before
  public void setUp() throws Exception {
    DBProperties props = new DBProperties();
    Class.forName(props.getDrivername());
    con = DriverManager.getConnection(props.getJdbcURL(), props.getUsername(), props.getPasword());
    stmt = con.createStatement();
    // Creates topic with rows 1 to 45 and a sequence that the sequence test reads.
    stmt.execute("create table topic (rowidtable number primary key, title varchar2(20))");
    stmt.execute("create sequence seq_topic");
    for (int i = 1; i <= 45; i++) {
      stmt.execute("insert into topic values (" + i + ", 'T" + i + "')");
    }
  }

  @After
  public void tearDown() throws Exception {
    // Every test recreates the same table and sequence, so they must be dropped here or the next
    // setUp's create statements would fail.
    stmt.execute("drop all objects");
    con.close();
  }

  @Test
  public void readsDbProperties() {
    DBProperties props = new DBProperties();
    assertEquals("sa", props.getUsername());
    // An empty password is expected.
    assertEquals("", props.getPasword());
    assertEquals("org.h2.Driver", props.getDrivername());
    assertEquals("jdbc:h2:mem:lybbs;MODE=Oracle", props.getJdbcURL());
  }

  /**
   * Builds a query that keeps the 42 rows with id above 3, sorted by title as text, ten per page.
   */
  private PageableRS topicPages(int page) {
    PageableRS prs = new PageableRS();
    prs.setSelectSubsql("rowidtable, title");
    prs.setFromSubSql("topic");
    prs.setWhereSubSql("rowidtable > 3");
    prs.setOrderbySubSql("title");
    prs.setPage_size(10);
    prs.setPage(page);
    return prs;
  }

  private static ArrayList titles(ResultSet rs) throws Exception {
    ArrayList titles = new ArrayList();
    while (rs.next()) {
      titles.add(rs.getString("title"));
    }
    return titles;
  }

  @Test
  public void pagedQueryWithOrderBy() throws Exception {
    PageableRS prs = topicPages(1);
    ArrayList titles = titles(prs.fillResultSet(stmt));
    assertEquals(42, prs.getRecord_count());
    // Sorted as text, the titles run T10..T19, T20..T29, …, so page 1 holding T20..T29 shows page
    // numbers start at 0.
    assertEquals("[T20, T21, T22, T23, T24, T25, T26, T27, T28, T29]", titles.toString());

    prs = topicPages(99);
    titles = titles(prs.fillResultSet(stmt));
    // Page 99 is clamped to the last page, 4 (42 rows at ten per page, pages 0 to 4). That page
    // holds rows 40 and 41 of the text order: T8 and T9.
    assertEquals(4, prs.getPage());
    assertEquals("[T8, T9]", titles.toString());

    prs = topicPages(-3);
    prs.setOrderbySubSql(null);
    prs.fillResultSet(stmt);
    // A negative page is clamped to 0, and paging also works with no order by.
    assertEquals(0, prs.getPage());
  }

  @Test
  public void pagedQueryWithoutRows() throws Exception {
    PageableRS prs = topicPages(0);
    prs.setWhereSubSql("rowidtable > 100");
    // With no matching rows, fillResultSet returns null and the record count is 0.
    assertNull(prs.fillResultSet(stmt));
    assertEquals(0, prs.getRecord_count());
  }

  @Test(expected = java.sql.SQLException.class)
  public void pagedQueryOfAMissingTableThrows() throws Exception {
    PageableRS prs = topicPages(0);
    prs.setFromSubSql("no_such_table");
    prs.fillResultSet(stmt);
  }

  @Test
  public void nextValueOfASequence() throws Exception {
    // Each call takes the sequence's next value as a string, 1 then 2. An unknown sequence or a
    // null connection gives null, and the connection is left open.
    assertEquals("1", SeqenceNextValue.getNextValue("seq_topic", con));
    assertEquals("2", SeqenceNextValue.getNextValue("seq_topic", con));
    assertNull(SeqenceNextValue.getNextValue("no_such_seq", con));
    assertNull(SeqenceNextValue.getNextValue("seq_topic", null));
    assertFalse(con.isClosed());
  }

  @Test
  public void pageNavigationBar() throws Exception {
    // The request's query string supplies the board and page parameters that PageCtrol reads.
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/topics.jsp");
    request.addParameter("board", "3");
    request.addParameter("page", "2");
    PageCtrol pageCtrol = new PageCtrol(request);
    PageableRS prs = topicPages(pageCtrol.curPageIndex);
    prs.fillResultSet(stmt);
    pageCtrol.setPageRs(prs);
    String bar = pageCtrol.getPageNavBar();
    // The bar shows the total of 42, the current page as 2 of 5, and links to pages 1, 3 and 5
    // that keep the board parameter.
    assertTrue(bar, bar.contains("总数:42条"));
    assertTrue(bar, bar.contains("第2/5页"));
    assertTrue(bar, bar.contains("<a href=\"http://localhost/topics.jsp?board=3&page=1\">上一页</a>"));
    assertTrue(bar, bar.contains("<a href=\"http://localhost/topics.jsp?board=3&page=3\">下一页</a>"));
    assertTrue(bar, bar.contains("<a href=\"http://localhost/topics.jsp?board=3&page=5\">末页</a>"));
  }
}
