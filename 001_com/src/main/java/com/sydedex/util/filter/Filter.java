package com.sydedex.util.filter;

/**
 * 过滤器接口
 *
 * <p>Description: 为了方便转换，所有的转换类都应该实现该接口</p>
 *
 */
public interface Filter {
    /**
     * 设置需要转换的对象
     *
     *
     * @param inputString String
     */
    public void setInputString(String inputString);
    /**
     * 取得输入串
     *
     *
     * @return String
     */
    public String getInputString();

    /**
     * 处理输入的串的方法
     *
     *
     * @return String
     */
    public String getFilterString();


}
