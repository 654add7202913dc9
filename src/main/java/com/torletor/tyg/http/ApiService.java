/*
 * Wraps each backend call of the phone sign-up, label and login flow as a static method. Each
 * method builds form fields and posts them through one shared HttpRequester, then returns the raw
 * JSON text without parsing it. Methods that take sId append it to the query string rather than to
 * the body, so the caller must pass in the session id obtained from an earlier reply. Network
 * failures surface as AppException, which the requester raises.
 */
package com.torletor.tyg.http;

import com.torletor.tyg.exception.AppException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApiService {
	/**
	 * One requester serves every method; HttpRequester declares no fields, so sharing it adds no
	 * shared state between calls.
	 */
	private static HttpRequester requester=new HttpRequester();
	/**
	 * 验证手机号码是否存在,返回的是json格式的字符串
	 * @param phone
	 * @return
	 */
	public static String checkPhone(String phone) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("phone",phone));
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=checkPhone", postParams);
	}
	
	/**
	 * 发送验证码，返回的是json字符串
	 * @param sId 唯一识别码
	 * @param phone 手机号码
	 * @return
	 */
	public static String sendMsgCode(String sId,String phone) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("phone", phone));
		// sId is joined into the query string as given, without encoding, while only phone travels
		// in the form body.
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=sendMsgCode&sID="+sId, postParams);
	}
	
	
	public static String setPwdSendSms(String phone) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("phone",phone));
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=setPwdSendSms", postParams);
	}
	
	/**
	 * 验证短信验证码效验，返回的是json字符串
	 * @param sId 唯一识别码
	 * @param phone 手机号码
	 * @param msgCode 短信验证码
	 * @return
	 */
	public static String verifyMsgCode(String sId,String phone,String msgCode) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("phone",phone));
		postParams.add(new BasicNameValuePair("msgCode",msgCode));
		// The phone number is sent together with the code, so the server can check the code
		// against the same number that sendMsgCode used.
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=msgCodeCheck&sID="+sId, postParams);
	}
	
	/**
	 * 用户注册
	 * @param sId //唯一识别码
	 * @param pwd //用户注册密码
	 * @param user_location_y
	 * @param user_location_x
	 * @return
	 */
	public static String register(String sId,String pwd,String user_location_y,String user_location_x) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("password",pwd));
		// The signature takes y before x, but each value is posted under its own field name, so
		// swapping the arguments swaps the coordinates.
		postParams.add(new BasicNameValuePair("user_location_x",user_location_x));
		postParams.add(new BasicNameValuePair("user_location_y",user_location_y));
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=userRegister&sID="+sId, postParams);
	}
	
	/**
	 * 获取标签
	 * @param sId //唯一识别码
	 * @return
	 */
	public static String getLabel(String sId) throws AppException {
		// Goes through postRaw, which sends no body and throws RuntimeException rather than
		// AppException when the status is anything other than 200.
		return requester.postRaw("http://api.backend.example:8080/demoapi.php?apiName=getLabel&sID="+sId);
	}
	/**
	 * 设置常混商圈和标签
	 * @param sId //唯一识别码
	 * @param labels //标签id
	 * @param city //常混商圈id
	 * @return
	 */
	public static String setLabel(String sId,String labels,String city) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("labels",labels));
		postParams.add(new BasicNameValuePair("city",city));
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=setLabel&sID="+sId, postParams);
	}
	
	
	/**
	 * 使用get方式请求指定URL
	 * @param url 请求地址
	 * @return
	 */
	public static String get(String url) throws AppException {
		// Unlike the other calls, this goes through HttpURLConnection with its default timeouts
		// and joins the response lines without separators.
		return requester.getText(url);
	}
	
	//用户登录 POST
	public static String login(String phone,String password,String user_location_y,String user_location_x) throws AppException {
		List<NameValuePair> postParams=new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("phone", phone));
		// Login posts the password under "pwd", whereas register posts it under "password".
		postParams.add(new BasicNameValuePair("pwd", password));
		postParams.add(new BasicNameValuePair("user_location_y", user_location_y));
		postParams.add(new BasicNameValuePair("user_location_x", user_location_x));
		return requester.postForm("http://api.backend.example:8080/demoapi.php?apiName=userLogin", postParams);

	}

    
}
