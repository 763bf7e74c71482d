/*
 * Static helpers that read HTTP request parameters: strings come back trimmed or as an empty
 * string, and numbers come back as 0 when the parameter is absent or empty.
 */
package com.lannotro.util;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * This class used to  to get the proper parameters of type string,byte,short,etc. from a form.
 * <br> com.lannotro.util
 */

public class ParameterUtils
{
	/**
	 * 使用编码GBK
	 */
  public static void setCharacterEncoding(HttpServletRequest request) throws
	  UnsupportedEncodingException
  {
	// This must run before the first getParameter call on the request, or the GBK decoding is not
	// applied to the parameters.
	request.setCharacterEncoding("GBK");
  }
  public static String getString(HttpServletRequest request, String parameterName) throws
	  UnsupportedEncodingException
  {
	// A missing parameter gives an empty string, never null, and surrounding whitespace is
	// removed.
	return request.getParameter(parameterName) != null ? request.getParameter(parameterName).trim() : "";
  }

  public static byte getByte(HttpServletRequest request,String parameterName){
  if(request.getParameter(parameterName)==null||
		request.getParameter(parameterName).equals("")){
	return 0;
  }
   // There is no trimming here, so a value such as " 5" or "300" throws NumberFormatException; the
   // byte range is -128 to 127.
   return Byte.parseByte(request.getParameter(parameterName));
  }

  public static int getInt(HttpServletRequest request, String parameterName){
  if(request.getParameter(parameterName)==null||
		request.getParameter(parameterName).equals("")){
	return 0;
  }
   return Integer.parseInt(request.getParameter(parameterName));
  }
  public static long getLong(HttpServletRequest request,String parameterName){
  if(request.getParameter(parameterName)==null||
		request.getParameter(parameterName).equals("")){
	return 0;
  }
   return Long.parseLong(request.getParameter(parameterName));
  }

  public static short getShort(HttpServletRequest request,String parameterName){
  if(request.getParameter(parameterName)==null||
		request.getParameter(parameterName).equals("")){
	return 0;
  }
   return Short.parseShort(request.getParameter(parameterName));
  }
}
