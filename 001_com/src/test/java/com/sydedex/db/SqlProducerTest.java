/*
 * Builds SQL insert and update fragments from typed field values and joins string arrays into a
 * parenthesised list.
 */
package com.sydedex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SqlProducerTest {

  @Test
  public void sqlClausesOfTheFieldValues() throws Exception {
    SqlProducer sp = new SqlProducer();
    // Covers a quote in a string, an empty boolean, an int, an empty string, and a field added
    // then removed.
    sp.addFieldValueItem("title", SqlProducer.TYPE_STRING, "it's");
    sp.addFieldValueItem("istop", SqlProducer.TYPE_BOOLEAN, "");
    sp.addFieldValueItem("rowidtable", SqlProducer.TYPE_INT, "7");
    sp.addFieldValueItem("body", SqlProducer.TYPE_STRING, "");
    sp.addFieldValueItem("hidden", SqlProducer.TYPE_BOOLEAN, "true");
    sp.removeFieldValueItem("hidden");
    // The expected text shows the quote doubled, the empty boolean written as 0, and the empty
    // body and removed hidden field left out. Column order is fixed by the producer, not by the
    // order of addition.
    assertEquals("(rowidtable,istop,title)values(7,0,'it''s')", sp.getInsertSubSql());
    assertEquals("set rowidtable=7,istop=0,title='it''s'", sp.getupdateSubSql());

    // The date field appears in the ...2 variants as an Oracle to_date call in yyyy-mm-dd
    // hh24:mi:ss form.
    sp.addFieldValueItem("dt", SqlProducer.TYPE_DATE, "2004-5-20 12:20:15");
    assertEquals("(rowidtable,dt,istop,title)values(7,to_date('2004-5-20 12:20:15','yyyy-mm-dd hh24:mi:ss'),0,'it''s')",
        sp.getInsertSubSql2());
    assertEquals("set rowidtable=7,dt=to_date('2004-5-20 12:20:15','yyyy-mm-dd hh24:mi:ss'),istop=0,title='it''s'",
        sp.getupdateSubSql2());
  }

  @Test
  public void emptyProducerAndSubSql() throws Exception {
    SqlProducer sp = new SqlProducer();
    // A producer with no fields gives null for both insert and update text.
    assertNull(sp.getInsertSubSql());
    assertNull(sp.getupdateSubSql2());
    // The parts are joined by the separator and wrapped in parentheses; an empty array gives null.
    assertEquals("(1,2,3)", SqlProducer.getSubSql(new String[] {"1", "2", "3"}, ","));
    assertNull(SqlProducer.getSubSql(new String[0], ","));
  }

  @Test(expected = NumberFormatException.class)
  public void nonNumericTextForAnIntFieldThrows() throws Exception {
    SqlProducer sp = new SqlProducer();
    // Text that is not an integer, in an int field, makes building the update throw
    // NumberFormatException.
    sp.addFieldValueItem("rowidtable", SqlProducer.TYPE_INT, "1 or 1=1");
    sp.getupdateSubSql();
  }
}
