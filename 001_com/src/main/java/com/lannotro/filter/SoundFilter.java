package com.lannotro.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundFilter extends LyBBSFilter {

	
	/**
	 *  Creates a filter for the given text.
	 *  Usage: SoundFilter f = new SoundFilter(stringToFilter);
	 */
	public SoundFilter(String s) {
		super(s);
	}

	public SoundFilter() {
	}


	
	public String convertString() {
		
		return SoundConverter();
	}
	
	/**
	 * Replaces [sound][/sound] tags with a background sound and an icon.
	 */
	public String SoundConverter(){
		// The lazy .*? stops at the first [/sound], so two sounds in one post become two separate
		// elements rather than one match spanning both.
		String soundregex = "(\\[sound\\])(http://.*?)(\\[\\/sound\\])";

		Pattern pSound = Pattern.compile(soundregex, Pattern.CASE_INSENSITIVE);
		
		Matcher sound = pSound.matcher(s);
		StringBuffer sounds = new StringBuffer();
		
		boolean result = sound.find();
		while(result){
			String temp = new StringBuffer().append("<bgsound src=\"").append(escapeAttr(sound.group(2))).append("\" border=0>").append("<img src=images/mid.gif width=16 height=16 alt=音乐>").toString();
			// Quoting keeps a $ or backslash in the address from being read as a group reference.
			sound.appendReplacement(sounds,Matcher.quoteReplacement(temp));
			result = sound.find();
		}

		sound.appendTail(sounds);
		
		return sounds.toString();	
	}

	private static String escapeAttr(String v) {
		if (v == null) {
			return null;
		}
		return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
