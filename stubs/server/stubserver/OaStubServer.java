// Stand-in for the OA server the app talks to (the real server is not available here).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the paths of com.alvavel.bpa.system.config.Constant under the context path /yimioa,
 * from the accounts, registrations, notices, mails and documents in data.json (kept in memory).
 */
public class OaStubServer {
	public static final String CONTEXT = "/yimioa";
	private static final String API = CONTEXT + "/public/android";
	private static final String ICON_PATH = "/images/team.png";

	/** Registration states, as checkRegistStatus answers them. */
	private static final int PENDING = 0, APPROVED = 1, REJECTED = 2;

	static class Account {
		String name, realName, password, phone;
	}

	static class Registration {
		String userName, realName, tel, password;
		int status;
	}

	static class StoredFile {
		String id, name, path, content;
	}

	static class Notice {
		String id, title, sender, content, createdate, expirydate;
		boolean bold;
		List<StoredFile> files = new ArrayList<StoredFile>();
		List<String> readers = new ArrayList<String>();
	}

	static class Mail {
		String id, title, sender, receiver, content, createdate;
		boolean haveread;
		List<StoredFile> attachments = new ArrayList<StoredFile>();
	}

	static class Data {
		String enterpriseNum;
		int photoMaxSize, photoQuality;
		List<Account> accounts = new ArrayList<Account>();
		List<Registration> registrations = new ArrayList<Registration>();
		List<Notice> notices = new ArrayList<Notice>();
		List<Mail> mails = new ArrayList<Mail>();
		List<StoredFile> documents = new ArrayList<StoredFile>();
	}

	private final Gson gson = new Gson();
	private final Data data;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	/** skey -> account name */
	private final Map<String, String> sessions = new HashMap<String, String>();
	/** account name -> push token */
	private final Map<String, String> tokens = new HashMap<String, String>();
	/** path under the context -> bytes */
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private String liscenseType = "FREE";

	private OaStubServer(Data data, int port) throws IOException {
		this.data = data;
		for (StoredFile f : data.documents) {
			addFile(f);
		}
		for (Notice n : data.notices) {
			for (StoredFile f : n.files) {
				addFile(f);
			}
		}
		for (Mail m : data.mails) {
			for (StoredFile f : m.attachments) {
				addFile(f);
			}
		}
		files.put(ICON_PATH, icon());
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(CONTEXT, this::handle);
		server.setExecutor(executor);
		server.start();
	}

	/** Starts on the port (0 for any free one) with a fresh copy of data.json. */
	public static OaStubServer start(int port) {
		try {
			return new OaStubServer(loadData(), port);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server could not start", e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT;
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Only tests set a charged type; the server never answers one by itself. */
	public synchronized void setLiscenseType(String t) {
		liscenseType = t;
	}

	/** The push token stored for an account (by name or phone), or null. */
	public synchronized String tokenOf(String name) {
		Account a = account(name);
		return a == null ? null : tokens.get(a.name);
	}

	/** The status of the registration by this user name, or null. */
	public synchronized String statusOf(String userName) {
		Registration r = registration(userName);
		if (r == null) {
			return null;
		}
		return r.status == PENDING ? "pending" : r.status == APPROVED ? "approved" : "rejected";
	}

	/** Runs the server alone on the port in the system property oa.port (default 8090). */
	public static void main(String[] args) {
		OaStubServer s = start(Integer.parseInt(System.getProperty("oa.port", "8090")));
		System.out.println("OA stand-in server at " + s.url());
	}

	private static Data loadData() throws IOException {
		InputStream in = OaStubServer.class.getResourceAsStream("data.json");
		if (in == null) {
			in = Files.newInputStream(new File("stubs/server/stubserver/data.json").toPath());
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, Data.class);
		}
	}

	private void addFile(StoredFile f) {
		files.put(f.path, f.content.getBytes(StandardCharsets.UTF_8));
	}

	/** A small square PNG as the module icon. */
	private static byte[] icon() throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 48; x++) {
			for (int y = 0; y < 48; y++) {
				image.setRGB(x, y, (x < 4 || y < 4 || x > 43 || y > 43) ? Color.WHITE.getRGB() : new Color(0x2E, 0x86, 0xDE).getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			String body;
			synchronized (this) {
				if (path.startsWith(API + "/")) {
					body = answer(path.substring(API.length()), p, baseUrl(ex));
				} else {
					byte[] bytes = files.get(path.substring(CONTEXT.length()));
					if (bytes == null) {
						send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
					} else {
						send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
					}
					return;
				}
			}
			if (body == null) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	/** The JSON answer for an API path, or null for an unknown path. */
	private String answer(String path, Map<String, String> p, String base) {
		switch (path) {
		case "/i/login":
			return login(p.get("name"), p.get("password"));
		case "/i/checkRegistStatus":
			return checkRegistStatus(p.get("name"));
		case "/i/regist":
			return regist(p.get("userName"), p.get("tel"), p.get("password"));
		case "/i/registApprove":
			return registApprove(p.get("skey"), p.get("userName"), p.get("pass"));
		case "/i/setClientAndToken": {
			Account a = account(p.get("name"));
			if (a == null) {
				return result(1, "用户不存在", null);
			}
			tokens.put(a.name, p.get("token"));
			return result(0, "操作成功", null);
		}
		case "/i/clearToken":
			tokens.values().removeIf(t -> Objects.equals(t, p.get("token")));
			return result(0, "操作成功", null);
		case "/i/getLiscenseType": {
			JsonObject r = new JsonObject();
			r.addProperty("data", liscenseType);
			return result(0, "操作成功", r);
		}
		case "/notice/getDetail":
			return noticeDetail(p.get("skey"), p.get("id"), base);
		case "/mail/getDetail":
			return mailDetail(p.get("skey"), p.get("id"), base);
		default:
			return null;
		}
	}

	private String login(String name, String password) {
		Account a = account(name);
		if (a != null) {
			if (!a.password.equals(password)) {
				return result(1, "密码错误", null);
			}
			String skey = UUID.randomUUID().toString().replace("-", "");
			sessions.put(skey, a.name);
			JsonObject r = new JsonObject();
			r.addProperty("skey", skey);
			r.addProperty("enterpriseNum", data.enterpriseNum);
			r.addProperty("liscenseType", liscenseType);
			r.addProperty("photoMaxSize", data.photoMaxSize);
			r.addProperty("photoQuality", data.photoQuality);
			return result(0, "登录成功", r);
		}
		Registration reg = registration(name);
		if (reg != null && reg.status == PENDING) {
			return result(5, "注册正在审核中", null);
		}
		return result(3, "用户不存在", null);
	}

	private String checkRegistStatus(String tel) {
		for (Registration r : data.registrations) {
			if (r.tel.equals(tel)) {
				return result(r.status, r.status == PENDING ? "待审核" : r.status == APPROVED ? "审核通过" : "审核不通过", null);
			}
		}
		for (Account a : data.accounts) {
			if (a.phone.equals(tel)) {
				return result(APPROVED, "审核通过", null);
			}
		}
		return error("手机号未注册");
	}

	private String regist(String userName, String tel, String password) {
		if (empty(userName) || empty(tel) || empty(password)) {
			return result(1, "用户名、手机号和密码不能为空", null);
		}
		if (account(userName) != null || account(tel) != null) {
			return result(1, "用户名或手机号已被使用", null);
		}
		for (Registration r : data.registrations) {
			if (r.status == PENDING && (r.userName.equals(userName) || r.tel.equals(tel))) {
				return result(1, "用户名或手机号已被使用", null);
			}
		}
		// A rejected registration by the same name or phone may be made again.
		data.registrations.removeIf(r -> r.userName.equals(userName) || r.tel.equals(tel));
		Registration r = new Registration();
		r.userName = userName;
		r.realName = userName;
		r.tel = tel;
		r.password = password;
		r.status = PENDING;
		data.registrations.add(r);
		return result(0, "注册成功,等待审核", null);
	}

	private String registApprove(String skey, String userName, String pass) {
		if (!sessions.containsKey(skey)) {
			return error("skey无效,请重新登录");
		}
		Registration r = registration(userName);
		if (r == null || r.status != PENDING) {
			return result(1, "注册申请不存在", null);
		}
		if ("true".equals(pass)) {
			r.status = APPROVED;
			Account a = new Account();
			a.name = r.userName;
			a.realName = r.realName;
			a.password = r.password;
			a.phone = r.tel;
			data.accounts.add(a);
		} else {
			r.status = REJECTED;
		}
		return result(0, "操作成功", null);
	}

	private String noticeDetail(String skey, String id, String base) {
		String user = sessions.get(skey);
		if (user == null) {
			return error("skey无效,请重新登录");
		}
		for (Notice n : data.notices) {
			if (n.id.equals(id)) {
				if (!n.readers.contains(user)) {
					n.readers.add(user);
				}
				JsonObject o = flat();
				// NoticeParser reads the id under the empty key.
				o.addProperty("", n.id);
				o.addProperty("title", n.title);
				o.addProperty("sender", n.sender);
				o.addProperty("content", n.content);
				o.addProperty("expirydate", n.expirydate);
				o.addProperty("createdate", n.createdate);
				o.addProperty("isBold", String.valueOf(n.bold));
				o.add("files", fileArray(n.files, base));
				JsonArray read = new JsonArray();
				JsonArray unread = new JsonArray();
				for (Account a : data.accounts) {
					JsonObject u = new JsonObject();
					u.addProperty("", a.name);
					u.addProperty("username", a.realName);
					(n.readers.contains(a.name) ? read : unread).add(u);
				}
				o.add("vusers", read);
				o.add("nusers", unread);
				return o.toString();
			}
		}
		return error("通知不存在");
	}

	private String mailDetail(String skey, String id, String base) {
		String user = sessions.get(skey);
		if (user == null) {
			return error("skey无效,请重新登录");
		}
		for (Mail m : data.mails) {
			if (m.id.equals(id)) {
				JsonObject o = flat();
				o.addProperty("", m.id);
				o.addProperty("title", m.title);
				o.addProperty("haveread", String.valueOf(m.haveread));
				o.addProperty("sender", m.sender);
				o.addProperty("receiver", m.receiver);
				o.addProperty("content", m.content);
				o.addProperty("createdate", m.createdate);
				// A mail with no attachments has no "attachments" key.
				if (!m.attachments.isEmpty()) {
					o.add("attachments", fileArray(m.attachments, base));
				}
				// Read by its receiver from now on.
				if (m.receiver.equals(user)) {
					m.haveread = true;
				}
				return o.toString();
			}
		}
		return error("邮件不存在");
	}

	private JsonArray fileArray(List<StoredFile> list, String base) {
		JsonArray array = new JsonArray();
		for (StoredFile f : list) {
			JsonObject a = new JsonObject();
			a.addProperty("", f.id);
			a.addProperty("name", f.name);
			a.addProperty("url", base + f.path);
			a.addProperty("size", String.valueOf(files.get(f.path).length));
			array.add(a);
		}
		return array;
	}

	private Account account(String nameOrPhone) {
		for (Account a : data.accounts) {
			if (a.name.equals(nameOrPhone) || a.phone.equals(nameOrPhone)) {
				return a;
			}
		}
		return null;
	}

	private Registration registration(String nameOrPhone) {
		for (Registration r : data.registrations) {
			if (r.userName.equals(nameOrPhone) || r.tel.equals(nameOrPhone)) {
				return r;
			}
		}
		return null;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** {"res":0,"msg":msg,"result":{"returnCode":code, ...fields}} */
	private static String result(int returnCode, String msg, JsonObject fields) {
		JsonObject r = fields == null ? new JsonObject() : fields;
		r.addProperty("returnCode", returnCode);
		JsonObject o = new JsonObject();
		o.addProperty("res", 0);
		o.addProperty("msg", msg);
		o.add("result", r);
		return o.toString();
	}

	/** A call that failed as a whole: res 1. */
	private static String error(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("res", 1);
		o.addProperty("msg", msg);
		return o.toString();
	}

	private static JsonObject flat() {
		JsonObject o = new JsonObject();
		o.addProperty("res", 0);
		o.addProperty("msg", "操作成功");
		return o;
	}

	/** The server URL as the client addressed it. */
	private static String baseUrl(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = "127.0.0.1:" + ex.getLocalAddress().getPort();
		}
		return "http://" + host + CONTEXT;
	}

	/** Query and form parameters together. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), p);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] body = ex.getRequestBody().readAllBytes();
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parse(new String(body, StandardCharsets.UTF_8), p);
		}
		return p;
	}

	private static void parse(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String key = i < 0 ? pair : pair.substring(0, i);
			String value = i < 0 ? "" : pair.substring(i + 1);
			p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
