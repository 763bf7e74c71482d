/*
 * Turns [align=left|center|right]text[/align] markup into a div with a text-align style. Any other
 * alignment word does not match and is left as typed.
 */
package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CssFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: CssFilter f = new CssFilter(stringToFilter);
	 */
	public CssFilter(String s) {
		super(s);
	}

	public CssFilter() {
	}

	public String convertString() {
		
		return CssConverter();
	}
	
	/**
	 * Replaces [align=left|center|right][/align] tags with an aligned block.
	 */
	public String CssConverter(){

		// Only the three listed words match, so [align=top] stays unchanged. Case-insensitivity
		// lets [ALIGN=RIGHT] match, and the word is copied with its case as given.
		Pattern p = Pattern.compile("\\[align=(left|center|right)\\](.*?)\\[\\/align\\]", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

		while(m.find()){
			// Group 1 can only be one of the three plain words, so escaping never changes it here.
			String temp = new StringBuffer().append("<div style=\"text-align:").append(escapeAttr(m.group(1))).append("\">").append(m.group(2)).append("</div>").toString();
			// Quoting stops a '$' or '\' in the body from being read as a group reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(temp));
		}

		m.appendTail(sb);

		return sb.toString();
	}

	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
