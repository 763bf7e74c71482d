package com.sydedex.util;

/**
 * RequestParmTool.parseParamKey抛出：TYPE_INT的请求值不是整数
 */
public class ParseIntException extends Exception {
}
