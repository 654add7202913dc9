/*
 * Turns a server error code into a Chinese message for the user by comparing the code against each
 * known string in turn, with the first match winning. The codes fall into several families:
 * strings for activity and group operations, login strings, three-digit numeric codes, and codes
 * prefixed with "err-" from the registration and password flow. Any code that is not listed yields
 * null, so callers must check the result before showing it.
 */
package com.torletor.tyg.http;

public class ErrorMessageMapper {
	/**
	 * 构建错误信息提示 此出错误信息没有考虑国际化需要
	 * @param errorCode
	 * @return
	 */
	public static String getErrorMessage(String errorCode){
		// Starts as null so that a code matching no branch falls through to a null return.
		String resultMessage=null;		
		// Calling equals on the literal means a null errorCode matches nothing instead of
		// throwing.
		if ("LOOK_LOOK_ACTIVITY-error2".equals(errorCode))
		{
			resultMessage="您还没有创建活动";
		}else if ("LOOK_LOOK_ACTIVITY-error3".equals(errorCode))
		{
			resultMessage="因为没有权限而无法获得数据";
		}else if ("LOOK_LOOK_ACTIVITY-error4".equals(errorCode))
		{
			resultMessage="您不是本群组成员";
		}else if ("start-activit-error2".equals(errorCode))
		{
			resultMessage="创建活动失败";
		}else if ("start-activit-error3".equals(errorCode))
		{
			resultMessage="因为关系插入失败";
		}else if ("start-activit-error4".equals(errorCode))
		{
			resultMessage="您没有创建活动的权限";
		}else if ("JoinInGroupActivity-query-error2".equals(errorCode))
		{
			resultMessage="获取信息失败";
		}else if ("PopUserActivity error2".equals(errorCode))
		{
			resultMessage="操作失败";
		}else if ("PopUserActivity error3".equals(errorCode))
		{
			resultMessage="无管理权限";
		}else if ("group user manger error2".equals(errorCode))
		{
			resultMessage="查无此人";
		}else if ("group user manger error3".equals(errorCode))
		{
			resultMessage="无查询权限";
		}else if ("login error2".equals(errorCode))
		{
			resultMessage="更新登录时间出错";
		}else if ("login error3".equals(errorCode))
		{
			// The login codes tell a wrong password (error3) apart from a wrong phone number
			// (error4).
			resultMessage="密码错误";
		}else if ("login error4".equals(errorCode))
		{
			resultMessage="手机号码错误";
		}else if ("groupslogan error2".equals(errorCode))
		{
			resultMessage="更新失败";
		}else if ("groupslogan error3".equals(errorCode))
		{
			// This gives the same text as "PopUserActivity error3", so the message alone does not
			// show which operation failed.
			resultMessage="无管理权限";
		}else if ("groupslogan error4".equals(errorCode))
		{
			resultMessage="操作者非本群组用户";
		}else if ("101".equals(errorCode))
		{
			resultMessage="验证失败";
		}else if ("102".equals(errorCode))
		{
			resultMessage="手机号码格式不正确";
		}else if ("103".equals(errorCode))
		{
			resultMessage="会员级别不够";
		}else if ("104".equals(errorCode))
		{
			resultMessage="内容未审核";
		}else if ("105".equals(errorCode))
		{
			resultMessage="内容过多";
		}else if ("106".equals(errorCode))
		{
			resultMessage="账户余额不足";
		}else if ("107".equals(errorCode))
		{
			resultMessage="Ip受限";
		}else if ("108".equals(errorCode))
		{
			resultMessage="手机号码发送太频繁";
		}else if ("110".equals(errorCode))
		{
			// The numeric sequence jumps from 108 to 110 and then to 120, so "109" and every other
			// gap returns null.
			resultMessage="未知异常";
		}else if ("120".equals(errorCode))
		{
			resultMessage="系统升级";
		}
		else if ("err-unknown".equals(errorCode))
		{
			resultMessage="未知错误！";
		}
		else if ("err-0001".equals(errorCode))
		{
			resultMessage="传入参数错误！";
		}
		else if ("err-0002".equals(errorCode))
		{
			resultMessage="手机号码必须输入！";
		}
		else if ("err-0003".equals(errorCode))
		{
			resultMessage="手机号格式错误！";
		}
		else if ("err-0004".equals(errorCode))
		{
			resultMessage="验证码必须输入！";
		}
		else if ("err-0005".equals(errorCode))
		{
			resultMessage="验证码格式错误！";
		}
		else if ("err-0006".equals(errorCode))
		{
			resultMessage="验证码不正确！";
		}
		else if ("err-0007".equals(errorCode))
		{
			resultMessage="操作类型为空！";
		}
		else if ("err-0008".equals(errorCode))
		{
			// The message names the only two operation types the server accepts: 01 for first
			// registration and 02 for password recovery.
			resultMessage="非法操作类型！目前仅支持01-首次注册、02-找回密码！";
		}
		else if ("err-0009".equals(errorCode))
		{
			resultMessage="当前用户已存在！";
		}
		else if ("err-0010".equals(errorCode))
		{
			resultMessage="当前用户不存在！";
		}
		else if ("err-0011".equals(errorCode))
		{
			resultMessage="UUID必须传入！";
		}
		else if ("err-0012".equals(errorCode))
		{
			resultMessage="用户密码必须输入！";
		}
		else if ("err-0013".equals(errorCode))
		{
			resultMessage="手机号码与UUID不匹配！";
		}
		else if ("2".equals(errorCode))
		{
			// The bare code "2" maps to a generic message about failing to get data.
			resultMessage="获取数据失败";
		}
		return resultMessage;
	}
}
