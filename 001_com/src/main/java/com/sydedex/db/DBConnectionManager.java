/*
 * Closes JDBC resources in the order result set, statement, connection. Any argument may be null.
 */
package com.sydedex.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class DBConnectionManager {

  /**
   * 依次关闭结果集、语句和连接，为null的跳过
   */
  public static void close(Connection con, Statement stmt, ResultSet rs) {
	// Each close sits in its own try, so a failing result-set close still lets the statement and
	// connection be closed.
	try {
	  if (rs != null) {
		rs.close();
	  }
	} catch (Exception ex) {
	  ex.printStackTrace();
	}
	try {
	  if (stmt != null) {
		stmt.close();
	  }
	} catch (Exception ex) {
	  ex.printStackTrace();
	}
	try {
	  if (con != null) {
		con.close();
	  }
	} catch (Exception ex) {
	  ex.printStackTrace();
	}
  }
}
