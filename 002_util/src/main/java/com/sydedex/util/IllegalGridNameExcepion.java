/*
 * Checked exception that GridUtil throws when two grid names cannot be measured.
 */
package com.sydedex.util;

public class IllegalGridNameExcepion extends Exception{
	public String getMessage()
	{
		return " not a illegal gridname!";
	}

}
