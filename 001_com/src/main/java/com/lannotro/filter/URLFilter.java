/*
 * Converts [url]...[/url] and [url=...]...[/url] tags in the inherited text s into links with
 * target=_blank, with convertString delegating to URLConverter. For each match it first writes the
 * preceding text and an opening href quote, then appends the address and link text chosen from the
 * regex groups.
 */
package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: URLFilter f = new URLFilter(stringToFilter);
	 */
	public URLFilter(String s) {
		super(s);
	}

	public URLFilter() {
	}

	public String convertString() {
		
		return URLConverter();
	}
	
	/**
	 * Replaces [URL][/URL] and [URL=...][/URL] tags with links opening in a new window.
	 * Addresses without http:// or ftp:// get http:// prepended.
	 */
	public String URLConverter() {
		
		// Group 3 is the '=...' part (empty when absent), group 5 its protocol and group 9 the
		// rest; group 10 is the tag body and group 11 the body's protocol.
		String urlregex = "(\\[(URL)((=(((http://)|(ftp://))?)(.*?))?)\\])((((http://)|(ftp://))?)(.*?))(\\[(\\/URL)\\])";
		Pattern p = Pattern.compile(urlregex, Pattern.CASE_INSENSITIVE);
		Matcher urlAll = p.matcher(s);
		StringBuffer urls = new StringBuffer();
		
		boolean result = urlAll.find();
		while(result){
			// This must run before the appends below, because it copies the text since the last
			// match into urls, so each link lands in its place.
			urlAll.appendReplacement(urls, "<a href=\"");

			String g9 = escapeAttr(urlAll.group(9));
			String g10 = escapeAttr(urlAll.group(10));
			if(!urlAll.group(3).equals("")){
				if(urlAll.group(5).equals("")){
					if(urlAll.group(10)== null){
						urls.append(new StringBuffer().append("http://").append(g9).append("\" target=_blank>").append(g9).append("</a>").toString());
					}else{
						urls.append(new StringBuffer().append("http://").append(g9).append("\" target=_blank>").append(g10).append("</a>").toString());
						
					}
				}else{
					if(urlAll.group(10)== null){
						urls.append(new StringBuffer().append(urlAll.group(5)).append(g9).append("\" target=_blank>").append(urlAll.group(5)).append(g9).append("</a>").toString());
					}else{
						urls.append(new StringBuffer().append(urlAll.group(5)).append(g9).append("\" target=_blank>").append(g10).append("</a>").toString());
						
					}
				}
				
			}else{
				if("".equals(urlAll.group(11))){
					urls.append(new StringBuffer().append("http://").append(g10).append("\" target=_blank>").append(g10).append("</a>").toString());
				}else{
					urls.append(new StringBuffer().append(g10).append("\" target=_blank>").append(g10).append("</a>").toString());
				}
			}
			result = urlAll.find();
		}	
		urlAll.appendTail(urls);
		return urls.toString();
		
	}

	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	
}
