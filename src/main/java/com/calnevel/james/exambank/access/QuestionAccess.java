/*
 * Loads one page of questions for a course form, preferring a copy of the reply saved in
 * app-private storage over the network. getQuestions keys that file by bankPrefix plus courseId,
 * formId and startIndex; with bid 1 it deletes the file first, and on a miss it posts to the
 * server, parses the reply, writes the raw JSON to the file and marks the form downloaded through
 * FormDao. Both paths parse through parseQuestions, which also publishes the outcome in
 * App.dataCache under "result" and the list under "question".
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于题目。
 */
public final class QuestionAccess extends BaseAccess {
	
	private final String logTag = "QuestionAccess";
	private Context context;
	private String bankPrefix = "examBank";
	/**
	 * Holds the digest from the last md5 call and is overwritten on each call.
	 */
	private String hash;
	
	public QuestionAccess(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Deletes a file or a directory tree depth-first, since a directory must be empty before
	 * delete succeeds; failed deletes are ignored. The returned string tells which branch ran:
	 * "11" for a file, "12" for an empty or unlistable directory, "13" otherwise, including a
	 * missing path.
	 */
	private static String deleteRecursive(File f) {
		if (f.isFile()) {
			f.delete();
			return "11";
		}

		if (f.isDirectory()) {
			File[] files = f.listFiles();
			if (files == null || files.length == 0) {
				f.delete();
				return "12";
			}
			for (int i = 0; i < files.length; i++) {
				deleteRecursive(files[i]);
			}
			f.delete();
		}
		return "13";
	}
	
	
	/**
	 * Returns a list of Question, or null for an empty reply, a non-zero code or a parse error.
	 */
	private static List parseQuestions(String data) {
		// data is not null
		List result = null;
		if (data != null && data.length() != 0) {

			try {
				JSONObject jsonObject = new JSONObject(data);
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");

				ApiResult apiResult = new ApiResult();
				apiResult.code = code;
				apiResult.message = msg;
				App.dataCache.put("result", apiResult);
				
				if (code == 0) {
					JSONArray jArray = jsonObject.getJSONArray("result");
					result = new ArrayList();
					for (int i = 0; i < jArray.length(); i++) {
						jsonObject = jArray.getJSONObject(i);
						// 获取问题
						Question question = new Question();
						question.courseId = jsonObject.getString("course_id");
						question.questionId = jsonObject.getString("id");
						question.formId = jsonObject.getString("form_id");
						question.typeLabel = jsonObject.getString("type");
						question.title = jsonObject.getString("title");
						question.answer = jsonObject.getString("answer");
						question.analysis = jsonObject.getString("analysis");
						question.images = jsonObject.getString("img_url");
						question.remark = jsonObject.getString("video");
						question.status = jsonObject.getString("jump");
						// Labels map to QuestionType; several subjective labels are renamed to
						// "主观题" and treated as single choice, and any label not listed becomes
						// multiple choice, e.g. "X型" stays MULTIPLE_CHOICE but displays as "不定项".
						if (question.typeLabel.equals("单选")) {
							question.questionType = QuestionType.SINGLE_CHOICE;
						} else if (question.typeLabel.equals("多选")) {
							question.questionType = QuestionType.MULTIPLE_CHOICE;
						} else if (question.typeLabel.equals("X型")) {
							question.typeLabel = "不定项";
							question.questionType = QuestionType.MULTIPLE_CHOICE;
						} else if (question.typeLabel.equals("主观")) {
							question.typeLabel = "主观题";
							question.questionType = QuestionType.SINGLE_CHOICE;
						} else if (question.typeLabel.equals("判断")) {
							question.questionType = QuestionType.JUDGE;
						} else if (question.typeLabel.equals("填空")) {
							question.questionType = QuestionType.TIANKONG;
						} else if (question.typeLabel.equals("名词解释")) {
							question.questionType = QuestionType.SINGLE_CHOICE;
						} else {
							if(question.typeLabel.equals("简答")){
								question.typeLabel = "主观题";
								question.questionType = QuestionType.SINGLE_CHOICE;
							}else if(question.typeLabel.equals("问答")){
								question.typeLabel = "主观题";
								question.questionType = QuestionType.SINGLE_CHOICE;
							}else if(question.typeLabel.equals("论述")){
								question.typeLabel = "主观题";
								question.questionType = QuestionType.SINGLE_CHOICE;
							}else if(question.typeLabel.equals("A型")){
								question.typeLabel = "单选";
								question.questionType = QuestionType.SINGLE_CHOICE;
							}else{
								question.typeLabel = "多选题";
								question.questionType = QuestionType.MULTIPLE_CHOICE;
							}
						}
						// 获取选项
						JSONArray options = jsonObject.getJSONArray("options");
						List<ChoiceOption> choiceOptions = new ArrayList<ChoiceOption>();
						for (int j = 0; j < options.length(); j++) {
							ChoiceOption option = new ChoiceOption();
							option.label = options.getString(j);
							option.value = question.questionId;
							option.text = jsonObject.getString("answer");
							choiceOptions.add(option);
						}
						question.setSubItems(choiceOptions);
						result.add(question);
					}
					// Only a successful parse replaces "question"; a non-zero code leaves it
					// unchanged.
					App.dataCache.put("question", result);
				}
			} catch (JSONException e) {
				result = null;
				// A parse error stores an empty list, so readers of "question" see no questions
				// rather than an earlier page.
				App.dataCache.put("question", new ArrayList());
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}

		}else{
			result = null;
		}
		return result;
	}
	
	/**
	 * Hex-encodes the MD5 digest of the string's default-charset bytes as two lowercase digits per
	 * byte, e.g. byte 0x0a gives "0" then "a"; returns "" if MD5 is unavailable.
	 */
	private String md5(String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
		} catch (NoSuchAlgorithmException e) {
			return "";
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		this.hash = hex.toString();
		return this.hash;
	}
	
	/**
	 * 读取文件里面的数据
	 */
	private String readFile(String fileName) {
		// A missing file throws, so the result stays "" and getQuestions treats it as a cache
		// miss.
		String res = "";
		try {
			FileInputStream fin = context.openFileInput(fileName);
			// available is taken as the file length, and a single read fills the buffer.
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);

			res = EncodingUtils.getString(buffer, "UTF-8");

			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	

	/**
	 * startIndex is both the offset sent to the server and part of the cache file name, so each
	 * page has its own file; bid 1 forces a fresh request.
	 */
	public final List getQuestions(String courseId, String formId, String startIndex, int bid) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		SharedPreferences preferences = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String username = preferences.getString("username", "");
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("offset", startIndex));
		params.add(new BasicNameValuePair("course_id", courseId));
		params.add(new BasicNameValuePair("form_id", formId));
		// The signature is the MD5 of "fsq" joined with username, courseId and formId, added under
		// the name token after the device token.
		params.add(new BasicNameValuePair("token", this.md5("fsq"+username+courseId+formId)));
		
		// 强制刷新时删除本地缓存文件
		if(bid == 1){
			// This absolute path names the app's files directory, where openFileOutput writes the
			// same file name, so the cached page is removed before the read below.
			String fname = "/data/data/"+context.getPackageName()+"/files/"+bankPrefix+courseId+formId+startIndex+".data";
			QuestionAccess.deleteRecursive(new File(fname));
		}
		
		String data = this.readFile(bankPrefix + courseId + formId + startIndex + ".data");
		// Blank content counts as no cache, so an empty file also leads to a request.
		if (data == null || "".equals(data.trim())) {
			Log.i("QuestionAccess", "请求服务器");
			data = client.post("http://skill.sinaapp.com/question/index", params);
			List questions = parseQuestions(data);
			// An error reply or a failed request is neither cached nor marks the form downloaded,
			// so a later call asks the server again.
			if (questions == null)
				return null;
			
			// 生成文件
			String filename = bankPrefix + courseId + formId + startIndex + ".data";
			FileOutputStream outputStream;
			try {
				outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
				// The raw reply is stored rather than the list, so a later cache hit reparses it
				// and refreshes dataCache the same way.
				outputStream.write(data.getBytes());
				outputStream.close();
			} catch (Exception e) {
				// A write failure is only logged; the parsed questions are still returned and the
				// form still marked.
				e.printStackTrace();
			}
			
			// data is non-null here because parseQuestions returned a list; only replies longer
			// than 55 characters mark the form downloaded.
			if(data != null && data.length() > 55){// 处理成功下载完成
				FormDao formDao = new FormDao(context);
				formDao.markDownloaded(formId);
			}
			
			Log.i(logTag, "数据[" + logTag + "]" + data);
			return questions;
		}
		Log.i(logTag, "数据[" + logTag + "]" + data);
		// A cache hit never contacts the server or marks the form again.
		return parseQuestions(data);
	}

}
