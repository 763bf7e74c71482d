/*
 * Replaces [em=N] smiley codes in the inherited text s with an img tag pointing at images/emN.gif.
 * convertString delegates to SmileConverter, which walks the matches and copies the untouched text
 * between them.
 */
package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: SmileFilter f = new SmileFilter(stringToFilter);
	 */
	public SmileFilter(String s) {
		super(s);
	}

	public SmileFilter() {
	}

	public String convertString() {
		
		return SmileConverter();
	}
		
	/**
	 * Replaces [em=N] tags with the matching smiley image.
	 */
	public String SmileConverter(){
	
		// Group 2 is the code after '=' and needs at least one character: [em=12] gives 12 and
		// becomes <img src="images/em12.gif">.
		String smileregex = "(\\[em=(.[^\\[]*)\\])";

		Pattern pSmile = Pattern.compile(smileregex, Pattern.CASE_INSENSITIVE);
		
		Matcher Smile = pSmile.matcher(s);
		StringBuffer smiles = new StringBuffer();

		boolean result = Smile.find();
		while(result){
			String temp = new StringBuffer().append("<img src=\"images/em").append(escapeAttr(Smile.group(2))).append(".gif\">").toString();
			Smile.appendReplacement(smiles,Matcher.quoteReplacement(temp));
			result = Smile.find();
		}		
		Smile.appendTail(smiles);
		
		return smiles.toString();	
	}

	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
