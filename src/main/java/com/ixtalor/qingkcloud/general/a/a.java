/*
 * Sends the given parameters as a POST form to the API address on a background thread, then posts
 * the parsed JSON answer, or the error text, to the main thread. Each call to c starts its own
 * thread and posts only one of the two callbacks, so Callback code may touch views.
 */
package com.ixtalor.qingkcloud.general.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtalor.qingkcloud.R;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/** 在后台向接口提交表单，在主线程回调 */
public class a<T> {
	public interface Callback {
		void onSuccess(JSONObject answer);

		void onFailure(String message);
	}

	private final Map<String, T> params;
	private final Context context;

	public a(Map<String, T> params, Context context) {
		this.params = params;
		this.context = context;
	}

	public void c(Callback callback) {
		String api = context.getString(R.string.api_url);
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				StringBuilder form = new StringBuilder();
				// Builds URL-encoded UTF-8 key=value& pairs in map iteration order, so
				// {model=news} gives model=news&, and a null value is sent as the text null.
				for (Map.Entry<String, T> entry : params.entrySet()) {
					form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
				}
				HttpURLConnection connection = (HttpURLConnection) new URL(api).openConnection();
				// Enabling output makes HttpURLConnection send the request as a POST that carries
				// the form body.
				connection.setDoOutput(true);
				connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
				// The \\A delimiter makes next() return the whole body. An empty body or non-JSON
				// text throws and ends in onFailure.
				JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				main.post(() -> callback.onSuccess(answer));
			} catch (Exception e) {
				main.post(() -> callback.onFailure(e.toString()));
			}
		}).start();
	}
}
