/*
 * Tests GridUtil, which turns a longitude and latitude into a grid code and measures distances in
 * metres between codes. It also tests GridCoder, which parses grid names of several lengths into
 * GridBounds. The bounds helper shows how each extra name level narrows the cell.
 */
package com.sydedex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridUtilTest {

	@Test
	public void gridCodesAndDistances() throws Exception {
		GridUtil gridUtil = new GridUtil();
		assertEquals("5339461121", gridUtil.getGridCode(139.7671, 35.6812));
		// Moving 0.0046 degrees east crosses into the next 15-second column, so only the last
		// digit changes.
		assertEquals("5339461122", gridUtil.getGridCode(139.7717, 35.6812));
		assertEquals(0, gridUtil.getGridDistance("5339461121", "5339461121"));
		// neighbours 15 seconds of longitude apart, about 378 m at 35.3 degrees north
		assertEquals(379, gridUtil.getGridDistance("5339461121", "5339461122"));
		// neighbours 10 seconds of latitude apart, about 309 m
		assertEquals(308, gridUtil.getGridDistance("5339461121", "5339461131"));
	}

	private static String bounds(String gridName) {
		GridCoder coder = new GridCoder();
		coder.parse(gridName);
		GridBounds b = new GridBounds();
		coder.computeFineBounds(b);
		// The bounds are in thousandths of an arc second. For example, lonMin 503160000 is 503160
		// seconds, about 139.7667 degrees, and lonSpan 15000 is 15 seconds.
		return b.lonMin + "," + b.latMin + "," + b.lonSpan + "," + b.latSpan;
	}

	@Test
	public void coarserNames() throws Exception {
		assertEquals("502800000,128000000,600000,400000", bounds("5339ce"));
		// The cell sizes shrink from 600 by 400 seconds to 450 by 300, then 150 by 100, 45 by 30
		// and 15 by 10 seconds.
		assertEquals("503100000,128400000,450000,300000", bounds("533946"));
		assertEquals("503250000,128400000,150000,100000", bounds("533946ab"));
		assertEquals("503145000,128430000,45000,30000", bounds("53394611"));
		assertEquals("503160000,128450000,15000,10000", bounds("5339461121"));
		// 10 minutes and 150 seconds of longitude at 35.3 degrees north
		GridUtil gridUtil = new GridUtil();
		// A 600000-wide cell is 40 of the 15000-wide cells, and 40 × 379 gives 15160. Likewise 10
		// × 379 gives the 3790 below.
		assertEquals(15160, gridUtil.getGridDistance("5339ce", "5339cf"));
		assertEquals(3790, gridUtil.getGridDistance("533946aa", "533946ab"));
	}

	@Test
	public void namesAwayFromTheEasternNorth() {
		GridUtil gridUtil = new GridUtil();
		// The first two letters name the quarter of the globe, set by the signs of the latitude
		// and the longitude.
		assertEquals("NW", gridUtil.getGridCode(-74.0, 40.7).substring(0, 2));
		assertEquals("SE", gridUtil.getGridCode(151.2, -33.8).substring(0, 2));
		assertEquals("NE", gridUtil.getGridCode(2.35, 48.85).substring(0, 2));
	}

	@Test(expected = IllegalGridNameExcepion.class)
	public void malformedNameThrows() throws Exception {
		// The first name is valid, so the exception can only come from the malformed second one.
		new GridUtil().getGridDistance("5339461121", "53x");
	}
}
