package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: CodeFilter f = new CodeFilter(stringToFilter);
	 */
	public CodeFilter(String s) {
		super(s);
	}

	public CodeFilter() {
	}

	public String convertString() {
		
		return CodeConverter();
	}
	
	/**
	 * Replaces [code][/code] tags with preformatted text.
	 */
	public String CodeConverter(){

		// DOTALL lets a block run over several lines. The lazy .*? ends each block at its first
		// [/code], so two blocks in one text stay separate.
		Pattern p = Pattern.compile("\\[code\\](.*?)\\[\\/code\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

		while(m.find()){
			String temp = new StringBuffer().append("<pre>").append(m.group(1)).append("</pre>").toString();
			// quoteReplacement keeps $ and \ in the block literal; without it appendReplacement
			// reads them as group references and escapes.
			m.appendReplacement(sb, Matcher.quoteReplacement(temp));
		}

		m.appendTail(sb);

		return sb.toString();
	}
}
