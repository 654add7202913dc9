/*
 * One POST helper for the app's JSON API. Parameters are sent as a UTF-8 form body with 10-second
 * connect and read timeouts, and the whole reply is read, stripped of line breaks and parsed as a
 * JSONObject. An IOException is wrapped in AppException, and an unparsable body surfaces as
 * JSONException, the two exceptions RequestTask handles.
 */
package com.torletor.tyg.util2;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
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
import org.json.JSONException;
import org.json.JSONObject;

import com.torletor.tyg.exception.AppException;

/**
 * ClassName: HttpUtils
 * @Description: 网络访问
 *
 */
public class HttpUtils {
	
	/**
	 * 
	 * @Description 获取输入流并返回JSON结果
	 * @param context
	 * @param uri
	 * @param params
	 * @return JSONObject
	 * @throws AppException
	 * @throws JSONException
	 */
	public static JSONObject postForJson(Context context, String uri, List<NameValuePair> params) throws AppException, JSONException {

		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
			HttpConnectionParams.setSoTimeout(httpParameters, 10 * 1000);
			// A new client is built on every call, so no connections or cookies carry over between
			// requests.
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(uri);
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

			// params to entity
			if (null != params && params.size() > 0) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
				httpPost.setEntity(entity);
			}

			// The HTTP status code is not checked, so an error page reaches the JSON parser and
			// fails there.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			String result = EntityUtils.toString(entity);
			// Removes every CR and LF, including any inside string values: "a\r\nb" becomes "ab".
			result = result.replaceAll("\r\n|\n\r|\r|\n", "");

			LogUtils.info("result1", result);
			LogUtils.info("httpUrl", uri);

			return new JSONObject(result);

		} catch (IOException e) {
			throw new AppException(e);
		}
	}
}
