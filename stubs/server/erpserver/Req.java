/*
 * Part of the ERP server stand-in (see ErpServer): one request, with its query and form
 * parameters, the files of a multipart body, and the user its token or user id names.
 */
package erpserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
	public final String path;
	public final String method;
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	/** Files of a multipart body: part name to {file name, bytes}. */
	public final Map<String, Object[]> files = new LinkedHashMap<String, Object[]>();
	final Store store;

	Req(Store store, String method, String path, String query, String contentType, InputStream body) throws IOException {
		this.store = store;
		this.method = method;
		this.path = path;
		parseForm(query);
		byte[] bytes = readAll(body);
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			parseMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim());
		} else if (bytes.length > 0) {
			parseForm(new String(bytes, StandardCharsets.UTF_8));
		}
	}

	/** The parameter's value, or "" when it was not sent. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	public boolean has(String name) {
		return params.containsKey(name);
	}

	/** The user that the request's token (or, without a token, its cUserID) names, or null. */
	public Map<String, Object> user() {
		String token = param("token");
		if (!token.isEmpty()) {
			return store.find("users", "token", token);
		}
		String id = param("cUserID");
		return id.isEmpty() ? null : store.user(id);
	}

	/** The request's user; a request without a known user is answered with code -1. */
	public Map<String, Object> requireUser() {
		Map<String, Object> user = user();
		if (user == null) {
			throw new Fail("-1", "登录已失效，请重新登录");
		}
		return user;
	}

	private void parseForm(String text) throws IOException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private void parseMultipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
			if (fileName != null) {
				files.put(name, new Object[] {fileName, data});
			} else if (name != null) {
				params.put(name, new String(data, StandardCharsets.UTF_8));
			}
		}
	}

	private static String attribute(String headers, String name) {
		String key = " " + name + "=\"";
		int start = headers.indexOf(key);
		if (start < 0) {
			key = ";" + name + "=\"";
			start = headers.indexOf(key);
		}
		if (start < 0) {
			return null;
		}
		start += key.length();
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
