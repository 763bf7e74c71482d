/*
 * Checks the text the forum filters produce, both for the whole chain run by getFilterString() and
 * for a single filter chosen by class name. It also covers tags that must stay unconverted,
 * escaping, '$' and '\' in content, and bodies spanning lines.
 */
package com.lannotro.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForumFilterTest {

	@Test
	public void wholeChainConvertsTheSampleOfMain() {
		// The sample nests url and email inside align inside color, and holds raw HTML and an img
		// tag.
		String s = "[color=#ffffff][url] http://www.forum-site.example [/url][align=right][email]asdfasdf[/email][/align][/color][img]hello.gif[/img][align=right]<font color=#000066>[此贴子已经被asdf于2002-05-30 17:43:01编辑过]</font>[/align][code]test code[/code]";
		// The expected text shows the whole chain converts nested tags from the inside out but
		// leaves the [img] tag as it was.
		assertEquals("<font color=\"#ffffff\"><a href=\"http:// http://www.forum-site.example \" target=_blank> http://www.forum-site.example </a>"
				+ "<div style=\"text-align:right\"><a href=\"mailto:asdfasdf\">asdfasdf</a></div></font>[img]hello.gif[/img]"
				+ "<div style=\"text-align:right\"><font color=#000066>[此贴子已经被asdf于2002-05-30 17:43:01编辑过]</font></div><pre>test code</pre>",
				new ForumFilter(s).getFilterString());
	}

	@Test
	public void oneFilterByName() {
		// The upper-case [IMG] with a lower-case [/img] still converts, so the tag match ignores
		// case.
		assertEquals("<a href=\"http://img.example/a.gif\" target=\"_blank\"><img src=\"http://img.example/a.gif\" border=0 "
				+ "alt=\"按此在新窗口浏览图片\" onload=\"javascript:if(this.width>screen.width-333)this.width=screen.width-333;\" /></a>",
				new ForumFilter("[IMG]http://img.example/a.gif[/img]").getFilterString("ImgFilter"));
		// A smile tag with a number becomes an image path built from that number.
		assertEquals("hi <img src=\"images/em12.gif\">", new ForumFilter("hi [em=12]").getFilterString("SmileFilter"));
		assertEquals("<bgsound src=\"http://snd.example/a.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>",
				new ForumFilter("[sound]http://snd.example/a.mid[/sound]").getFilterString("SoundFilter"));
		assertEquals("<a href=\"http://www.forum-site.example\" target=_blank>www.forum-site.example</a>",
				new ForumFilter("[url]www.forum-site.example[/url]").getFilterString("URLFilter"));
		assertEquals("<b>我是谁t</b>xxx <b>who am I</b> yyy<b>我who am 我</b><i>test</i>",
				new ForumFilter("[b]我是谁t[/b]xxx [b]who am I[/b] yyy[b]我who am 我[/b][i]test[/i]").getFilterString("TextStyleFilter"));
	}

	@Test
	public void unknownFilterNameGivesTheTextBack() {
		// An unknown filter name gives back the input unconverted.
		assertEquals("[b]x[/b]", new ForumFilter("[b]x[/b]").getFilterString("NoSuchFilter"));
	}

	@Test
	public void tagsThatDoNotMatchStay() {
		// [align=top] is not an allowed alignment, [b]…[/i] fails the back-reference to the
		// opening letter, and [email] has no closing tag, so all three stay. [U]z[/u] matches
		// without regard to case and is written as a lower-case u element.
		String s = "[align=top]x[/align] [b]y[/i] [U]z[/u] [email]no end";
		assertEquals("[align=top]x[/align] [b]y[/i] <u>z</u> [email]no end", new ForumFilter(s).getFilterString());
	}

	@Test
	public void attributeValuesAreEscapedAndContentKept() {
		// The '$1' and the backslash survive into the pre block, which shows the quoteReplacement
		// call at work.
		assertEquals("<pre>x = $1 \\ y</pre>", new ForumFilter("[code]x = $1 \\ y[/code]").getFilterString("CodeFilter"));
		// The quote and apostrophes in the color value are escaped in the attribute, while the
		// body 't' passes as is.
		assertEquals("<font color=\"red&quot; onclick=&#39;x&#39;\">t</font>",
				new ForumFilter("[color=red\" onclick='x']t[/color]").getFilterString("ColorFilter"));
	}

	@Test
	public void dollarsTwoLinksAndLinesOfCode() {
		// '$1' and '\' inside an image URL are copied literally into the href.
		assertTrue(new ForumFilter("[img]http://img.example/$1\\.gif[/img]").getFilterString("ImgFilter")
				.startsWith("<a href=\"http://img.example/$1\\.gif\" "));
		// Two sound tags separated by '|' both convert, and the '$1' in the first URL stays
		// literal.
		assertEquals("<bgsound src=\"http://snd.example/$1.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>|"
				+ "<bgsound src=\"http://snd.example/b.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>",
				new ForumFilter("[sound]http://snd.example/$1.mid[/sound]|[sound]http://snd.example/b.mid[/sound]").getFilterString("SoundFilter"));
		assertEquals("<img src=\"images/em$a.gif\">", new ForumFilter("[em=$a]").getFilterString("SmileFilter"));
		assertEquals("<a href=\"http://a.example\" target=_blank>a.example</a>, <a href=\"http://b.example\" target=_blank>B</a>",
				new ForumFilter("[url]a.example[/url], [url=b.example]B[/url]").getFilterString("URLFilter"));
		// DOTALL in CodeFilter lets the code body span a line break.
		assertEquals("<pre>a\nb</pre>", new ForumFilter("[code]a\nb[/code]").getFilterString("CodeFilter"));
	}
}
