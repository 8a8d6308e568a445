/*
 * Groups the interfaces a web screen implements to expose its methods to the page.
 */
package com.valrovan.official.common;

/**
 * 网页可调用的 JS 接口
 */
public interface WebViewJS {

    interface Cert {
        void setCertType(int type);
    }
}
