/*
 * Checks the forum-tag filters, which turn [url], [em=n], [img] and [sound] markup into HTML. The
 * second test feeds in quotes, angle brackets and $1 and expects them escaped or kept literally.
 * None of that text may end an attribute or start an element.
 */
package com.sydedex.util.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UBBFilterTest {

  @Test
  public void filtersConvertTheirTags() {
    assertEquals("<a href=\"http://www.site.example\" target=_blank>www.site.example</a>",
        new URLFilter("[url]www.site.example[/url]").getFilterString());
    // When the address is given in the opening tag, its own scheme is kept and the tag body
    // becomes the link text.
    assertEquals("<a href=\"ftp://ftp.site.example\" target=_blank>files</a>",
        new URLFilter("[url=ftp://ftp.site.example]files[/url]").getFilterString());

    // The smile filter is driven through LyBBSFilter's setString and convertString, while the
    // other filters use Filter's setInputString and getFilterString.
    LyBBSFilter smile = new SmileFilter();
    smile.setString("[em=3]");
    assertEquals("[em=3]", smile.getInputString());
    assertEquals("<img src=\"images/em3.gif\">", smile.convertString());

    Filter img = new ImgFilter();
    img.setInputString("[img]http://img.example/a.gif[/img]");
    assertEquals("<a href=\"http://img.example/a.gif\" target=\"_blank\"><img src=\"http://img.example/a.gif\" border=0 "
        + "alt=\"按此在新窗口浏览图片\" onload=\"javascript:if(this.width>screen.width-333)this.width=screen.width-333;\" /></a>",
        img.getFilterString());

    assertEquals("<bgsound src=\"http://snd.example/a.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>",
        new SoundFilter("[sound]http://snd.example/a.mid[/sound]").getFilterString());
  }

  @Test
  public void userTextStaysInsideItsAttributes() {
    // The literal $1 must come through unchanged, as it would not if the user text were read as a
    // regex group reference.
    String img = new ImgFilter("[img]http://img.example/\"$1[/img]").getFilterString();
    // Passing img as the message shows the whole actual output when the prefix check fails.
    assertTrue(img, img.startsWith("<a href=\"http://img.example/&quot;$1\" target=\"_blank\"><img src=\"http://img.example/&quot;$1\" border=0 "));
    // Two [sound] tags on one line are converted separately, so the first match must not run on to
    // the last closing tag.
    assertEquals("<bgsound src=\"http://snd.example/a b&quot;.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐> "
        + "<bgsound src=\"http://snd.example/c.mid\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>",
        new SoundFilter("[sound]http://snd.example/a b\".mid[/sound] [sound]http://snd.example/c.mid[/sound]").getFilterString());
    assertEquals("<img src=\"images/em1&gt;&lt;b&gt;.gif\">", new SmileFilter("[em=1><b>]").getFilterString());
    // The link text is escaped as well, and the second [url] still converts after the first one
    // holds a quote.
    assertEquals("<a href=\"http://a.example/&quot;x\" target=_blank>&lt;A&gt;</a> and <a href=\"http://b.example\" target=_blank>b.example</a>",
        new URLFilter("[url=http://a.example/\"x]<A>[/url] and [url]b.example[/url]").getFilterString());
  }
}
