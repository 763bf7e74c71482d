package com.sydedex.util.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLFilter extends LyBBSFilter
{
  public URLFilter(String s)
  {
    super(s);
  }

  public URLFilter()
  {
  }



  public String convertString() {
    return URLConverter();
  }


  public String URLConverter()
  { 
    // Group 3 is the optional =part, group 5 its scheme, group 9 the address after it; group 10 is
    // the text between the tags and group 11 that text's scheme. Lazy quantifiers stop at the
    // first [/URL].
    Pattern pattern = Pattern.compile("(\\[(URL)((=(((http://)|(ftp://))?)(.*?))?)\\])((((http://)|(ftp://))?)(.*?))(\\[(\\/URL)\\])", Pattern.CASE_INSENSITIVE);//定义正则表达式
    Matcher matcher = pattern.matcher(s);//匹配
    StringBuffer tempbuffer = new StringBuffer();
    for (boolean result = matcher.find(); result; result = matcher.find())
    {
    // The fixed prefix has no $ or backslash; later pieces go straight into tempbuffer, so they
    // skip replacement parsing.
    matcher.appendReplacement(tempbuffer,"<a href=\"");
    // A non-empty group 3 means the [URL=...] form, where the = address is the href and the tag
    // body is the label.
    if (!matcher.group(3).equals(""))
    {
                    if ( matcher.group(5).equals(""))
                    {
                        if(  matcher.group(10)  ==null){tempbuffer.append(new StringBuffer("http://")
                                  .append(escapeAttr(matcher.group(9)))
                                  .append("\" target=_blank>")
                                  .append(escapeAttr(matcher.group(9)))
                                  .append("</a>")
                                  .toString());}
                        else{ tempbuffer.append( new StringBuffer("http://")
                                  .append(escapeAttr(matcher.group(9)))
                                  .append("\" target=_blank>")
                                  .append(escapeAttr(matcher.group(10))).append("</a>")
                                  .toString());}
                    }
                    else
                    {
                         if(   matcher.group(10) ==null)
                         {tempbuffer.append( new StringBuffer()
                                  .append(matcher.group(5))
                                  .append(escapeAttr(matcher.group(9)))
                                  .append("\" target=_blank>")
                                  .append(matcher.group(5))
                                  .append(escapeAttr(matcher.group(9)))
                                  .append("</a>")
                                  .toString());}
                         else
                         { tempbuffer.append( new StringBuffer()
                                 .append(matcher.group(5))
                                 .append(escapeAttr(matcher.group(9)))
                                 .append("\" target=_blank>")
                                 .append(escapeAttr(matcher.group(10)))
                                 .append("</a>")
                                 .toString());}
                    }
    }else{
    if("".equals( matcher.group( 11)))
               {tempbuffer.append( new StringBuffer("http://")
                          .append( escapeAttr(matcher.group( 10)))
                          .append( "\" target=_blank>")
                          .append( escapeAttr(matcher.group( 10)))
                          .append("</a>").toString());
              }
      else
         { tempbuffer.append( new StringBuffer( escapeAttr(matcher.group( 10)))
                        .append("\" target=_blank>")
                        .append( escapeAttr(matcher.group( 10)))
                       .append("</a>")
                       .toString());}
    }
    }
    matcher.appendTail( tempbuffer);
    return tempbuffer.toString();
  }
}
