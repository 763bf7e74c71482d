/*
 * Contract for converters that turn an input string into markup.
 */
package com.sydedex.util.filter;

public interface LyBBS
{
    public String convertString();
    public void setString(String inputString);
    public String getInputString();
    public String getFilterString();
}
