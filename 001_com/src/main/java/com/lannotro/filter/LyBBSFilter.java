package com.lannotro.filter;

/**
 *  Base class of the forum filters: the same as com.sydedex.util.filter.LyBBSFilter.
 */
public abstract class LyBBSFilter extends com.sydedex.util.filter.LyBBSFilter {

	/**
	 * The text to filter is passed up to the base class, which keeps it in s.
	 */
	public LyBBSFilter(String s) {
		super(s);
	}

	public LyBBSFilter() {
	}
}
