/*
 * Keeps an ordered list of HTML attribute name/value pairs and renders them as one attribute
 * string. addAttribute wraps each pair in a FormItemAttribute and hands it to putAttribute, which
 * keeps at most one entry per name. getAttributeStr walks the list in insertion order and escapes
 * each value with escapeHtml.
 */
package com.sydedex.html.form;

import java.util.ArrayList;

public class Attributes extends ArrayList {

    public void addAttribute(String attrName, String attrValue) {
        FormItemAttribute fia = new FormItemAttribute();
        fia.attrName = attrName;
        fia.attrValue = attrValue;
        putAttribute(fia);
    }

    /** 同名属性只保留一个, 重复输出标记时替换其值 */
    void putAttribute(FormItemAttribute fia) {
        // Names are matched exactly and case-sensitively. A replaced entry keeps its original
        // position in the output.
        for (int i = 0; i < size(); i++) {
            if (((FormItemAttribute) get(i)).attrName.equals(fia.attrName)) {
                set(i, fia);
                return;
            }
        }
        add(fia);
    }

    protected String getAttributeStr() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            FormItemAttribute fiattr = (FormItemAttribute) get(i);
            // Each pair becomes ` name="value" `, with a space on both sides. For example, title
            // a<b renders as ` title="a&lt;b" `.
            sb.append(" " + fiattr.attrName + "=\"" + escapeHtml(fiattr.attrValue) + "\" ");
        }
        return sb.toString();
    }

    static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Maps the five HTML-special characters to entities; for example, a&b becomes a&amp;b.
            // A null input returns null.
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

}
