/*
 * Fetches the next value of a named Oracle sequence as a string, returning null on a null
 * connection or on any failure; the statement and result set are closed afterwards.
 */
package com.sydedex.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class SeqenceNextValue {

  public static String getNextValue(String seqName, Connection con) throws
	  Exception {
	if (con == null) {
	  return null;
	}
	ResultSet rs = null;
	Statement stmt = null;
	String sql = null;
	try {
	  stmt = con.createStatement();
	  sql = "select " + seqName + ".NEXTVAL a from dual";
	  rs = stmt.executeQuery(sql);
	  rs.next();
	  return rs.getString("a");
	} catch (Exception ex) {
	  return null;
	} finally {
	  DBConnectionManager.close(null, stmt, rs);
    }
  }
}
