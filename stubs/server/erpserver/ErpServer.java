/*
 * The ERP server stand-in: a small HTTP server (JDK only) that answers every endpoint the app
 * calls, from the ERP data it holds in memory (Store), seeded at its start. It listens on port
 * 8080 of the address that the app's server host resolves to; the hosts file stubs/hosts,
 * given to the JVM as -Djdk.net.hosts.file, points that host at this machine.
 * Each area of the app has its endpoints in a class of its own (CoreApi, MeApi, ...), with a
 * seed(Store) for its data and a register(ErpServer) for its handlers.
 * Run alone: java -Djdk.net.hosts.file=stubs/hosts -cp <test classes> erpserver.ErpServer
 */
package erpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ErpServer {
	public static final String HOST = "www.shop-server.example";
	public static final int PORT = 8080;

	public interface Handler {
		Object handle(Req req) throws Exception;
	}

	private static ErpServer running;

	public final Store store = new Store();
	private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
	private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private HttpServer http;

	/** Starts the server once per JVM and returns it; later calls return the running one. */
	public static synchronized ErpServer start() throws IOException {
		if (running == null) {
			ErpServer server = new ErpServer();
			server.listen();
			running = server;
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("ERP server stand-in listening on " + HOST + ":" + PORT);
	}

	ErpServer() {
		CoreApi.seed(store);
		MeApi.seed(store);
		DashboardApi.seed(store);
		OrdersApi.seed(store);
		StatementsApi.seed(store);
		PickingApi.seed(store);
		SettingsApi.seed(store);
		CoreApi.register(this);
		MeApi.register(this);
		DashboardApi.register(this);
		OrdersApi.register(this);
		StatementsApi.register(this);
		PickingApi.register(this);
		SettingsApi.register(this);
		on("UploadServlet", new Handler() {
			public Object handle(Req req) {
				return upload(req);
			}
		});
	}

	public void on(String path, Handler handler) {
		handlers.put(path, handler);
	}

	/** A success reply with its payload in "data". */
	public static Map<String, Object> ok(Object data) {
		return reply("0", "成功", data);
	}

	/** A success reply with its payload in "message", as some endpoints answer. */
	public static Map<String, Object> inMessage(Object payload) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("code", "0");
		reply.put("message", payload);
		return reply;
	}

	public static Map<String, Object> reply(String code, String message, Object data) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("code", code);
		reply.put("message", message);
		if (data != null) {
			reply.put("data", data);
		}
		return reply;
	}

	/** The absolute address under which the server serves an uploaded file. */
	public static String fileUrl(String name) {
		return "http://" + HOST + ":" + PORT + "/files/" + name;
	}

	private Object upload(Req req) {
		if (req.files.isEmpty()) {
			return reply("10000", "没有上传文件", null);
		}
		java.util.List<String> urls = new java.util.ArrayList<String>();
		for (Object[] file : req.files.values()) {
			String name = store.newId() + "_" + file[0];
			files.put(name, (byte[]) file[1]);
			urls.add(fileUrl(name));
		}
		return reply("10001", "上传成功", urls);
	}

	public synchronized byte[] file(String name) {
		return files.get(name);
	}

	private void listen() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
		byte[] body;
		int status = 200;
		String type = "application/json;charset=UTF-8";
		try {
			if (path.startsWith("files/")) {
				body = file(path.substring(6));
				type = "application/octet-stream";
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				Handler handler = handlers.get(path);
				if (handler == null) {
					status = 404;
					body = Json.write(reply("404", "没有这个接口: " + path, null)).getBytes(StandardCharsets.UTF_8);
				} else {
					Object result;
					synchronized (store) {
						Req req = new Req(store, exchange.getRequestMethod(), path,
								exchange.getRequestURI().getRawQuery(),
								exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
						try {
							result = handler.handle(req);
						} catch (Fail fail) {
							result = reply(fail.code, fail.getMessage(), null);
						}
					}
					body = Json.write(result).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}
}
