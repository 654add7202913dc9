package com.torletor.tyg.bean;

/**
 * 群组活动管理
 */
public class GroupActivityManagementBean {
}
