/*
 * Collects a title and an ordered list of ErrorItem reasons, which subclasses turn into HTML
 * through getTipperHtmlTag.
 */
package com.sydedex.html;

import java.util.ArrayList;

/**
 * 产生页面错误提示的html标记，例如：当用户输入的系来自威客对象不完整时，返回提示输入错误时的
 * html标记
 */
public abstract class ErrorTipper {
   private String title;
   protected ArrayList reasons=new ArrayList();
   
   public void setTitle(String title){
     this.title=title;
   }
   
   public void addReason(String reasonDesc,String resolveMethod){
     reasons.add(new ErrorItem(reasonDesc,resolveMethod));
   }
   
   public abstract String getTipperHtmlTag();
   
}
