/*
 * Holds the text to convert and exposes the result of the subclass's convertString through
 * getFilterString.
 */
package com.sydedex.util.filter;

/**
 * 转换类的基类，子类实现convertString()
 */
public abstract class LyBBSFilter implements LyBBS, Filter
{
    /**
     * Starts empty, so a filter built with the no-argument constructor converts "" until a setter
     * is called.
     */
    protected String s = "";

    public LyBBSFilter(String s)
    {
        this.s = s;
    }

    public LyBBSFilter()
    {
    }

    /**
     * Does the same as setInputString.
     */
    public void setString(String inputString)
    {
        this.s = inputString;
    }

    public void setInputString(String inputString)
    {
        this.s = inputString;
    }

    public String getInputString()
    {
        return s;
    }

    /**
     * Runs the conversion again on every call; the result is not kept.
     */
    public String getFilterString()
    {
        return convertString();
    }

    /**
     * 转义放入属性值的用户文本：引号和尖括号
     */
    static String escapeAttr(String v)
    {
        if (v == null)
        {
            return null;
        }
        // Example: a"b<c> becomes a&quot;b&lt;c&gt;.
        return v.replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
