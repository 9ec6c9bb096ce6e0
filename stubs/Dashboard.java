// Stand-in for the staging web dashboard, which can't be had here: it serves only the pages and
// elements that demo, its five steps and LoginSteps reach, and keeps what they save in memory.
// Start: java stubs/Dashboard.java PORT (listens on 127.0.0.1).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Dashboard {
	// Sidebar items li[1] to li[7]; the first is the dashboard's home page.
	static final String[] ITEMS = {"home", "account", "contract", "project", "building", "unit", "workorder"};
	static final String[] ACCOUNT_FIELDS = {"data_name", "clientRefNumb", "signatory_authority_name",
			"signatory_authority_surname", "signatory_authority_position", "account_office_number",
			"account_mobile_number", "account_email_address", "contract_address_office_number",
			"contract_address_mobile_number", "contract_address_city_name", "contract_address_email",
			"contract_address_country_name"};
	static final List<String[]> records = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", Dashboard::handle);
		server.start();
		System.out.println("Dashboard stand-in listening on http://127.0.0.1:" + port + "/");
	}

	static synchronized void handle(HttpExchange ex) throws java.io.IOException {
		String[] path = ex.getRequestURI().getPath().split("/");
		String page = path.length > 1 ? path[1] : "", item = path.length > 2 ? path[2] : "";
		if (ex.getRequestMethod().equals("POST")) {
			Map<String, String> form = new LinkedHashMap<>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			String to = "/list/" + item;
			if (page.equals("login")) {
				to = form.get("email").isEmpty() || form.get("password").isEmpty() ? "/login" : "/home";
				System.out.println("sign-in " + form);
			} else {
				records.add(new String[] {item, form.get("data_name")});
				System.out.println("saved " + item + " " + form);
			}
			ex.getResponseHeaders().add("Location", to);
			ex.sendResponseHeaders(303, -1);
			ex.close();
			return;
		}
		String body;
		if (page.isEmpty()) {
			body = "<a class=sign-up-button href=/login>Sign in</a>";
		} else if (page.equals("login")) {
			body = "<app><login><div></div><div><div><div><div><sign-in><form method=post action=/login>"
					+ "<input name=email>" + "<div></div>".repeat(3) + "<div><div><input name=password type=password></div></div>"
					+ "<div></div>".repeat(3) + "<div><div><button>Sign in</button></div></div></form></sign-in></div></div></div></div></login></app>";
		} else {
			body = "<div id=sidebar><div><ul>";
			for (String i : ITEMS) {
				body += "<li><a href=/" + (i.equals("home") ? "home" : "list/" + i) + "><span></span><span>" + i + "</span></a></li>";
			}
			body += "</ul></div></div><div id=content>" + content(page, item) + "</div>";
		}
		byte[] bytes = ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	static String content(String page, String item) {
		if (page.equals("list")) {
			String names = "";
			for (String[] r : records) {
				if (r[0].equals(item)) names += "'" + r[1] + "',";
			}
			// The search filters as each key arrives, over the names rendered into the page.
			return "<data-listing><div></div><div></div><div></div><div><div><div><div></div>"
					+ "<div><div><div><input oninput=show(this.value)></div></div></div>"
					+ "<div><div><button onclick=\"location='/new/" + item + "'\">New</button></div></div></div></div>"
					+ "<div><div><table><tbody><tr><th>Name</th></tr><tr><td><div><table><tbody><tr><td id=first></td>"
					+ "</tr></tbody></table></div></td></tr></tbody></table></div></div></div></data-listing>"
					+ "<script>var names=[" + names + "];function show(q){var m=names.filter(n=>n.includes(q));"
					+ "document.getElementById('first').textContent=m.length?m[0]:'No results found'}show('')</script>";
		}
		if (page.equals("new")) {
			String fields = "";
			for (String id : item.equals("account") ? ACCOUNT_FIELDS : new String[] {"data_name"}) {
				fields += "<input id=" + id + " name=" + id + ">";
			}
			if (item.equals("account")) fields += "<input type=file id=image_upload name=image_upload>";
			return "<" + item + "-form-render><form method=post action=/save/" + item + "><div>" + fields
					+ "<div></div>".repeat(22) + "<div><div><div><button type=button onclick=\"nextSibling.hidden=false\">Actions</button>"
					+ "<ul hidden><li><a>Cancel</a></li><li><a onclick=\"closest('form').submit()\">Save</a></li></ul>"
					+ "</div></div></div></div></form></" + item + "-form-render>";
		}
		return "";
	}
}
