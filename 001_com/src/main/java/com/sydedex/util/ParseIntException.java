package com.sydedex.util;

public class ParseIntException extends Exception {
  public String getMessage() {
    return " not an integer value!";
  }
}
