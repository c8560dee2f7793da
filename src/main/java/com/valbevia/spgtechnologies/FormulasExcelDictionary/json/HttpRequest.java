/*
 * Wraps one HttpURLConnection for a single form POST. Calls go in order: construct with the URL,
 * prepare to set the method, withData to write the encoded body, then sendAndReadString, which
 * reads the whole reply as UTF-8 and disconnects.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request: the method is prepared, the data sent form-encoded and the reply's body read
 * back. A failed request throws.
 */
public class HttpRequest {
	public enum Method {
		POST
	}

	private final HttpURLConnection connection;

	public HttpRequest(String url) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
	}

	public HttpRequest prepare(Method method) throws IOException {
		connection.setRequestMethod(method.name());
		return this;
	}

	public HttpRequest withData(HashMap<String, String> data) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			// Pairs are joined as key=value with '&', and both parts are percent-encoded in UTF-8;
			// the map's iteration order sets the pair order.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Getting the output stream opens the connection, so the method and headers must be set
		// before this line.
		connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
		return this;
	}

	public String sendAndReadString() throws IOException {
		// For an error status getInputStream throws IOException, and the finally block still
		// disconnects.
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; )
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
