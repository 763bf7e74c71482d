/*
 * Prints a sample string with bold and italic tags, then what ForumFilter returns for it under the
 * filter name TextStyleFilter.
 */
package com.lannotro.filter;

import com.lannotro.forum.ForumFilter;

public class LyBBSTest {

	/**
	 *  Test class
	 */
	public LyBBSTest() {
	}

	public static void main(String[] args) {
		String s = "";
		s = "[b]我是谁t[/b]xxx [b]who am I[/b] yyy[b]我who am 我[/b][i]test[/i]";
		System.out.println(s);

		String filter = "TextStyleFilter";
		
		System.out.println(new ForumFilter(s).getFilterString(filter));
		
		
	}
}
