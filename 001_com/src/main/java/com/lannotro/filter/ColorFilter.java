/*
 * Turns [color=value]text[/color] markup in the input string into a font element whose color
 * attribute holds the escaped value. Each match is rebuilt in a StringBuffer, and the text between
 * matches is copied unchanged.
 */
package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: ColorFilter f = new ColorFilter(stringToFilter);
	 */
	public ColorFilter(String s) {
		super(s);
	}

	public ColorFilter() {
	}

	public String convertString() {
		
		return ColorConverter();
	}
	
	/**
	 * Replaces [color=c][/color] tags with coloured text.
	 */
	public String ColorConverter(){

		// Group 1 is everything up to the first ']', and group 2 is the shortest body up to the
		// next [/color]. Without DOTALL, a body cannot run across a line break.
		Pattern p = Pattern.compile("\\[color=([^\\]]*)\\](.*?)\\[\\/color\\]", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

		while(m.find()){
			// Only the color value goes through escapeAttr, so a quote inside it cannot end the
			// attribute.
			String temp = new StringBuffer().append("<font color=\"").append(escapeAttr(m.group(1))).append("\">").append(m.group(2)).append("</font>").toString();
			// quoteReplacement keeps '$' and '\' in the built text literal; otherwise
			// appendReplacement would read them as group references.
			m.appendReplacement(sb, Matcher.quoteReplacement(temp));
		}

		m.appendTail(sb);

		return sb.toString();
	}

	/**
	 * Returns null for null input.
	 */
	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
