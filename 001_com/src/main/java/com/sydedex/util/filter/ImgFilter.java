package com.sydedex.util.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImgFilter extends LyBBSFilter
{
  public ImgFilter(String s)
  {
    super(s);
  }

  public ImgFilter() {
  }



  public String convertString() {
    return ImgConverter();
  }

   public String ImgConverter()
   {
     Pattern pattern=Pattern.compile("(\\[IMG\\])(http://.[^\\[]*)(\\[\\/IMG\\])",Pattern.CASE_INSENSITIVE);//定义正则表达式
     Matcher matcher=pattern.matcher(s);//匹配
     StringBuffer tempbuffer=new StringBuffer();
     while(matcher.find()){
     String tempstr=new StringBuffer("<a href=\"")
      .append(escapeAttr(matcher.group(2)))
      .append("\" target=\"_blank\">")
      .append("<img src=\"")
      .append(escapeAttr(matcher.group(2)))
      .append("\" border=0 alt=\"按此在新窗口浏览图片\" ")
     .append("onload=\"javascript:if(this.width>screen.width-333)this.width=screen.width-333;\" />")
     .append("</a>")
     .toString();
     // quoteReplacement keeps any $ or backslash in the built HTML literal.
     matcher.appendReplacement(tempbuffer, Matcher.quoteReplacement(tempstr));
    }
    matcher.appendTail(tempbuffer);
    return tempbuffer.toString();
  }

}
