package com.valrovan.sdk.vo;

/**
 * 支付结果
 */
public class PayResult extends com.valrovan.official.vo.PayResult {
}
