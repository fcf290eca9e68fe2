/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * statements and payment reminders.
 * A statement (table "statements", its order rows in the column "rows") is made by a vendor's
 * salesman for one customer (a factory's purchaser, iAffirmID) from the customer's stored orders
 * (table "orders", read as OrdersApi writes it). It goes 0 草稿 -> 1 待确认 (sent) -> 2 已确认, or
 * 3 已退回 (returned with a note; the salesman edits and sends it again). A sent or confirmed
 * statement whose settle date (dPreStatementDate) has passed shows as a payment reminder.
 */
package erpserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatementsApi {
	static final Map<String, String> VENDOR_STATES = OrdersApi.names("0", "草稿", "1", "待确认", "2", "已确认", "3", "已退回");
	static final Map<String, String> FACTORY_STATES = OrdersApi.names("1", "待确认", "2", "已确认", "3", "已退回");
	static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("y-M-d");

	static void seed(Store store) {
		LocalDate today = LocalDate.now();
		statement(store, "U011", "U004", "0", today.minusDays(30), today, today.plusDays(15), "本月对账");
		statement(store, "U011", "U004", "1", today.minusDays(60), today.minusDays(31), today.minusDays(10), "上月对账");
		statement(store, "U011", "U004", "2", today.minusDays(90), today.minusDays(61), today.minusDays(40), "");
		statement(store, "U011", "U004", "3", today.minusDays(120), today.minusDays(91), today.plusDays(5), "季度补对账")
				.put("cNote", "金额有误，请核对后重新发送");
		statement(store, "U012", "U004", "1", today.minusDays(30), today, today.plusDays(10), "辅料对账");
	}

	/**
	 * A statement of the salesman for the customer, as the seed and the tests make them: its rows are the
	 * customer's orders with the salesman's vendor stored from start to end.
	 */
	public static Map<String, Object> statement(Store store, String salesman, String customer, String state, LocalDate start, LocalDate end,
			LocalDate settle, String memo) {
		Map<String, Object> statement = store.insert("statements", Store.row("ID", store.newId(), "iStates", state,
				"dUpdateTime", LocalDateTime.now().format(OrdersApi.TIME)));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : storedOrders(store, salesman, customer, start, end)) {
			rows.add(row(order));
		}
		fill(store, statement, salesman, customer, text(store.user(customer), "companyId"), start.toString(), end.toString(),
				settle.toString(), memo, rows, "");
		return statement;
	}

	/** Writes the parties, dates, memo and order rows; an empty sum is the sum of the rows. */
	static void fill(Store store, Map<String, Object> statement, String salesman, String customer, String factory, String start,
			String end, String settle, String memo, List<Map<String, Object>> rows, String sum) {
		String vendor = text(store.user(salesman), "companyId");
		statement.put("cUserID", salesman);
		statement.put("iVenID", vendor);
		statement.put("cVenName", text(store.find("vendors", "cVenID", vendor), "cVenName"));
		statement.put("iAffirmID", customer);
		statement.put("iWhID", factory);
		statement.put("cFactoryName", text(store.find("factories", "cFactoryID", factory), "cFactoryName"));
		statement.put("dStartTime", start);
		statement.put("dEndTime", end);
		statement.put("dPreStatementDate", settle);
		statement.put("cMeno", memo);
		statement.put("rows", rows);
		if (sum.isEmpty()) {
			double total = 0;
			for (Map<String, Object> row : rows) {
				total += OrdersApi.number(text(row, "iMoney"));
			}
			sum = money(total);
		}
		statement.put("iSum", sum);
		statement.put("cAbstract", memo.isEmpty() ? start + "至" + end : memo);
	}

	/** A statement row of a stored order. */
	static Map<String, Object> row(Map<String, Object> order) {
		return Store.row("orderID", Long.valueOf(text(order, "orderID")), "dDate", storageDate(order), "iMoney",
				money(OrdersApi.number(text(order, "iSum"))), "cAbstract", text(order, "cAbstract"));
	}

	static String text(Map<String, Object> row, String key) {
		return OrdersApi.text(row, key);
	}

	static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	/** A date as the app sends it ("2024-3-5", "2024-03-05 00:00:00"), or null when it is none. */
	static LocalDate date(String text) {
		try {
			return LocalDate.parse(text.trim().split(" ")[0], LOOSE_DATE);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String dateText(String text) {
		LocalDate date = date(text);
		return date == null ? "" : date.toString();
	}

	static String storageDate(Map<String, Object> order) {
		String stored = text(order, "dStorageTime");
		return dateText(stored.isEmpty() ? text(order, "dDate") : stored);
	}

	/** The customer's orders with the salesman's vendor that were stored in the date range (open ends when null). */
	static List<Map<String, Object>> storedOrders(Store store, String salesman, String customer, LocalDate from, LocalDate to) {
		String vendor = text(store.user(salesman), "companyId");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : store.table("orders")) {
			LocalDate stored = date(text(order, "dStorageTime"));
			if (stored != null && text(order, "iCreateID").equals(customer) && text(order, "iVenID").equals(vendor)
					&& (from == null || !stored.isBefore(from)) && (to == null || !stored.isAfter(to))) {
				found.add(order);
			}
		}
		return found;
	}

	/** The statements the user sees under the current role. */
	static List<Map<String, Object>> mine(Store store, Map<String, Object> user) {
		String role = OrdersApi.role(user);
		String id = text(user, "cUserID");
		String company = text(user, "companyId");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> statement : store.table("statements")) {
			boolean draft = text(statement, "iStates").equals("0");
			boolean visible;
			if (role.equals("V-Salesman")) {
				visible = text(statement, "cUserID").equals(id);
			} else if (role.startsWith("V-")) {
				visible = text(statement, "iVenID").equals(company);
			} else if (role.equals("F-Purchaser")) {
				visible = text(statement, "iAffirmID").equals(id) && !draft;
			} else {
				visible = text(statement, "iWhID").equals(company) && !draft;
			}
			if (visible) {
				found.add(statement);
			}
		}
		return found;
	}

	static Map<String, Object> visible(Store store, Req req) {
		Map<String, Object> statement = store.find("statements", "ID", req.param("ID"));
		if (statement == null || !mine(store, req.requireUser()).contains(statement)) {
			throw new Fail("1", "对账单不存在");
		}
		return statement;
	}

	/** Days past the settle date of a sent or confirmed statement, or -1 when it is not overdue. */
	static long overdue(Map<String, Object> statement) {
		String state = text(statement, "iStates");
		LocalDate settle = date(text(statement, "dPreStatementDate"));
		if (settle == null || !(state.equals("1") || state.equals("2"))) {
			return -1;
		}
		long days = ChronoUnit.DAYS.between(settle, LocalDate.now());
		return days > 0 ? days : -1;
	}

	/** Rows per state with their counts, as getvendorStatement and getConfirm answer. */
	static Object counts(Store store, Map<String, Object> user, Map<String, String> states) {
		List<Object> data = new ArrayList<Object>();
		int total = 0;
		for (Map.Entry<String, String> state : states.entrySet()) {
			int count = 0;
			for (Map<String, Object> statement : mine(store, user)) {
				if (text(statement, "iStates").equals(state.getKey())) {
					count++;
				}
			}
			total += count;
			data.add(Store.row("vendorIStatus", state.getKey(), "vendorName", state.getValue(), "numTotal", String.valueOf(count)));
		}
		return ErpServer.inMessage(Store.row("data", data, "total", String.valueOf(total)));
	}

	static Map<String, Object> button(String value, String name, String color) {
		return Store.row("value", value, "name", name, "color", color);
	}

	/** The statement as getUniqueWS and reminderDetail answer, with the actions the user may take. */
	static Object detail(Map<String, Object> statement, Map<String, Object> user, boolean reminder) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		for (String key : new String[] {"ID", "iStates", "iWhID", "iAffirmID", "cUserID", "cVenName", "cFactoryName", "dStartTime",
				"dEndTime", "dPreStatementDate", "iSum", "cMeno", "cNote", "dUpdateTime"}) {
			data.put(key, text(statement, key));
		}
		data.put("data", statement.get("rows"));
		String state = text(statement, "iStates");
		String role = OrdersApi.role(user);
		List<Object> buttons = new ArrayList<Object>();
		if (role.equals("V-Salesman") && reminder) {
			buttons.add(button("push", "提醒付款", "#029BFF"));
		} else if (role.equals("V-Salesman") && (state.equals("0") || state.equals("3"))) {
			buttons.add(button("0", "保存", "#7ACA5B"));
			buttons.add(button("1", "发送", "#029BFF"));
		} else if (role.equals("F-Purchaser") && state.equals("1")) {
			buttons.add(button("2", "确认", "#029BFF"));
			buttons.add(button("3", "退回", "#EE592F"));
		}
		data.put("buttons", buttons);
		return ErpServer.ok(data);
	}

	static void register(ErpServer server) {
		final Store store = server.store;
		server.on("yum/vendorStatement/getvendorStatement", new ErpServer.Handler() {
			public Object handle(Req req) {
				return counts(store, req.requireUser(), VENDOR_STATES);
			}
		});
		server.on("yum/vendorStatement/getConfirm", new ErpServer.Handler() {
			public Object handle(Req req) {
				return counts(store, req.requireUser(), FACTORY_STATES);
			}
		});
		server.on("yum/vendorStatement/vendorStateList", new ErpServer.Handler() {
			public Object handle(Req req) {
				List<Object> data = new ArrayList<Object>();
				for (Map<String, Object> statement : mine(store, req.requireUser())) {
					String search = req.param("search");
					if ((req.param("iStates").isEmpty() || text(statement, "iStates").equals(req.param("iStates")))
							&& (text(statement, "cFactoryName").contains(search) || text(statement, "cVenName").contains(search)
									|| text(statement, "cAbstract").contains(search))) {
						data.add(Store.row("ID", statement.get("ID"), "dPreStatementDate", statement.get("dPreStatementDate"),
								"iSum", statement.get("iSum"), "cFactoryName", statement.get("cFactoryName"),
								"cVenName", statement.get("cVenName"), "cAbstract", statement.get("cAbstract")));
					}
				}
				return ErpServer.ok(data);
			}
		});
		server.on("yum/vendorStatement/deleteVendor", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> statement = visible(store, req);
				if (!text(statement, "iStates").equals("0")) {
					return ErpServer.reply("1", "只能删除草稿", null);
				}
				store.delete("statements", "ID", statement.get("ID"));
				return ErpServer.reply("0", "删除成功", null);
			}
		});
		server.on("yum/vendorStatement/getUniqueWS", new ErpServer.Handler() {
			public Object handle(Req req) {
				return detail(visible(store, req), req.requireUser(), false);
			}
		});
		server.on("yum/vendorStatement/reminderDetail", new ErpServer.Handler() {
			public Object handle(Req req) {
				return detail(visible(store, req), req.requireUser(), true);
			}
		});
		server.on("yum/vendorStatement/getType", new ErpServer.Handler() {
			public Object handle(Req req) {
				req.requireUser();
				List<Object> customers = new ArrayList<Object>();
				for (Map<String, Object> user : store.table("users")) {
					if (((List<?>) user.get("roles")).contains("F-Purchaser")) {
						customers.add(Store.row("cUserID", user.get("cUserID"), "cUserName", user.get("cUserName"),
								"cFactoryID", user.get("companyId")));
					}
				}
				return ErpServer.inMessage(customers);
			}
		});
		server.on("yum/vendorStatement/editVendorStatement", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				List<Object> list = new ArrayList<Object>();
				double total = 0;
				for (Map<String, Object> order : storedOrders(store, text(user, "cUserID"), req.param("customID"),
						date(req.param("startTime")), date(req.param("endTime")))) {
					double sum = OrdersApi.number(text(order, "iSum"));
					total += sum;
					list.add(Store.row("iOrderID", Long.valueOf(text(order, "orderID")), "dStorageTime", storageDate(order),
							"iSum", money(sum), "cAbstract", text(order, "cAbstract")));
				}
				return ErpServer.inMessage(Store.row("totalMoney", money(total), "list", list));
			}
		});
		server.on("yum/vendorStatement/saveOrsendVendorStatement", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				if (!OrdersApi.role(user).equals("V-Salesman")) {
					return ErpServer.reply("1", "只有业务员可以做对账单", null);
				}
				if (req.param("iAffirmID").isEmpty() || store.user(req.param("iAffirmID")) == null) {
					return ErpServer.reply("1", "请先选择客户", null);
				}
				Map<String, Object> statement;
				if (req.param("ID").isEmpty()) {
					statement = store.insert("statements", Store.row("ID", store.newId(), "cNote", ""));
				} else {
					statement = visible(store, req);
					String state = text(statement, "iStates");
					if (!state.equals("0") && !state.equals("3")) {
						return ErpServer.reply("1", "该对账单已发送，不能修改", null);
					}
				}
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				Object json = req.param("json").trim().isEmpty() ? new ArrayList<Object>() : Json.parse(req.param("json"));
				for (Object item : (List<?>) json) {
					Map<?, ?> line = (Map<?, ?>) item;
					rows.add(Store.row("orderID", line.get("iOrderID"), "dDate", dateText(String.valueOf(line.get("dDate"))),
							"iMoney", String.valueOf(line.get("iMoney")), "cAbstract", String.valueOf(line.get("cAbstract"))));
				}
				fill(store, statement, text(user, "cUserID"), req.param("iAffirmID"), req.param("iWhID"), dateText(req.param("cStartTime")),
						dateText(req.param("cEndTime")), dateText(req.param("cPreStatementDate")), req.param("cMemo"), rows,
						req.param("iSum"));
				boolean send = req.param("iStates").equals("1");
				statement.put("iStates", send ? "1" : "0");
				if (send) {
					statement.put("cNote", "");
				}
				statement.put("dUpdateTime", LocalDateTime.now().format(OrdersApi.TIME));
				return ErpServer.reply("0", send ? "发送成功" : "保存成功", null);
			}
		});
		server.on("yum/vendorStatement/operateVendor", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				Map<String, Object> statement = visible(store, req);
				String type = req.param("type");
				if (!OrdersApi.role(user).equals("F-Purchaser") || !text(statement, "iStates").equals("1")
						|| !(type.equals("2") || type.equals("3"))) {
					return ErpServer.reply("1", "该对账单当前不能这样操作", null);
				}
				statement.put("iStates", type);
				statement.put("cNote", type.equals("3") ? req.param("cNote") : "");
				statement.put("dUpdateTime", LocalDateTime.now().format(OrdersApi.TIME));
				return ErpServer.reply("0", type.equals("2") ? "已确认" : "已退回", null);
			}
		});
		server.on("yum/vendorStatement/vendorReminder", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				boolean vendorSide = OrdersApi.role(user).startsWith("V-");
				List<Object> reminders = new ArrayList<Object>();
				for (Map<String, Object> statement : mine(store, user)) {
					long days = overdue(statement);
					String name = text(statement, vendorSide ? "cFactoryName" : "cVenName");
					if (days > 0 && name.contains(req.param("search"))) {
						reminders.add(Store.row("ID", statement.get("ID"), vendorSide ? "cFactoryName" : "cVenName", name,
								"days", String.valueOf(days), "iSum", statement.get("iSum")));
					}
				}
				return ErpServer.inMessage(reminders);
			}
		});
		server.on("yum/supplier/pushMenssage", new ErpServer.Handler() {
			public Object handle(Req req) {
				Map<String, Object> user = req.requireUser();
				int customers = 0;
				for (Map<String, Object> statement : mine(store, user)) {
					if (overdue(statement) > 0) {
						customers++;
						store.insert("paymentReminders", Store.row("ID", statement.get("ID"), "cUserID", user.get("cUserID"),
								"iAffirmID", statement.get("iAffirmID"), "content", req.param("content"), "title", req.param("title"),
								"dDate", LocalDateTime.now().format(OrdersApi.TIME)));
					}
				}
				return ErpServer.reply("0", customers == 0 ? "没有超期的对账单" : "已提醒客户付款", null);
			}
		});
	}
}
