package com.valrovan.sdk.vo;

/**
 * 角色信息
 */
public class GameRoleBean extends com.valrovan.official.vo.GameRoleBean {
}
