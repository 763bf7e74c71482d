/*
 * Turns [email]address[/email] into a mailto link that shows the address as its text. A tag with
 * no closing [/email] does not match and stays as typed.
 */
package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: EmailFilter f = new EmailFilter(stringToFilter);
	 */
	public EmailFilter(String s) {
		super(s);
	}

	public EmailFilter() {
	}

	public String convertString() {
		
		return EmailConverter();
	}
	
	/**
	 * Replaces [email][/email] tags with a mailto link.
	 */
	public String EmailConverter(){

		// Non-greedy, so two email tags in one string become two separate links. No DOTALL, so an
		// address containing a line break is not matched.
		Pattern p = Pattern.compile("\\[email\\](.*?)\\[\\/email\\]", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

		while(m.find()){
			// The address is escaped for the href attribute, while the same group is appended
			// unescaped as the link text.
			String temp = new StringBuffer().append("<a href=\"mailto:").append(escapeAttr(m.group(1))).append("\">").append(m.group(1)).append("</a>").toString();
			// Quoting keeps '$' and '\' from being taken as group references.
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
