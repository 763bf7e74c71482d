package com.sydedex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridUtilTest {

	@Test
	public void gridCodesAndDistances() throws Exception {
		GridUtil gridUtil = new GridUtil();
		assertEquals("5339461121", gridUtil.getGridCode(139.7671, 35.6812));
		assertEquals("5339461122", gridUtil.getGridCode(139.7717, 35.6812));
		assertEquals(0, gridUtil.getGridDistance("5339461121", "5339461121"));
		// neighbours 15 seconds of longitude apart, about 378 m at 35.3 degrees north
		assertEquals(379, gridUtil.getGridDistance("5339461121", "5339461122"));
		// neighbours 10 seconds of latitude apart, about 309 m
		assertEquals(308, gridUtil.getGridDistance("5339461121", "5339461131"));
	}

	@Test
	public void namesAwayFromTheEasternNorth() {
		GridUtil gridUtil = new GridUtil();
		assertEquals("NW", gridUtil.getGridCode(-74.0, 40.7).substring(0, 2));
		assertEquals("SE", gridUtil.getGridCode(151.2, -33.8).substring(0, 2));
		assertEquals("NE", gridUtil.getGridCode(2.35, 48.85).substring(0, 2));
	}

	@Test(expected = IllegalGridNameExcepion.class)
	public void malformedNameThrows() throws Exception {
		new GridUtil().getGridDistance("5339461121", "53x");
	}
}
