/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * the role dashboards, lists and statistics.
 * Table: "inventoryClasses" (the material category tree). The figures are read where the app
 * writes them: buy, sales and price figures from the lines of stored orders (OrdersApi), picked
 * money from issued picking applies (PickingApi), over-limit alarms from the limits of 超领设置
 * and the issued picking lines (SettingsApi.overLimits).
 */
package erpserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardApi {
	static final String[] PERIODS = {"today", "weekday", "month", "year"};

	static void seed(Store store) {
		String[][] more = {{"宏达", "纸箱厂"}, {"鑫源", "包装厂"}, {"恒通", "印务公司"}, {"金桥", "纸品厂"}, {"南方", "彩印厂"},
				{"正大", "纸箱厂"}, {"美华", "包装厂"}, {"顺发", "纸品厂"}, {"东方", "印务公司"}, {"广利", "纸箱厂"}, {"天成", "包装厂"},
				{"利达", "彩印厂"}, {"华美", "纸品厂"}, {"新星", "纸箱厂"}, {"嘉信", "包装厂"}, {"合兴", "印务公司"}, {"佳和", "纸品厂"},
				{"永安", "纸箱厂"}, {"瑞丰", "包装厂"}, {"福临", "彩印厂"}, {"盛世", "纸品厂"}};
		for (int i = 0; i < more.length; i++) {
			String id = String.format("F%03d", i + 3);
			store.insert("factories", Store.row("cFactoryID", id, "cFactoryName", more[i][0] + more[i][1], "cAddress",
					"东莞市" + more[i][0] + "工业区" + (i + 1) + "号", "cContact", "", "cTel", "", "latitude", "", "longitude", ""));
		}
		for (Map<String, Object> company : store.table("factories")) {
			company.put("cFactoryType", "生产型");
			company.put("iPortQty", "20");
		}
		for (Map<String, Object> company : store.table("vendors")) {
			company.put("cVenType", "材料供应");
			company.put("iPortQty", "10");
			company.put("cState", "正常");
		}
		String[][] classes = {{"1", "0", "ZZ", "白卡纸"}, {"2", "0", "ZZ", "瓦楞纸"}, {"3", "0", "ZZ", "牛皮纸"}, {"4", "0", "ZZ", "灰板纸"},
				{"10", "0", "FL", "纸张"}, {"11", "10", "FL", "卡纸"}, {"12", "11", "FL", "白卡纸"}, {"13", "11", "FL", "灰卡纸"},
				{"14", "10", "FL", "瓦楞纸"}, {"20", "0", "FL", "辅料"}, {"21", "20", "FL", "胶水"}, {"22", "21", "FL", "白乳胶"},
				{"23", "20", "FL", "油墨"}};
		for (String[] c : classes) {
			store.insert("inventoryClasses", Store.row("iInvClassID", Integer.valueOf(c[0]), "iParentID", Integer.valueOf(c[1]),
					"cKind", c[2], "cInvClassName", c[3]));
		}
	}

	static String text(Map<String, Object> row, String key) {
		Object value = row == null ? null : row.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	static double number(Object value) {
		try {
			return Double.parseDouble(String.valueOf(value));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String money(double value) {
		return String.format("%.2f", value);
	}

	/** Whether the date (yyyy-MM-dd...) falls in the period that contains today. */
	static boolean inPeriod(Object date, String period) {
		LocalDate day;
		try {
			day = LocalDate.parse(String.valueOf(date).substring(0, 10));
		} catch (RuntimeException e) {
			return false;
		}
		LocalDate today = LocalDate.now();
		if (period.equals("today")) {
			return day.equals(today);
		}
		if (period.equals("weekday")) {
			LocalDate monday = today.with(DayOfWeek.MONDAY);
			return !day.isBefore(monday) && !day.isAfter(monday.plusDays(6));
		}
		return day.getYear() == today.getYear() && (period.equals("year") || day.getMonthValue() == today.getMonthValue());
	}

	/** Picked money of the factory's issued picking applies in the period, by class (ZZ / FF); an apply is dated by its issue. */
	static double picked(Store store, String factory, String kind, String period) {
		double sum = 0;
		for (Map<String, Object> apply : store.where("pickings", "iStates", "4")) {
			if (!inPeriod(PickingApi.issued(apply), period)) {
				continue;
			}
			for (Map<String, Object> line : PickingApi.lines(apply)) {
				Map<String, Object> material = store.find("inventories", "iInventoryID", text(line, "iInventoryID"));
				if (material != null && factory.equals(text(material, "iFactoryID")) && kind.equals(text(material, "cClass"))) {
					sum += number(line.get("iQuantity")) * number(material.get("iPrice"));
				}
			}
		}
		return sum;
	}

	/**
	 * The lines of the stored orders (state 6) whose column (iFactoryID, iVenID) names the company, each with
	 * its money and its order's store date, customer and salesman.
	 */
	static List<Map<String, Object>> storedLines(Store store, String column, Object company) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : store.where("orders", column, company)) {
			if ("6".equals(order.get("iStates"))) {
				for (Map<String, Object> line : OrdersApi.lines(store, order)) {
					Map<String, Object> row = new LinkedHashMap<String, Object>(line);
					row.put("money", number(line.get("iQuantity")) * number(line.get("iPrice")));
					row.put("dDate", order.get("dStorageTime"));
					row.put("iFactoryID", order.get("iFactoryID"));
					row.put("cUserID", order.get("iVenPersonID"));
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/** Buy and pick money of the factory, by period and class. */
	static Map<String, Object> procurement(Store store, String factory) {
		Map<String, Object> periods = new LinkedHashMap<String, Object>();
		for (String period : PERIODS) {
			Map<String, Object> classes = new LinkedHashMap<String, Object>();
			for (String kind : new String[] {"ZZ", "FF"}) {
				double bought = 0;
				for (Map<String, Object> row : storedLines(store, "iFactoryID", factory)) {
					Map<String, Object> material = store.find("inventories", "iInventoryID", text(row, "iInventoryID"));
					bought += kind.equals(text(material, "cClass")) && inPeriod(row.get("dDate"), period) ? number(row.get("money")) : 0;
				}
				classes.put(kind, Store.row("buyMoney", money(bought), "pickMoney", money(picked(store, factory, kind, period))));
			}
			periods.put(period, classes);
		}
		return periods;
	}

	/** The company's latest price changes in its stored orders, newest first: {"rise":[...],"decline":[...]}. */
	static Map<String, Object> waves(Store store, String company) {
		Map<String, List<Map<String, Object>>> byName = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> row : storedLines(store, company.startsWith("F") ? "iFactoryID" : "iVenID", company)) {
			String name = text(row, "cInventoryName");
			if (!byName.containsKey(name)) {
				byName.put(name, new ArrayList<Map<String, Object>>());
			}
			byName.get(name).add(row);
		}
		List<Map<String, Object>> rise = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> decline = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<Map<String, Object>>> entry : byName.entrySet()) {
			List<Map<String, Object>> history = entry.getValue();
			if (history.size() < 2) {
				continue;
			}
			history.sort(Comparator.comparing(row -> text(row, "dDate")));
			// The change is the first line at the latest price after a line at another price.
			int changed = history.size() - 1;
			double now = number(history.get(changed).get("iPrice"));
			while (changed > 0 && number(history.get(changed - 1).get("iPrice")) == now) {
				changed--;
			}
			double before = changed == 0 ? 0 : number(history.get(changed - 1).get("iPrice"));
			if (before == 0) {
				continue;
			}
			(now > before ? rise : decline).add(Store.row("nickName", entry.getKey(), "newPrice", money(now), "prePrice", money(before),
					"rate", money(Math.abs(now - before) / before * 100) + "%", "dDate", history.get(changed).get("dDate")));
		}
		Comparator<Map<String, Object>> newest = Collections.reverseOrder(Comparator.comparing(row -> text(row, "dDate")));
		rise.sort(newest);
		decline.sort(newest);
		return Store.row("rise", rise, "decline", decline);
	}

	@SuppressWarnings("unchecked")
	static Object latest(Map<String, Object> waves, String key) {
		List<Object> list = (List<Object>) waves.get(key);
		return list.isEmpty() ? Store.row("nickName", "", "newPrice", "", "prePrice", "", "rate", "") : list.get(0);
	}

	/** The vendor's sales (stored order lines) the user sees: a salesman his own, a manager all of the vendor's. */
	static List<Map<String, Object>> salesOf(Store store, Map<String, Object> user) {
		List<Map<String, Object>> sales = storedLines(store, "iVenID", user.get("companyId"));
		if ("V-Salesman".equals(user.get("cRoleNo"))) {
			sales.removeIf(row -> !text(row, "cUserID").equals(user.get("cUserID")));
		}
		return sales;
	}

	/** Money subtotals of the sales by customer, salesman and material. */
	static Map<String, Object> subtotals(Store store, List<Map<String, Object>> sales) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (String group : new String[] {"customer", "salesman", "science"}) {
			Map<String, Double> sums = new LinkedHashMap<String, Double>();
			for (Map<String, Object> row : sales) {
				String name = group.equals("customer") ? text(store.find("factories", "cFactoryID", row.get("iFactoryID")), "cFactoryName")
						: group.equals("salesman") ? text(store.user(text(row, "cUserID")), "cUserName") : text(row, "cInventoryName");
				sums.put(name, (sums.containsKey(name) ? sums.get(name) : 0) + number(row.get("money")));
			}
			List<Object> rows = new ArrayList<Object>();
			for (Map.Entry<String, Double> sum : sums.entrySet()) {
				rows.add(Store.row("factoryName", sum.getKey(), "moneySubtotal", money(sum.getValue())));
			}
			result.put(group, rows);
		}
		return result;
	}

	/** The factory's pickers over a limit of 超领设置, as the manager's panel shows them. */
	static List<Object> alarms(Store store, String factory) {
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> over : SettingsApi.overLimits(store, factory)) {
			Map<String, Object> user = store.user(text(over, "cUserID"));
			rows.add(Store.row("cUserName", text(user, "cUserName"), "cUserIcon", text(user, "cUserIcon"),
					"limitName", over.get("cInvClassName"), "limitNum", over.get("iLimitation"),
					"limiting", over.get("iQuantity"), "unlimit", over.get("lmt")));
		}
		return rows;
	}

	/** A page of the rows whose column contains the request's search text (pageNo from 1). */
	static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req req, String column) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			if (text(row, column).contains(req.param("search"))) {
				found.add(row);
			}
		}
		if (!req.has("pageSize")) {
			return found;
		}
		int size = (int) number(req.param("pageSize"));
		int from = Math.max(0, ((int) number(req.param("pageNo")) - 1) * size);
		return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
	}

	static Map<String, Object> requireAdmin(Req req) {
		Map<String, Object> user = req.requireUser();
		if (!"Sys-Admin".equals(user.get("cRoleNo"))) {
			throw new Fail("1", "没有权限");
		}
		return user;
	}

	/** Members of one company grouped by role: [{"value":role name,"list":[members]}] and their count. */
	static List<Object> byRole(Store store, String company, boolean tree, int[] total) {
		List<Object> groups = new ArrayList<Object>();
		for (Map<String, Object> role : store.table("roles")) {
			List<Object> members = new ArrayList<Object>();
			for (Map<String, Object> user : store.where("users", "companyId", company)) {
				if (role.get("cRoleNo").equals(user.get("cRoleNo"))) {
					members.add(tree ? Store.row("cUserName", user.get("cUserName"), "cUserIcon", user.get("cUserIcon"))
							: Store.row("cUserName", user.get("cUserName"), "cRoleNo", user.get("cRoleNo"), "cUserIcon", user.get("cUserIcon")));
				}
			}
			if (!members.isEmpty()) {
				total[0] += members.size();
				groups.add(tree ? Store.row("name", role.get("cRoleNo"), "value", role.get("cRoleName"), "total", members.size(), "list", members)
						: Store.row("value", role.get("cRoleName"), "list", members));
			}
		}
		return groups;
	}

	/** The material category subtree under the parent: [{"pid","name","child":[...]}]. */
	static List<Object> classTree(Store store, int parent) {
		List<Object> nodes = new ArrayList<Object>();
		for (Map<String, Object> row : store.where("inventoryClasses", "iParentID", parent)) {
			if ("FL".equals(row.get("cKind"))) {
				Map<String, Object> node = Store.row("pid", row.get("iInvClassID"), "name", row.get("cInvClassName"));
				List<Object> children = classTree(store, (Integer) row.get("iInvClassID"));
				if (!children.isEmpty()) {
					node.put("child", children);
				}
				nodes.add(node);
			}
		}
		return nodes;
	}

	static void register(final ErpServer server) {
		final Store store = server.store;
		server.on("yum/sysFactory/getAllList", new ErpServer.Handler() {
			public Object handle(Req req) {
				requireAdmin(req);
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> f : page(store.table("factories"), req, "cFactoryName")) {
					rows.add(Store.row("iFactoryID", f.get("cFactoryID"), "cFactoryName", f.get("cFactoryName"), "cFactoryType", text(f, "cFactoryType"),
							"cFileName", "", "cOrganization", text(f, "cFactoryID"), "cLegalPerson", text(f, "cContact"), "cAddress", text(f, "cAddress"),
							"cTelePhone", text(f, "cTel"), "cAdminName", text(f, "cContact"), "cAdminPhone", text(f, "cTel"),
							"iPortQty", text(f, "iPortQty"), "iUsedPortQty", String.valueOf(store.where("users", "companyId", f.get("cFactoryID")).size()),
							"lng", text(f, "longitude"), "lat", text(f, "latitude")));
				}
				return ErpServer.ok(Store.row("sysFactorys", rows));
			}
		});
		server.on("yum/sysVendor/vendorListApp", new ErpServer.Handler() {
			public Object handle(Req req) {
				requireAdmin(req);
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> v : page(store.table("vendors"), req, "cVenName")) {
					rows.add(Store.row("iVenID", v.get("cVenID"), "cVenName", v.get("cVenName"), "cVenType", text(v, "cVenType"),
							"cOrganization", text(v, "cVenID"), "cLegalPerson", text(v, "cContact"), "cAddress", text(v, "cAddress"),
							"cTelePhone", text(v, "cTel"), "cAdminName", text(v, "cContact"), "cAdminPhone", text(v, "cTel"),
							"iPortQty", text(v, "iPortQty"), "iUsedPortQty", String.valueOf(store.where("users", "companyId", v.get("cVenID")).size()),
							"cState", text(v, "cState"), "lng", text(v, "longitude"), "lat", text(v, "latitude")));
				}
				return ErpServer.ok(Store.row("vendors", rows));
			}
		});
		server.on("yum/sysUser/getRegList", new ErpServer.Handler() {
			public Object handle(Req req) {
				requireAdmin(req);
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> u : page(store.table("users"), req, "cUserName")) {
					rows.add(Store.row("cUserID", u.get("cUserID"), "cUserName", u.get("cUserName"), "cMobileNo", text(u, "cMobileNo"),
							"cEmail", text(u, "cEmail"), "cUserIcon", text(u, "cUserIcon")));
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/appApi/purchasingWaveList", new ErpServer.Handler() {
			public Object handle(Req req) {
				return ErpServer.ok(waves(store, text(req.requireUser(), "companyId")));
			}
		});
		server.on("yum/appApi/classificationOFSubtotal", new ErpServer.Handler() {
			public Object handle(Req req) {
				return ErpServer.ok(subtotals(store, salesOf(store, req.requireUser())));
			}
		});
		server.on("yum/sysUser/getStatistics", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				String company = text(user, "companyId");
				boolean factory = company.startsWith("F");
				Map<String, Object> own = factory ? store.find("factories", "cFactoryID", company) : store.find("vendors", "cVenID", company);
				int[] total = {0};
				List<Object> members = byRole(store, company, false, total);
				Map<String, Object> f = Store.row("nickName", factory ? text(own, "cFactoryName") : text(own, "cVenName"),
						"total", String.valueOf(total[0]), "list", members);
				int[] partnerTotal = {0};
				List<Object> partners = new ArrayList<Object>();
				for (Map<String, Object> partner : store.table(factory ? "vendors" : "factories")) {
					String id = text(partner, factory ? "cVenID" : "cFactoryID");
					List<Object> groups = byRole(store, id, true, partnerTotal);
					if (!groups.isEmpty()) {
						partners.add(Store.row("name", partners.size() + 1, "value", text(partner, factory ? "cVenName" : "cFactoryName"), "list", groups));
					}
				}
				Map<String, Object> v = Store.row("nickName", factory ? "供应商" : "客户", "total", String.valueOf(partnerTotal[0]), "list", partners);
				return ErpServer.inMessage(Store.row("F", f, "V", v));
			}
		});
		server.on("yum/sysInventoryClass/getSC", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				List<Object> paper = new ArrayList<Object>();
				for (Map<String, Object> row : store.where("inventoryClasses", "cKind", "ZZ")) {
					paper.add(Store.row("pid", row.get("iInvClassID"), "name", row.get("cInvClassName")));
				}
				return ErpServer.inMessage(Store.row("ZZ", paper, "FL", classTree(store, 0)));
			}
		});
	}

	/** The role panels' data that the workbench reply carries beside its items, for the user's current role. */
	static Map<String, Object> panels(Store store, Map<String, Object> user) {
		Map<String, Object> panels = new LinkedHashMap<String, Object>();
		String role = text(user, "cRoleNo");
		String company = text(user, "companyId");
		if (role.equals("F-Purchaser") || role.equals("F-PurchaserManager") || role.equals("F-Manager") || role.equals("F-PickingManager")) {
			panels.put("huizong", procurement(store, company));
		}
		if (role.equals("F-Purchaser") || role.equals("F-PurchaserManager") || role.equals("F-Manager")) {
			Map<String, Object> waves = waves(store, company);
			panels.put("huilv", Store.row("rise", latest(waves, "rise"), "decline", latest(waves, "decline")));
		}
		if (role.equals("F-Manager")) {
			panels.put("limit", alarms(store, company));
		}
		if (role.equals("V-Manager") || role.equals("V-Salesman")) {
			List<Map<String, Object>> sales = salesOf(store, user);
			Map<String, Object> periods = new LinkedHashMap<String, Object>();
			for (String period : PERIODS) {
				double sum = 0;
				for (Map<String, Object> row : sales) {
					sum += inPeriod(row.get("dDate"), period) ? number(row.get("money")) : 0;
				}
				periods.put(period, Store.row("sales", money(sum) + "元"));
			}
			panels.put("huizong", periods);
			panels.put("xiaoji", subtotals(store, sales));
			panels.put("decline", latest(waves(store, company), "decline"));
		}
		return panels;
	}
}
