/*
 * Pairs one error's reason text with its suggested resolution, set in the constructor and read
 * through getters.
 */
package com.sydedex.html;

public class ErrorItem {
	String reasonDesc;
	String resolveMethod;
	
	public ErrorItem(String reasonDesc,String resolveMethod){
		this.reasonDesc=reasonDesc;
		this.resolveMethod=resolveMethod;
	}
	
	public String getReasonDesc(){
		return reasonDesc;
	}
	
	public String getResolveMethod(){
		return resolveMethod;
	}
}
