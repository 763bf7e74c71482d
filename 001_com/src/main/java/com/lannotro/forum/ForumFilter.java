/*
 * Runs forum post text through filter classes loaded by reflection from the com.lannotro.filter
 * package. Each filter takes the current outString as input and replaces it with its output. The
 * shared outString persists between calls, so calling convertString twice filters already-filtered
 * text again. The no-argument form applies six filters in a fixed order.
 */
package com.lannotro.forum;

import com.sydedex.util.filter.Filter;

public class ForumFilter
{
	String s = "";
	String outString = "";

	public ForumFilter(String s)
	{
		this.s = s;
		outString = s;
	}

	public String getFilterString()
	{
		return convertString();

	}

	public String getFilterString(String className)
	{
		return convertString(className);
	}

	public String convertString(String className)
	{
		try
		{
			String path = "com.lannotro.filter." + className;
			// The class needs a public no-argument constructor; any lookup, cast or filter failure
			// is printed and outString is returned unchanged.
			Filter f = (Filter) Class.forName(path).newInstance();
			f.setInputString(outString);
			outString = f.getFilterString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return outString;
	}

	public String convertString()
	{
		String[] fs =
		{
			"URLFilter", "EmailFilter", "ColorFilter", "CssFilter",
			"TextStyleFilter", "CodeFilter"
		};
		for (int i = 0; i < fs.length; i++)
		{
			try
			{
				String path = "com.lannotro.filter." + fs[i];
				Filter f = (Filter) Class.forName(path).newInstance();
				f.setInputString(outString);
				outString = f.getFilterString();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}
		return outString;
	}

	public static void main(String[] args)
	{
		String s = "[color=#ffffff][url] http://www.forum-site.example [/url][align=right][email]asdfasdf[/email][/align][/color][img]hello.gif[/img][align=right]<font color=#000066>[此贴子已经被asdf于2002-05-30 17:43:01编辑过]</font>[/align][code]test code[/code]";
		new ForumFilter(s);
	}
}
