/*
 * Sends form-encoded POST requests over one lazily created, reused Apache HttpClient and returns
 * the reply body as a string, or null on any failure. post gets the shared client through
 * getClient, encodes the parameters as UTF-8, and hands a 200 reply to readResponse, which unzips
 * GZIP bodies by checking their first two bytes. Any non-200 status or I/O error shuts the client
 * down through resetClient, so the next post builds a fresh one with the same settings.
 */
package com.calnevel.james.exambank.access;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HTTP接口调用封装
 */
public final class HttpUtil {
	// 公用变量
	private HttpClient client;
	
	// 读取http返回结果流程，无须理会
	private static String readResponse(HttpResponse response) {
		// Stays null when reading fails, so callers get the same null as for a failed request.
		String result = null;
		try {
			InputStream in = response.getEntity().getContent();
			BufferedInputStream bis = new BufferedInputStream(in);
			// Marking before the two-byte peek lets reset rewind, so the GZIP decoder or the
			// reader still sees those bytes.
			bis.mark(2);
			// 取前两个字节
			byte[] header = new byte[2];
			int fc = bis.read(header);
			bis.reset();
			// 判断是否是GZIP格式
			int headerData = header[0] << 8 | header[1] & 0x00ff;
			// fc is -1 only for an empty body, which then goes through the plain branch and yields
			// an empty string.
			if (fc != -1 && headerData == 0x1f8b) {
				in = new GZIPInputStream(bis);
			} else {
				in = bis;
			}
			InputStreamReader isr = new InputStreamReader(in, "utf-8");
			StringBuffer sb = new StringBuffer();
			char[] b = new char[100];
			int n;
			// read returns -1 at end of stream, ending the loop; the text is always decoded as
			// UTF-8 whatever charset the reply declares.
			while ((n = isr.read(b)) > 0) {
				sb.append(b, 0, n);
			}
			result = sb.toString();
			bis.close();
			isr.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Closes the body so that the client's connection is released for the next request.
			EntityUtils.consumeQuietly(response.getEntity());
		}
		return result;
	}

	// 懒加载HttpClient实例，之后复用
	private synchronized HttpClient getClient() {
		// Parameters are applied only when the client is first built; later calls reuse it until
		// resetClient clears the field.
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			// 设置连接超时和 Socket 超时
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// Both timeouts are in milliseconds, so connecting and each wait for data give up
			// after six seconds and surface in post as an IOException.
			HttpConnectionParams.setConnectionTimeout(params, 6000);
			HttpConnectionParams.setSoTimeout(params, 6000);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			client = new DefaultHttpClient(params);
		}
		return client;
	}

	// 出错后只进行reset，如果不可用，再重新获得一个
	private void resetClient() {
		// Shutting down the connection manager closes its connections; nulling the field makes the
		// next getClient build a new client.
		if (client != null) {
			client.getConnectionManager().shutdown();
			client = null;
		}
	}

	// post封装收集参数的方法
	public final String post(String url, List params) {
		String result = null;
		try {
			client = getClient();
			// 将参数数组编录入HttpPost
			HttpPost httpRequest = new HttpPost(url);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
					HTTP.UTF_8);
			httpRequest.setEntity(entity);
			// 用HttpClient发Post请求，获得response
			HttpResponse httpResponse = client.execute(httpRequest);
			// Only 200 is read; any other status, including other 2xx codes, gives null.
			int code = httpResponse.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) { // # 服务器响应码
				result = readResponse(httpResponse);
			} else {
				// Aborting releases the connection without reading the body before the client is
				// discarded.
				httpRequest.abort();
				Log.i("tag","Error Response code " + httpResponse.getStatusLine().getStatusCode() + " :" + httpResponse.getStatusLine().toString());
				resetClient();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.i("tag", "UnsupportedEncodingException!!!");
			resetClient();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.i("tag", "ClientProtocolException!!!");
			resetClient();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("tag", "IOException!!!");
			resetClient();
		}
		// Null covers a non-200 status, a network or protocol failure, and a body that could not
		// be read.
		return result;
	}
	
}
