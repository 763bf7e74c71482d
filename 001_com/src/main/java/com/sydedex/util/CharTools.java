package com.sydedex.util;

import java.io.UnsupportedEncodingException;

public class CharTools {
  /**
   * 容器按ISO-8859-1读入的请求值，按页面的GBK编码重新解码
   * @param str String
   * @return String
   */
  public static String getStr(String str) {
    try {
      // ISO-8859-1 gives back the raw request bytes one for one, and GBK then decodes them. A null
      // str throws NullPointerException.
      return new String(str.getBytes("ISO-8859-1"), "GBK");
    }
    catch (UnsupportedEncodingException ex) {
      ex.printStackTrace();
      return str;
    }
  }

  /**
   * 判断是否可转换为整数
   * @param str String
   * @return boolean
   */
  public static boolean isInteger(String str) {
    try {
      // Values outside the int range also give false.
      Integer.parseInt(str);
      return true;
    }
    catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * 去掉首尾空白
   * @param str String
   * @return String
   */
  public static String replayStr(String str) {
    return str.trim();
  }
}
