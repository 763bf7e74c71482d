package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImgFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: ImgFilter f = new ImgFilter(stringToFilter);
	 */
	public ImgFilter(String s) {
		super(s);
	}

	public ImgFilter() {
	}

	
	public String convertString() {
		
		return ImgConverter();
	}
	
	/**
	 * Replaces [img][/img] tags with a linked image that opens in a new window.
	 */
	public String ImgConverter(){

		String imgregex = "(\\[IMG\\])(http://.[^\\[]*)(\\[\\/IMG\\])";
		Pattern pImg = Pattern.compile(imgregex, Pattern.CASE_INSENSITIVE);
		Matcher Img = pImg.matcher(s);
		StringBuffer imgs = new StringBuffer();

		while(Img.find()){

		String imgUrl = escapeAttr(Img.group(2));
		String img1_str = new StringBuffer().append("<a href=\"").append(imgUrl).append("\" ")
		.append("target=\"_blank\">").append("<img src=\"").append(imgUrl)
		.append("\" border=0 ").append("alt=\"按此在新窗口浏览图片\" ").append("onload=\"javascript:if(this.width>screen.width-333)")
		.append("this.width=screen.width-333;\" />").append("</a>").toString();
		// quoteReplacement keeps a $ or backslash in the address from being read as a group
		// reference.
		Img.appendReplacement(imgs,Matcher.quoteReplacement(img1_str));
		}

		Img.appendTail(imgs);

		return imgs.toString();
	}

	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
