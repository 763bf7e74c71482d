/*
 * Runs a paged Oracle query built from separately set select, from, where and order-by fragments.
 * fillResultSet first counts the matching rows and clamps the requested zero-based page into
 * range. It then wraps the query in nested ROWNUM subqueries that pick rows by a rowidtable
 * column. The setters must be called before fillResultSet; afterwards the clamped page, the record
 * count and the final SQL can be read back.
 */
package com.sydedex.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class PageableRS {

    private String selectSubsql; //loand by setter
    private String fromSubSql; //loand by setter
    private String whereSubSql = ""; //loand by setter
    private String orderbySubSql; //loand by setter
    private int page_count = 0;
    private int page = 0; //loand by setter
    private int page_size = 20; //loand by setter
    int record_count;
    private String finalSql;
    private boolean debug;


    public ResultSet fillResultSet(Statement stmt) throws SQLException {
        ResultSet rs = null;
        try {
            //first count the record_number

            StringBuffer limitPksqlBuffer = new StringBuffer();
            limitPksqlBuffer.append(" select " + selectSubsql + " from " +
                                    fromSubSql);
            if (whereSubSql != null && whereSubSql.length() > 0) {
                limitPksqlBuffer.append(" where " + whereSubSql);
            }
            String limitPksql = limitPksqlBuffer.toString();

            //count the record number
            int index = limitPksql.indexOf("from", (" select " + selectSubsql).length());
            if (index < 0) {
                index = limitPksql.indexOf("FROM");
            }
            String countSql = limitPksql.substring(index);
            countSql = "select count(*) " + countSql;
            if (isDebug()) {
                System.out.println(countSql);
            }
            rs = stmt.executeQuery(countSql);
            if (rs.next()) {
                record_count = rs.getInt(1);
            }
            // With zero matches no page query is run and null is returned, so callers must check
            // for null.
            if (record_count != 0) {

                //calculate the page number
                if (record_count % page_size == 0) {
                    page_count = record_count / page_size;
                } else {
                    page_count = record_count / page_size + 1;
                }

                // Worked example: 45 records at page_size 20 give page_count 3 (45/20 = 2, and the
                // remainder adds one); a requested page 5 is clamped to 2 and a negative page to
                // 0.
                if (page < 0) {
                    page = 0;
                }
                if (page + 1 > page_count) {
                    page = page_count - 1;
                }
                int curPageCount = page_size;
                if (page * page_size > record_count) {
                    curPageCount = record_count % page_size;
                }

                StringBuffer finalSqlSB = new StringBuffer();
                finalSqlSB.append("select " + selectSubsql + " from " +
                                  fromSubSql);
                // Every table in fromSubSql must expose a rowidtable column. The inner query
                // orders the rowidtable values and numbers them by ROWNUM, and the outer filter
                // keeps numbers in (page_size*page, page_size*(page+1)].
                finalSqlSB.append(" WHERE rowidtable IN (SELECT rowidtable");
                finalSqlSB.append("   FROM (SELECT ROWNUM NO, rowidtable ");
                finalSqlSB.append("   FROM (SELECT   rowidtable   ");
                finalSqlSB.append("   FROM " + fromSubSql + "  ");
                if (whereSubSql != null && whereSubSql.length() > 0) {
                    finalSqlSB.append("   WHERE " + whereSubSql);
                }
                if (orderbySubSql != null && orderbySubSql.length() > 0) {
                    finalSqlSB.append("   ORDER BY " + orderbySubSql +
                                      "");
                }
                finalSqlSB.append(")");
                // For page 2 with size 20 this keeps ROWNUM <= 60 and then no > 40, that is rows
                // 41 to 60, or 41 to 45 when only 45 exist.
                finalSqlSB.append("   WHERE ROWNUM <= " +
                                  ( (page_size) * (page + 1)) + ")");
                finalSqlSB.append("   WHERE no > " +
                                  ( (page_size) * page) + ")");
                // The outer select applies the order again, since IN does not keep the subquery's
                // ordering.
                if (orderbySubSql != null && orderbySubSql.length() > 0) {
                    finalSqlSB.append("   ORDER BY " + orderbySubSql +
                                      "");
                }
                finalSql = finalSqlSB.toString();
                if (isDebug()) {
                    System.out.println(finalSql);
                }
                rs = stmt.executeQuery(finalSql);
                return rs;
            } //else no record find
            else {
                rs = null;
            }

        } catch (SQLException sqlexception) {
            sqlexception.printStackTrace();
            // SQL errors are printed and then rethrown unchanged.
            throw sqlexception;
        }
        return rs;
    }

    public void setOrderbySubSql(String orderbySubSql) {
        this.orderbySubSql = orderbySubSql;
    }

    public void setSelectSubsql(String selectSubsql) {
        this.selectSubsql = selectSubsql;
    }

    public void setWhereSubSql(String whereSubSql) {
        this.whereSubSql = whereSubSql;
    }

    public void setFromSubSql(String fromSubSql) {
        this.fromSubSql = fromSubSql;
    }

    public int getRecord_count() {
        return record_count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getFinalSql() {
        return finalSql;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
