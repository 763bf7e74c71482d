/*
 * Reads request parameters as trimmed strings and as byte, short, int and long values, and sets
 * the request's character encoding.
 */
package com.lannotro.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ParameterUtilsTest {

	@Test
	public void readsRequestValues() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The request encoding is set to GBK.
		ParameterUtils.setCharacterEncoding(request);
		assertEquals("GBK", request.getCharacterEncoding());
		// Surrounding spaces are trimmed away by getString.
		request.addParameter("name", "  lannotro ");
		request.addParameter("b", "-8");
		request.addParameter("i", "70000");
		request.addParameter("l", "5000000000");
		// The values are chosen by range: -8 fits a byte, 70000 needs an int, 5000000000 needs a
		// long, and 300 fits a short.
		request.addParameter("s", "300");
		assertEquals("lannotro", ParameterUtils.getString(request, "name"));
		assertEquals(-8, ParameterUtils.getByte(request, "b"));
		assertEquals(70000, ParameterUtils.getInt(request, "i"));
		assertEquals(5000000000L, ParameterUtils.getLong(request, "l"));
		assertEquals(300, ParameterUtils.getShort(request, "s"));
	}

	@Test
	public void absentOrEmptyValuesGiveDefaults() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("empty", "");
		// An absent or empty parameter gives "" for a string and 0 for each number type, with no
		// exception.
		assertEquals("", ParameterUtils.getString(request, "none"));
		assertEquals(0, ParameterUtils.getByte(request, "empty"));
		assertEquals(0, ParameterUtils.getInt(request, "none"));
		assertEquals(0, ParameterUtils.getLong(request, "empty"));
		assertEquals(0, ParameterUtils.getShort(request, "none"));
	}
}
