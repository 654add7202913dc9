/*
 * Performs the app's HTTP calls: two POST variants built on Apache HttpClient, and a GET built on
 * HttpURLConnection. Each returns the whole response body as a string. An IOException is rethrown
 * as AppException carrying only its message. Each call creates a new client, so no connection or
 * cookie state carries over between requests.
 */
package com.torletor.tyg.http;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.util2.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpRequester {
	
	/**
	 * 使用application/x-www-form-urlencoded方式
	 * 提交请求，参数将被编码
	 * @param url 请求地址
	 * @param params 请求的参数列表
	 * @return 请求结果
	 * @throws AppException 封装后的请求异常
	 */
	public String postForm(String url, List<NameValuePair> params) throws AppException {
		try {
			HttpParams httpparams=new BasicHttpParams();
			// Connection and read timeouts are 4000 ms each; exceeding either raises an
			// IOException, which becomes an AppException.
			HttpConnectionParams.setConnectionTimeout(httpparams,4000);
			HttpConnectionParams.setSoTimeout(httpparams,4000);
			HttpClient httpClient = new DefaultHttpClient(httpparams);
			HttpPost post = new HttpPost(url);
			post.setHeader("Content-Type", "application/x-www-form-urlencoded");
			// With null or empty params no entity is attached, so the POST carries the form header
			// but no body.
			if (params != null && params.size() > 0) {
				post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			}
			HttpResponse httpResponse = httpClient.execute(post);
			// The body is returned and logged whatever the status code, so an error page reaches
			// the caller as ordinary text.
			String result = EntityUtils.toString(httpResponse.getEntity());
			LogUtils.info("result1",result);
			return result;
		} catch (IOException e) {
			throw new AppException(e.getMessage());
		}
	}
	
	
	/**
	 * 不带参数的POST请求，状态码不是200时抛出RuntimeException
	 * @param url 请求地址
	 * @return 请求结果
	 */
	public String postRaw(String url) throws AppException {
		try {
			HttpParams httpparams=new BasicHttpParams();
			// The timeouts here are 5000 ms, one second longer than in postForm.
			HttpConnectionParams.setConnectionTimeout(httpparams, 5000);
			HttpConnectionParams.setSoTimeout(httpparams, 5000);
			HttpClient httpClient = new DefaultHttpClient(httpparams);
			HttpPost post = new HttpPost(url);
			post.setHeader("Content-Type", "application/x-www-form-urlencoded");
			HttpResponse httpResponse = httpClient.execute(post);
			// Only status 200 returns a result; any other status throws a RuntimeException, which
			// the IOException catch does not intercept, so it reaches the caller unchecked.
			if(httpResponse.getStatusLine().getStatusCode()==200) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				LogUtils.info("result2.........", result);
				return result;
			}else{
				throw new RuntimeException("请求失败");
				
			}
		} catch (IOException e) {
			throw new AppException(e.getMessage());
		}
	}
	
	
	/**
	 * 使用get方式请求指定URL
	 * @param url 请求地址
	 * @return 请求结果
	 * @throws AppException 封装后的请求异常
	 */
	public String getText(String url) throws AppException {
		try {
			URL serverUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) serverUrl.openConnection();
			// Decodes the stream with the platform's default charset.
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String retval = "";
			String line;
			while ((line = in.readLine()) != null) {
				// readLine strips line breaks, so a body spread over several lines comes back as a
				// single joined line.
				retval += line;
			}
			return retval;
		} catch (IOException e) {
			throw new AppException(e.getMessage());
		}
	}
	
}
