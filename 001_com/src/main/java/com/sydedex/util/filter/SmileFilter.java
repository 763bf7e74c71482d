/*
 * Replaces each [em=X] tag in the inherited text s with an img pointing at images/emX.gif, X being
 * passed through escapeAttr first; text outside the tags is copied unchanged by appendReplacement
 * and appendTail.
 */
package com.sydedex.util.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileFilter extends LyBBSFilter
{
  public SmileFilter(String s)
  {
    super(s);
  }

  public SmileFilter()
  {
  }


  public String convertString() {
    return SmileConverter();
  }

   //生成器
 public String SmileConverter()
  {

    Pattern pattern = Pattern.compile("(\\[em=(.[^\\[]*)\\])", Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(s);
    StringBuffer tempbuffer = new StringBuffer();
    for (boolean result = matcher.find(); result; result = matcher.find())
    {
      String tempstr   = new StringBuffer( "<img src=\"images/em")
                         .append( escapeAttr(matcher.group(2)))
                         .append(".gif\">").toString();
      // quoteReplacement stops $ or backslash in the tag from being read as group references.
      matcher.appendReplacement(tempbuffer, Matcher.quoteReplacement(tempstr));
    }
    matcher.appendTail(tempbuffer);
    return tempbuffer.toString();
  }
}
