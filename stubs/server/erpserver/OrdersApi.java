/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * purchase orders.
 * An order (table "orders", its lines in "orderLines") goes 0 草稿 -> 2 待确认 (sent to the
 * vendor's salesman) -> 3 待发货 (confirmed) or 5 已退回 (rejected with a reason; the buyer edits
 * and sends it again) -> 4 已发货 -> 6 已入库 (stored by the factory's stock keeper); the buyer may
 * cancel a sent order (7 已取消). "vendorGoods" lists what each vendor sells. The lines of stored
 * orders are the dashboards' buy, sales and price figures (DashboardApi) and the statements' rows.
 */
package erpserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrdersApi {
	static final String[] BUYER_STATES = {"0", "2", "3", "4", "5", "6", "7"};
	static final String[] SALES_STATES = {"2", "3", "4", "5", "6"};
	static final String[] STOCK_STATES = {"4", "6"};
	static final Map<String, String> BUYER_NAMES = names("0", "草稿", "2", "待确认", "3", "待发货", "4", "已发货", "5", "被退回",
			"6", "已入库", "7", "已取消");
	static final Map<String, String> SALES_NAMES = names("2", "待处理", "3", "待发货", "4", "已发货", "5", "已拒绝", "6", "已入库");
	static final Map<String, String> STOCK_NAMES = names("4", "待入库", "6", "已入库");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Dates as the app writes them, unpadded: 2027-1-5. */
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

	static Map<String, String> names(String... pairs) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static void seed(Store store) {
		goods(store, "V001", "5001", "白卡纸", "250g", "张", "787*1092", 1.2);
		goods(store, "V001", "5002", "瓦楞纸", "B楞", "张", "1200*1000", 2.5);
		goods(store, "V001", "5003", "牛皮纸", "120g", "卷", "宽1.6米", 320);
		goods(store, "V002", "5004", "白乳胶", "一级", "桶", "20kg", 85);
		goods(store, "V002", "5005", "油墨", "黑色", "公斤", "胶印", 40);
		LocalDate today = LocalDate.now();
		order(store, "V001", "U011", "0", today.minusDays(1), "5001", "500", "1.2");
		order(store, "V001", "U011", "2", today.minusDays(2), "5002", "200", "2.5", "5003", "2", "320");
		order(store, "V001", "U011", "3", today.minusDays(5), "5003", "3", "320");
		order(store, "V002", "U012", "4", today.minusDays(6), "5004", "5", "90");
		order(store, "V002", "U012", "5", today.minusDays(3), "5004", "4", "85").put("cNote", "价格需重新确认");
		// Stored orders, by the day they were stored; over them 白卡纸, 油墨 and 白乳胶 rose in price, 瓦楞纸 fell.
		order(store, "V001", "U011", "6", today.minusDays(100), "5001", "1000", "1.1", "5002", "500", "2.8");
		order(store, "V001", "U011", "6", today.minusDays(70), "5003", "5", "320");
		order(store, "V001", "U011", "6", today.minusDays(45), "5002", "400", "2.5");
		order(store, "V002", "U012", "6", today.minusDays(40), "5004", "4", "80", "5005", "10", "38");
		order(store, "V001", "U011", "6", today.minusDays(17), "5001", "2000", "1.2", "5003", "1", "320");
		order(store, "V002", "U012", "6", today.minusDays(12), "5005", "10", "40");
		order(store, "V001", "U011", "6", today.minusDays(7), "5002", "100", "2.5");
		order(store, "V002", "U012", "6", today.minusDays(3), "5004", "4", "85");
		order(store, "V001", "U011", "6", today, "5001", "1250", "1.2");
	}

	static void goods(Store store, String vendor, String id, String name, String level, String unit, String describe, double price) {
		store.insert("vendorGoods", Store.row("iVenID", vendor, "iInventoryID", id, "iFactoryID", "F001", "cInventoryName", name,
				"cLevel", level, "cUnitName", unit, "cDescribe", describe, "iPrice", price));
	}

	/**
	 * A seed order of the buyer U004 (factory F001), made on the date, or stored on it (state 6, made three days
	 * before); lines are inventory id, quantity, price triples.
	 */
	static Map<String, Object> order(Store store, String vendor, String salesman, String state, LocalDate date, String... lines) {
		LocalDate made = state.equals("6") ? date.minusDays(3) : date;
		Map<String, Object> order = store.insert("orders", Store.row("orderID", store.newId(), "iFactoryID", "F001", "iVenID", vendor,
				"iCreateID", "U004", "iVenPersonID", salesman, "iStates", state, "dDate", made.toString(),
				"dPreSendDate", made.plusDays(7).toString(), "cReceiveAddress", "东莞市长安镇振安路8号", "cFactoryPerson", "周建国",
				"cFactoryPersonPhoneNo", "13800000002", "cMemo", "", "cNote", "", "iSum", "0.00", "cAbstract", "",
				"dUpdateTime", date.atTime(9, 30).format(TIME), "dStorageTime", state.equals("6") ? date.toString() : ""));
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i + 2 < lines.length; i += 3) {
			items.add(Store.row("iInventoryID", lines[i], "iQuantity", lines[i + 1], "iPrice", lines[i + 2]));
		}
		setLines(store, order, items);
		return order;
	}

	static String text(Map<String, Object> row, String key) {
		Object value = row == null ? null : row.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	static String role(Map<String, Object> user) {
		return text(user, "cRoleNo");
	}

	/** The orders the user sees under the current role. */
	static List<Map<String, Object>> mine(Store store, Map<String, Object> user) {
		String role = role(user);
		String company = text(user, "companyId");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : store.table("orders")) {
			String state = text(order, "iStates");
			boolean visible;
			if (role.equals("F-Purchaser")) {
				visible = text(order, "iCreateID").equals(user.get("cUserID"));
			} else if (role.equals("F-Stock")) {
				visible = text(order, "iFactoryID").equals(company) && (state.equals("4") || state.equals("6"));
			} else if (role.equals("V-Salesman")) {
				visible = text(order, "iVenPersonID").equals(user.get("cUserID")) && !state.equals("0");
			} else if (role.startsWith("V-")) {
				visible = text(order, "iVenID").equals(company) && !state.equals("0");
			} else {
				visible = text(order, "iFactoryID").equals(company) && !state.equals("0");
			}
			if (visible) {
				found.add(order);
			}
		}
		return found;
	}

	static Map<String, Object> visibleOrder(Store store, Req req, String id) {
		Map<String, Object> order = store.find("orders", "orderID", id);
		if (order == null || !mine(store, req.requireUser()).contains(order)) {
			throw new Fail("1", "订单不存在");
		}
		return order;
	}

	/** The other party's name: the vendor for factory users, the factory for vendor users. */
	static String otherName(Store store, Map<String, Object> user, Map<String, Object> order) {
		if (role(user).startsWith("V-")) {
			return text(store.find("factories", "cFactoryID", order.get("iFactoryID")), "cFactoryName");
		}
		return text(store.find("vendors", "cVenID", order.get("iVenID")), "cVenName");
	}

	static List<Map<String, Object>> lines(Store store, Map<String, Object> order) {
		return store.where("orderLines", "orderID", order.get("orderID"));
	}

	static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new Fail("1", "单价或数量格式不正确");
		}
	}

	/** Replaces the order's lines by the given ones and recomputes its amount and summary. */
	static void setLines(Store store, Map<String, Object> order, List<Map<String, Object>> items) {
		while (store.delete("orderLines", "orderID", order.get("orderID"))) {
		}
		double sum = 0;
		StringBuilder summary = new StringBuilder();
		for (Map<String, Object> item : items) {
			Map<String, Object> goods = null;
			for (Map<String, Object> row : store.where("vendorGoods", "iInventoryID", text(item, "iInventoryID"))) {
				goods = row;
			}
			String name = !text(item, "cInventoryName").isEmpty() ? text(item, "cInventoryName") : text(goods, "cInventoryName");
			String unit = !text(item, "cUnitName").isEmpty() ? text(item, "cUnitName") : text(goods, "cUnitName");
			String level = item.containsKey("cLevel") ? text(item, "cLevel") : text(goods, "cLevel");
			sum += number(text(item, "iQuantity")) * number(text(item, "iPrice"));
			summary.append(summary.length() == 0 ? "" : "、").append(name).append(text(item, "iQuantity")).append(unit);
			store.insert("orderLines", Store.row("iAutoID", store.newId(), "orderID", order.get("orderID"),
					"iInventoryID", text(item, "iInventoryID"), "cInventoryName", name, "cLevel", level, "cUnitName", unit,
					"iQuantity", text(item, "iQuantity"), "iPrice", text(item, "iPrice")));
		}
		order.put("iSum", String.format(Locale.ROOT, "%.2f", sum));
		order.put("cAbstract", summary.toString());
	}

	/** Creates (no or unknown orderID) or updates the buyer's order from a save or send form. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> saveOrder(Store store, Req req, Map<String, Object> user) {
		if (!role(user).equals("F-Purchaser")) {
			throw new Fail("1", "无权操作");
		}
		Map<String, Object> order = req.param("orderID").isEmpty() ? null : store.find("orders", "orderID", req.param("orderID"));
		if (order != null && !(text(order, "iCreateID").equals(user.get("cUserID"))
				&& (text(order, "iStates").equals("0") || text(order, "iStates").equals("5")))) {
			throw new Fail("1", "该订单不可修改");
		}
		if (req.has("iVenID") && store.find("vendors", "cVenID", req.param("iVenID")) == null) {
			throw new Fail("1", "供应商不存在");
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		if (req.has("json")) {
			for (Object item : (List<Object>) Json.parse(req.param("json"))) {
				items.add((Map<String, Object>) item);
			}
		}
		for (Map<String, Object> item : items) {
			number(text(item, "iQuantity"));
			number(text(item, "iPrice"));
		}
		if (order == null) {
			if (!req.has("iVenID")) {
				throw new Fail("1", "订单不存在");
			}
			order = store.insert("orders", Store.row("orderID", store.newId(), "iFactoryID", text(user, "companyId"),
					"iVenID", "", "iCreateID", user.get("cUserID"), "iVenPersonID", "", "iStates", "0",
					"dDate", LocalDate.now().toString(), "dPreSendDate", "", "cReceiveAddress", "", "cFactoryPerson", "",
					"cFactoryPersonPhoneNo", "", "cMemo", "", "cNote", "", "iSum", "0.00", "cAbstract", "", "dUpdateTime", "",
					"dStorageTime", ""));
		}
		for (String key : new String[] {"iVenID", "cReceiveAddress", "cFactoryPerson", "cFactoryPersonPhoneNo", "iVenPersonID", "cMemo"}) {
			if (req.has(key)) {
				order.put(key, req.param(key));
			}
		}
		if (req.has("arrivalDate")) {
			try {
				order.put("dPreSendDate", LocalDate.parse(req.param("arrivalDate").split(" ")[0], DAY).toString());
			} catch (DateTimeParseException e) {
				throw new Fail("1", "到货日期格式不正确");
			}
		}
		if (req.has("json")) {
			setLines(store, order, items);
		}
		order.put("iStates", "0");
		order.put("dUpdateTime", LocalDateTime.now().format(TIME));
		return order;
	}

	/** The per-state counts of an overview screen, in "message". */
	static Object overview(Store store, Req req, String[] states, Map<String, String> names) {
		List<Map<String, Object>> orders = mine(store, req.requireUser());
		List<Object> rows = new ArrayList<Object>();
		int total = 0;
		for (String state : states) {
			int count = 0;
			for (Map<String, Object> order : orders) {
				count += text(order, "iStates").equals(state) ? 1 : 0;
			}
			total += count;
			rows.add(Store.row("orderIStatus", state, "numTotal", String.valueOf(count), "orderName", names.get(state)));
		}
		return ErpServer.inMessage(Store.row("data", rows, "total", String.valueOf(total)));
	}

	static Map<String, Object> button(String value, String name, String color) {
		return Store.row("value", value, "name", name, "color", color);
	}

	/** The actions the user may take on the order in its state. */
	static List<Object> buttons(Map<String, Object> user, Map<String, Object> order) {
		String role = role(user);
		String state = text(order, "iStates");
		List<Object> buttons = new ArrayList<Object>();
		if (role.equals("F-Purchaser")) {
			if (state.equals("0") || state.equals("5")) {
				buttons.add(button("choose", "继续选料", "#029BFF"));
				buttons.add(button("save", "保存", "#7ACA5B"));
				buttons.add(button("send", "发送", "#EE592F"));
			} else {
				buttons.add(button("", "复制下单", "#029BFF"));
				if (state.equals("2")) {
					buttons.add(button("cancel", "取消订单", "#EE592F"));
				}
			}
		} else if (role.equals("V-Salesman") && state.equals("2")) {
			buttons.add(button("confirm", "确认订单", "#7ACA5B"));
			buttons.add(button("reject", "拒绝", "#EE592F"));
		} else if (role.equals("V-Salesman") && state.equals("3")) {
			buttons.add(button("ship", "发货", "#029BFF"));
		} else if (role.equals("F-Stock") && state.equals("4")) {
			buttons.add(button("store", "入库", "#029BFF"));
		}
		return buttons;
	}

	static void register(final ErpServer server) {
		final Store store = server.store;
		server.on("yum/puOrder/fSalesmanTotal", new ErpServer.Handler() {
			public Object handle(Req req) {
				return overview(store, req, BUYER_STATES, BUYER_NAMES);
			}
		});
		server.on("yum/puOrder/vSalesmanTotal", new ErpServer.Handler() {
			public Object handle(Req req) {
				return overview(store, req, SALES_STATES, SALES_NAMES);
			}
		});
		server.on("yum/puOrder/fStockTotal", new ErpServer.Handler() {
			public Object handle(Req req) {
				return overview(store, req, STOCK_STATES, STOCK_NAMES);
			}
		});
		server.on("yum/puOrder/puOrders", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				String search = req.param("search");
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> order : mine(store, user)) {
					String name = otherName(store, user, order);
					if (text(order, "iStates").equals(req.param("iStates"))
							&& (text(order, "cAbstract").contains(search) || name.contains(search))) {
						rows.add(Store.row("orderID", order.get("orderID"), "cAbstract", order.get("cAbstract"),
								"iSum", order.get("iSum"), "name", name));
					}
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/puOrder/selectOrder", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> order = visibleOrder(store, req, req.param("ID"));
				boolean vendorSide = role(user).startsWith("V-");
				Map<String, Object> reply = new LinkedHashMap<String, Object>();
				reply.put("orderID", order.get("orderID"));
				reply.put("cOrgID", vendorSide ? order.get("iFactoryID") : order.get("iVenID"));
				reply.put("cOrgName", otherName(store, user, order));
				reply.put("iAffirmID", order.get("iVenPersonID"));
				reply.put("cAffirmName", text(store.user(text(order, "iVenPersonID")), "cUserName"));
				reply.put("iCreateID", order.get("iCreateID"));
				reply.put("cCreateName", text(store.user(text(order, "iCreateID")), "cUserName"));
				for (String key : new String[] {"cReceiveAddress", "dPreSendDate", "cFactoryPerson", "cFactoryPersonPhoneNo", "cMemo",
						"cNote", "dUpdateTime"}) {
					reply.put(key, text(order, key));
				}
				reply.put("totalMoney", order.get("iSum"));
				List<Object> details = new ArrayList<Object>();
				for (Map<String, Object> line : lines(store, order)) {
					Map<String, Object> detail = new LinkedHashMap<String, Object>(line);
					detail.remove("orderID");
					details.add(detail);
				}
				reply.put("details", details);
				reply.put("buttons", buttons(user, order));
				return ErpServer.ok(reply);
			}
		});
		server.on("yum/puOrder/editOrder", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> order = saveOrder(store, req, req.requireUser());
				return ErpServer.reply("0", "保存成功", Store.row("orderID", order.get("orderID")));
			}
		});
		server.on("yum/puOrder/releaseOrder", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> order = saveOrder(store, req, req.requireUser());
				Map<String, Object> salesman = store.user(text(order, "iVenPersonID"));
				if (salesman == null || !text(salesman, "companyId").equals(text(order, "iVenID"))) {
					throw new Fail("1", "请选择需要联系的业务员");
				}
				if (text(order, "cAbstract").isEmpty()) {
					throw new Fail("1", "订单没有物料");
				}
				order.put("iStates", "2");
				order.put("cNote", "");
				return ErpServer.reply("0", "发送成功", null);
			}
		});
		server.on("yum/puOrder/deleteOrder", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> order = visibleOrder(store, req, req.param("orderID"));
				if (!text(order, "iStates").equals("0") || !text(order, "iCreateID").equals(req.requireUser().get("cUserID"))) {
					return ErpServer.reply("1", "非草稿状态不可删除", null);
				}
				store.delete("orders", "orderID", order.get("orderID"));
				while (store.delete("orderLines", "orderID", order.get("orderID"))) {
				}
				return ErpServer.reply("0", "删除成功", null);
			}
		});
		server.on("yum/puOrder/operateStates", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> order = visibleOrder(store, req, req.param("ID"));
				String type = req.param("type");
				boolean offered = false;
				for (Object button : buttons(user, order)) {
					offered |= !type.isEmpty() && type.equals(((Map<?, ?>) button).get("value"));
				}
				if (!offered) {
					throw new Fail("1", "订单状态已变更，无法操作");
				}
				String message;
				if (type.equals("confirm")) {
					order.put("iStates", "3");
					message = "订单已确认";
				} else if (type.equals("reject")) {
					if (req.param("cNote").trim().isEmpty()) {
						throw new Fail("1", "请填写拒绝原因");
					}
					order.put("iStates", "5");
					order.put("cNote", req.param("cNote"));
					message = "订单已拒绝";
				} else if (type.equals("ship")) {
					order.put("iStates", "4");
					message = "已发货";
				} else if (type.equals("store")) {
					// From now on its lines count in the dashboards' figures (DashboardApi.storedLines).
					order.put("iStates", "6");
					order.put("dStorageTime", LocalDate.now().toString());
					message = "入库成功";
				} else if (type.equals("cancel")) {
					order.put("iStates", "7");
					message = "订单已取消";
				} else {
					throw new Fail("1", "不支持的操作");
				}
				order.put("dUpdateTime", LocalDateTime.now().format(TIME));
				return ErpServer.reply("0", message, null);
			}
		});
		server.on("yum/sysVendor/collectedVendorList", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> vendor : store.table("vendors")) {
					rows.add(Store.row("iVenID", vendor.get("cVenID"), "cVenName", vendor.get("cVenName")));
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/sysUser/fPurchaseByVenID", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				List<Object> rows = new ArrayList<Object>();
				for (Map<String, Object> user : store.where("users", "companyId", req.param("iVenID"))) {
					if (((List<?>) user.get("roles")).contains("V-Salesman")) {
						rows.add(Store.row("cUserID", user.get("cUserID"), "cUserName", user.get("cUserName"),
								"cTel", user.get("cMobileNo"), "cUserIcon", user.get("cUserIcon")));
					}
				}
				return ErpServer.ok(rows);
			}
		});
		server.on("yum/inven/inventCollList", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				Map<String, Object> vendor = store.find("vendors", "cVenID", req.param("iVenID"));
				if (vendor == null) {
					throw new Fail("1", "供应商不存在");
				}
				List<Object> science = new ArrayList<Object>();
				for (Map<String, Object> goods : store.where("vendorGoods", "iVenID", req.param("iVenID"))) {
					if (text(goods, "cInventoryName").contains(req.param("search"))) {
						science.add(Store.row("iInventoryID", goods.get("iInventoryID"), "cInventoryName", goods.get("cInventoryName"),
								"cLevel", goods.get("cLevel"), "cUnitName", goods.get("cUnitName"), "cDescribe", goods.get("cDescribe"),
								"iFactoryID", goods.get("iFactoryID")));
					}
				}
				return ErpServer.ok(Store.row("supplier", Store.row("cVenName", vendor.get("cVenName")), "science", science));
			}
		});
	}
}
