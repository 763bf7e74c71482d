package com.sydedex.util.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundFilter extends LyBBSFilter {
  public SoundFilter(String s) {
    super(s);
  }

  public SoundFilter() {
  }

  public String convertString() {
    return SoundConverter();
  }

    public String SoundConverter()
     {
       // The lazy .*? ends the URL at the first [/sound], so two sound tags in one text remain
       // separate matches.
       Pattern pattern=Pattern.compile("(\\[sound\\])(http://.*?)(\\[\\/sound\\])",Pattern.CASE_INSENSITIVE);//定义正则表达式
       Matcher matcher=pattern.matcher(s);//匹配
       StringBuffer tempbuffer=new StringBuffer();
       for(boolean result=matcher.find();result;result=matcher.find()){
        String tempstr=new StringBuffer("<bgsound src=\"")
                  .append(escapeAttr(matcher.group( 2)))
                  .append("\" border=0><img src=images/mid.gif width=16 height=16 alt=音乐>")
                  .toString();
        matcher.appendReplacement( tempbuffer, Matcher.quoteReplacement(tempstr));
      }
      matcher. appendTail( tempbuffer);
      return tempbuffer.toString();
    }

}
