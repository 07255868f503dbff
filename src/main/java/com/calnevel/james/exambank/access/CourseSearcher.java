/*
 * Searches courses by keywords. search posts the device fields from App.deviceInfo with the
 * keywords, logs the raw reply and parses it with CourseLoader.parseExams, so it returns the same
 * Summary list. The result is null on empty, failed or non-zero replies, and the reply's code and
 * msg are left in App.dataCache under "result".
 */
package com.calnevel.james.exambank.access;

import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.Summary;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索考试
 */
public final class CourseSearcher extends BaseAccess {

	private final String logTag = "CourseSearcher";

	public CourseSearcher() {
		super();
	}

	public final List<Summary> search(String keywords) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		params.add(new BasicNameValuePair("keywords", keywords));

		String data = client.post("http://quizbank.example/course/search", params);
		Log.i(logTag, "[" + logTag + "]" + data);
		return CourseLoader.parseExams(data);
	}
}
