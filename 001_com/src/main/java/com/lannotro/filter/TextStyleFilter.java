package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextStyleFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: TextStyleFilter f = new TextStyleFilter(stringToFilter);
	 */
	public TextStyleFilter(String s) {
		super(s);
	}

	public TextStyleFilter() {
	}

	public String convertString() {
		
		return TextStyleConverter();
	}
	
	/**
	 * Replaces [b][/b], [i][/i] and [u][/u] tags with bold, italic and underlined text.
	 */
	public String TextStyleConverter(){

		// The backreference \1 requires the same letter in the end tag, so [b]y[/i] is left alone.
		// Case is ignored, so [U]z[/u] still matches.
		Pattern p = Pattern.compile("\\[(b|i|u)\\](.*?)\\[\\/\\1\\]", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

		while(m.find()){
			// The letter is lower-cased, so [U] gives <u>.
			String temp = new StringBuffer().append("<").append(m.group(1).toLowerCase()).append(">").append(m.group(2)).append("</").append(m.group(1).toLowerCase()).append(">").toString();
			m.appendReplacement(sb, Matcher.quoteReplacement(temp));
		}

		m.appendTail(sb);

		return sb.toString();
	}
}
