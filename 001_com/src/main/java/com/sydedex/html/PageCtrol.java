/*
 * Drives paging for a servlet request and renders its navigation bar. The constructor rebuilds the
 * request URL with every parameter except page and reads the requested page. setPageRs then takes
 * the counts and current page from a PageableRS. getPageNavBar turns that state into an HTML table
 * with links and a jump form; it reads fields the other two fill, so it comes last.
 */
package com.sydedex.html;

import com.sydedex.db.PageableRS;
import com.sydedex.util.CharTools;
import com.sydedex.util.RequestParmTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

/**
 *这个类和jsp配合使用来控制分页展示记录的操作,jsp调用示例如下:
 *		<%pageCtrol=new PageCtrol(request);
 *        requestURL=request.getRequestURL().toString();
 *      PageableRS pageRs=busiObj.importDataPage(applyGroupId,pageCtrol.curPageIndex);
 *      pageCtrol.setPageRs(pageRs);%>
 * 	    //显示页面中  <%=pageCtrol.getPageNavBar()%>
 */

public class PageCtrol{
		public int recordCnt;
		public int pageItemCnt;
		public int pageCnt;
		public int curPageIndex;
		public boolean isInited=false;
		String requestURL=null;
		String queryStr=null;
		
		
   /**构造函数*/	
		public PageCtrol(HttpServletRequest request){
				requestURL=request.getRequestURL().toString();
				queryStr	=  getQueryStrExcludePage(request,"page");
				if(queryStr == null || queryStr.trim().length() == 0) {
					queryStr = "";
				} else {
					// Drops the leading & so the URL reads url?a=1&b=2; with no parameters it ends
					// in a bare ?, and links become url?&page=2.
					queryStr = queryStr.substring(1);
				}
				requestURL = requestURL + "?" + queryStr;				
				String pageIndexStr = request.getParameter("page");
				if(CharTools.isInteger(pageIndexStr)){
					// The page parameter is 1-based and the index 0-based: page=3 gives 2.
					curPageIndex=Integer.parseInt(pageIndexStr)-1;
				}else{
					curPageIndex=0;
				}
		}
		
		String getQueryStrExcludePage(HttpServletRequest request,String excludeParam){
			StringBuffer sb = new StringBuffer();
			Enumeration emu = request.getParameterNames();
			while(emu.hasMoreElements()){
				String paraName = (String)emu.nextElement();
				String value = RequestParmTool.getValue(request,paraName); 
				if(!paraName.equals(excludeParam) && value!=null){
				    try {
				        // Values are GBK-encoded, names are appended raw, and on an encoding
				        // failure the raw value is kept.
				        value = URLEncoder.encode(value, "GBK");
				    } catch (UnsupportedEncodingException ex) {
				        ex.printStackTrace();
				    }
				    sb.append("&" + paraName + "=" + value);
				}
			}
			return sb.toString();
		}
		
		public void setPageRs(PageableRS pageRs){
				if(pageRs==null)
						return;
				recordCnt=pageRs.getRecord_count();
				// With no records isInited stays false and pageCnt keeps its earlier value, so the
				// bar stays hidden if that value was 0.
				if(recordCnt==0)
					return;
				pageItemCnt=pageRs.getPage_size();
				curPageIndex=pageRs.getPage();	
				// Ceiling division, and the page size must be non-zero here. Example: 45 records
				// at 10 per page give 4, plus 1 for the remainder, so 5 pages.
				pageCnt=recordCnt/pageItemCnt;
				if((recordCnt%pageItemCnt)  != 0)
					pageCnt++;	
				isInited=true;
		 }
				
    /**获得导航信息*/
		public String getPageNavBar(){
				int prevPage=curPageIndex-1;
				int curPage=curPageIndex;
				int nextPage=curPageIndex+1;
				int firstPage=0;
				// Escaped because the URL carries request parameter values into HTML attributes.
				String url=escapeHtml(requestURL);
				String displayStyle="style=display:''";
				if(pageCnt==0)
					displayStyle="style=display:none";
				StringBuffer rSb=new StringBuffer();
				rSb.append("<table width=100% "+displayStyle+"><tr><td align=right>");
				rSb.append("<form method=\"post\" action=\""+url+"\" >");
				rSb.append("总数:"+recordCnt+"条┊");
				// Link page numbers are 1-based, matching what the constructor subtracts. Example:
				// index 0 of 5 greys out previous, links next to page=2 and last to page=5, and
				// shows 1/5.
				rSb.append("<a href=\""+url+"&page="+1+"\">首页</a>┊");
				if(prevPage >=0){
						rSb.append("<a href=\""+url+"&page="+(prevPage+1)+"\">上一页</a>  ┊ ");
				}else{
						prevPage=0;
						rSb.append("<font color=#aaaaaa>上一页</font>┊");	
				}	
				if( nextPage< pageCnt){
						rSb.append("<a href=\""+url+"&page="+(nextPage+1)+"\">下一页</a>  ┊ ");
				}else{
						nextPage=pageCnt;					
						rSb.append("<font color=#aaaaaa>下一页</font>┊");	
				}
				rSb.append("<a href=\""+url+"&page="+pageCnt+"\">末页</a>┊");
				rSb.append("第"+(curPage+1)+"/"+pageCnt+"页┊");
				// The input is named page, so submitting the form posts back and the constructor
				// reads it as the requested page.
				rSb.append("转到第<input name=\"page\" type=\"text\" size=\"4\">页 ");
				rSb.append("<input type=\"submit\"  value=\"Go!\" >");
				rSb.append("</form></td>\t</tr></table>");
				return rSb.toString();
							
		}
		
		/** 转义html特殊字符, 防止请求参数注入页面 */
		private static String escapeHtml(String s){
			if(s==null)
				return null;
			// & is replaced first so the ampersands in later entities aren't escaped again.
			return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")
					.replace("\"","&quot;").replace("'","&#39;");
		}
		
		public void setCurPageIndex(int curPageIndex){
			this.curPageIndex =curPageIndex;
		}
		
		public int getCurPageIndex(){
			return this.curPageIndex;
		}
		
}
