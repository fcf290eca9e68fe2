/*
 * Part of the ERP server stand-in (see ErpServer): the data and endpoints of
 * material picking.
 * An apply (table "pickings") goes 0 草稿 -> 1 待审核 -> 2 审核通过 (or 3 审核未通过, back to the
 * applicant) -> 4 已出库, which takes its lines out of the warehouse stock (SettingsApi's "stocks").
 * Its lines refer to rows of "inventories": class ZZ (纸张) or FF (辅料), and a material class of
 * "inventoryClasses" (iInvClassID, what 超领设置 limits).
 */
package erpserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickingApi {
	static final String[] STATE_NAMES = {"草稿", "待审核", "审核通过", "审核未通过", "已出库"};
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void seed(Store store) {
		material(store, "5001", "F001", "白卡纸", "250g", "张", "787*1092", "ZZ", 1, 1.2);
		material(store, "5002", "F001", "瓦楞纸", "B楞", "张", "1200*1000", "ZZ", 2, 2.5);
		material(store, "5003", "F001", "牛皮纸", "120g", "卷", "宽1.6米", "ZZ", 3, 320);
		material(store, "5004", "F001", "白乳胶", "一级", "桶", "20kg", "FF", 22, 85);
		material(store, "5005", "F001", "油墨", "黑色", "公斤", "胶印", "FF", 23, 40);
		material(store, "5006", "F002", "灰板纸", "1.5mm", "张", "787*1092", "ZZ", 4, 1.8);
		LocalDateTime now = LocalDateTime.now();
		apply(store, "U007", "U008", "U006", "0", "车间备料", "", now.minusDays(1), "5001", "200", "5004", "2");
		apply(store, "U007", "U008", "U006", "1", "印刷急用", "", now.minusHours(5), "5005", "10");
		apply(store, "U007", "U008", "U006", "2", "", "", now.minusHours(3), "5002", "300");
		apply(store, "U007", "U008", "U006", "3", "", "数量过多", now.minusDays(2), "5003", "8");
		apply(store, "U007", "U008", "U006", "4", "", "", now.minusHours(1), "5001", "100", "5004", "1");
		apply(store, "U007", "U008", "U006", "4", "", "", now.minusDays(5), "5004", "30");
		apply(store, "U007", "U008", "U006", "4", "", "", now.minusDays(40), "5002", "400");
	}

	static void material(Store store, String id, String factory, String name, String level, String unit, String describe,
			String kind, int classId, double price) {
		if (store.find("inventories", "iInventoryID", id) == null) {
			store.insert("inventories", Store.row("iInventoryID", id, "iFactoryID", factory, "cInventoryName", name, "cLevel", level,
					"cUnitName", unit, "cDescribe", describe, "cClass", kind, "iInvClassID", classId, "iPrice", price));
		}
	}

	/** A seed apply; lines are given as inventory id, quantity pairs. */
	static void apply(Store store, String creator, String verifier, String keeper, String state, String memo, String note,
			LocalDateTime time, String... lines) {
		Map<String, Object> apply = store.insert("pickings", Store.row("applyID", store.newId(), "iCreateID", creator,
				"iVerifyID", verifier, "iLibraryID", keeper, "iStates", state, "cMemo", memo, "cNote", note,
				"dDate", time.toLocalDate().toString(), "dUpdateTime", time.format(TIME), "applys", new ArrayList<Object>()));
		for (int i = 0; i + 1 < lines.length; i += 2) {
			addLine(store, apply, lines[i], lines[i + 1], null, null);
		}
	}

	static void addLine(Store store, Map<String, Object> apply, String inventoryId, String quantity, String unit, String describe) {
		Map<String, Object> material = store.find("inventories", "iInventoryID", inventoryId);
		lines(apply).add(Store.row("iAutoID", store.newId(), "iInventoryID", inventoryId,
				"cInventoryName", text(material, "cInventoryName"), "cLevel", text(material, "cLevel"), "iQuantity", quantity,
				"cUnitName", unit != null ? unit : text(material, "cUnitName"),
				"cDescribe", describe != null ? describe : text(material, "cDescribe")));
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> lines(Map<String, Object> apply) {
		return (List<Map<String, Object>>) apply.get("applys");
	}

	/** When the apply was issued: an issued apply (4) is not changed after its issue, so its last update. */
	static String issued(Map<String, Object> apply) {
		return text(apply, "dUpdateTime");
	}

	/** A quantity as the app shows it: 5, 2.5. */
	static String quantity(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	static String text(Map<String, Object> row, String key) {
		Object value = row == null ? null : row.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	static String userName(Store store, Object id) {
		return text(store.user(String.valueOf(id)), "cUserName");
	}

	/** The applies the user takes part in under the current role: own, to review, or to issue. */
	static List<Map<String, Object>> mine(Store store, Map<String, Object> user) {
		String role = text(user, "cRoleNo");
		String column = role.equals("F-PickingManager") ? "iVerifyID" : role.equals("F-Stock") ? "iLibraryID" : "iCreateID";
		List<Map<String, Object>> found = store.where("pickings", column, user.get("cUserID"));
		if (!column.equals("iCreateID")) {
			// Drafts are the applicant's own until they are submitted.
			found.removeIf(apply -> apply.get("iStates").equals("0"));
		}
		return found;
	}

	static String abstractOf(Map<String, Object> apply) {
		StringBuilder text = new StringBuilder();
		for (Map<String, Object> line : lines(apply)) {
			text.append(text.length() == 0 ? "" : "、").append(line.get("cInventoryName")).append(line.get("iQuantity"))
					.append(line.get("cUnitName"));
		}
		return text.toString();
	}

	/** The per-state counts of an overview screen, in "message". */
	static Object overview(Store store, Req req, String... states) {
		List<Map<String, Object>> applies = mine(store, req.requireUser());
		List<Object> rows = new ArrayList<Object>();
		int total = 0;
		for (String state : states) {
			int count = 0;
			for (Map<String, Object> apply : applies) {
				count += apply.get("iStates").equals(state) ? 1 : 0;
			}
			total += count;
			String name = state.equals("2") && states.length == 2 ? "待出库" : STATE_NAMES[Integer.parseInt(state)];
			rows.add(Store.row("orderIStatus", state, "numTotal", String.valueOf(count), "orderName", name));
		}
		return ErpServer.inMessage(Store.row("data", rows, "total", String.valueOf(total)));
	}

	static Map<String, Object> ownApply(Store store, Req req) {
		Map<String, Object> apply = store.find("pickings", "applyID", req.param("applyID"));
		if (apply == null || !mine(store, req.requireUser()).contains(apply)) {
			throw new Fail("1", "领料单不存在");
		}
		return apply;
	}

	static List<Object> buttons(String role, String state) {
		List<Object> buttons = new ArrayList<Object>();
		if (role.equals("F-Picking") && (state.equals("0") || state.equals("3"))) {
			buttons.add(Store.row("name", "添加物料", "value", "add", "color", "#029BFF"));
			buttons.add(Store.row("name", "保存", "value", "0", "color", "#7ACA5B"));
			buttons.add(Store.row("name", "提交", "value", "1", "color", "#EE592F"));
		} else if (role.equals("F-PickingManager") && state.equals("1")) {
			buttons.add(Store.row("name", "通过", "value", "2", "color", "#7ACA5B"));
			buttons.add(Store.row("name", "不通过", "value", "3", "color", "#EE592F"));
		} else if (role.equals("F-Stock") && state.equals("2")) {
			buttons.add(Store.row("name", "出库", "value", "4", "color", "#029BFF"));
		}
		return buttons;
	}

	static void register(ErpServer server) {
		final Store store = server.store;
		server.on("yum/pickingApply/pickingApplys", req -> overview(store, req, "0", "1", "2", "3", "4"));
		server.on("yum/pickingApply/pickingExamine", req -> overview(store, req, "1", "2", "3", "4"));
		server.on("yum/pickingApply/pickingLibrary", req -> overview(store, req, "2", "4"));
		server.on("yum/pickingApply/pickingApplyList", req -> {
			Map<String, Object> user = req.requireUser();
			boolean applicant = text(user, "cRoleNo").equals("F-Picking");
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> apply : mine(store, user)) {
				String abstractText = abstractOf(apply);
				if (apply.get("iStates").equals(req.param("iStates")) && abstractText.contains(req.param("search"))) {
					rows.add(Store.row("pickID", apply.get("applyID"), "dDate", apply.get("dDate"),
							"cUserName", userName(store, apply.get(applicant ? "iVerifyID" : "iCreateID")), "cAbstract", abstractText));
				}
			}
			return ErpServer.ok(rows);
		});
		server.on("yum/pickingApply/deletePicking", req -> {
			Map<String, Object> apply = ownApply(store, req);
			if (!apply.get("iStates").equals("0")) {
				throw new Fail("1", "非草稿状态不可删除");
			}
			store.table("pickings").remove(apply);
			return ErpServer.reply("0", "删除成功", null);
		});
		server.on("yum/pickingApply/selectPickingApply", req -> {
			Map<String, Object> apply = ownApply(store, req);
			Map<String, Object> detail = new LinkedHashMap<String, Object>(apply);
			detail.put("cCreateName", userName(store, apply.get("iCreateID")));
			detail.put("cVerifyName", userName(store, apply.get("iVerifyID")));
			detail.put("cLibraryName", userName(store, apply.get("iLibraryID")));
			detail.put("buttons", buttons(text(req.requireUser(), "cRoleNo"), String.valueOf(apply.get("iStates"))));
			return ErpServer.ok(detail);
		});
		server.on("yum/pickingApply/editPickingApplys", req -> {
			Map<String, Object> user = req.requireUser();
			String state = req.param("iStates");
			if (!state.equals("0") && !state.equals("1")) {
				throw new Fail("1", "状态不正确");
			}
			if (state.equals("1") && (req.param("iVerifyID").isEmpty() || req.param("iLibraryID").isEmpty())) {
				throw new Fail("1", "请选择审核人和库管员");
			}
			List<?> items = (List<?>) Json.parse(req.param("json").isEmpty() ? "[]" : req.param("json"));
			if (items.isEmpty()) {
				throw new Fail("1", "请选择物料");
			}
			for (Object item : items) {
				String quantity = text(castRow(item), "iQuantity");
				if (!quantity.matches("\\d+(\\.\\d+)?") || Double.parseDouble(quantity) <= 0) {
					throw new Fail("1", "数量不正确");
				}
			}
			Map<String, Object> apply;
			if (req.param("applyID").isEmpty()) {
				apply = store.insert("pickings", Store.row("applyID", store.newId(), "iCreateID",
						req.has("iCreateID") ? req.param("iCreateID") : user.get("cUserID"), "cNote", "",
						"dDate", LocalDate.now().toString(), "applys", new ArrayList<Object>()));
			} else {
				apply = ownApply(store, req);
				if (!apply.get("iStates").equals("0") && !apply.get("iStates").equals("3")) {
					throw new Fail("1", "该领料单已提交，不能修改");
				}
				lines(apply).clear();
			}
			for (Object item : items) {
				Map<String, Object> line = castRow(item);
				addLine(store, apply, text(line, "iInventoryID"), text(line, "iQuantity"), text(line, "cUnitName"),
						text(line, "cDescribe"));
			}
			apply.put("cMemo", req.param("cMemo"));
			apply.put("iVerifyID", req.param("iVerifyID"));
			apply.put("iLibraryID", req.param("iLibraryID"));
			apply.put("iStates", state);
			apply.put("dUpdateTime", LocalDateTime.now().format(TIME));
			return ErpServer.reply("0", state.equals("0") ? "保存成功" : "提交成功", null);
		});
		server.on("yum/pickingApply/operatorPicking", req -> {
			Map<String, Object> apply = ownApply(store, req);
			String role = text(req.requireUser(), "cRoleNo");
			String type = req.param("type");
			String from = role.equals("F-PickingManager") && (type.equals("2") || type.equals("3")) ? "1"
					: role.equals("F-Stock") && type.equals("4") ? "2" : null;
			if (from == null || !apply.get("iStates").equals(from)) {
				throw new Fail("1", "当前状态不能执行该操作");
			}
			apply.put("iStates", type);
			apply.put("dUpdateTime", LocalDateTime.now().format(TIME));
			if (type.equals("4")) {
				// Issuing takes each line out of the material's stock.
				for (Map<String, Object> line : lines(apply)) {
					Map<String, Object> stock = store.find("stocks", "iInventoryID", line.get("iInventoryID"));
					if (stock != null) {
						stock.put("iQuantity", quantity(Double.parseDouble(text(stock, "iQuantity")) - Double.parseDouble(text(line, "iQuantity"))));
					}
				}
			}
			if (type.equals("3")) {
				apply.put("cNote", req.param("cNote"));
			}
			return ErpServer.reply("0", type.equals("2") ? "审核通过" : type.equals("3") ? "已驳回" : "出库成功", null);
		});
		server.on("yum/pickingApply/pickingScreen", req -> {
			Map<String, Object> user = req.requireUser();
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> material : store.where("inventories", "iFactoryID", user.get("companyId"))) {
				String search = req.param("search");
				if (text(material, "cInventoryName").contains(search) || text(material, "cLevel").contains(search)
						|| text(material, "cDescribe").contains(search)) {
					rows.add(Store.row("iInventoryID", text(material, "iInventoryID"), "cInventoryName", text(material, "cInventoryName"),
							"cLevel", text(material, "cLevel"), "cUnitName", text(material, "cUnitName"),
							"cDescribe", text(material, "cDescribe"), "iFactoryID", text(material, "iFactoryID")));
				}
			}
			return ErpServer.ok(rows);
		});
		server.on("yum/sysUser/fPurchaseManagerByVenID", req -> ErpServer.ok(colleagues(store, req, "F-PickingManager")));
		server.on("yum/sysUser/fFStockByVenID", req -> ErpServer.ok(colleagues(store, req, "F-Stock")));
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> castRow(Object item) {
		if (!(item instanceof Map)) {
			throw new Fail("1", "物料数据不正确");
		}
		return (Map<String, Object>) item;
	}

	/** The users of the company (the iVenID sent, else the user's own) who hold the role. */
	static List<Object> colleagues(Store store, Req req, String role) {
		Object company = req.has("iVenID") ? req.param("iVenID") : req.requireUser().get("companyId");
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> user : store.where("users", "companyId", company)) {
			if (((List<?>) user.get("roles")).contains(role) && "0".equals(text(user, "bStop"))) {
				rows.add(Store.row("cUserID", user.get("cUserID"), "cTel", text(user, "cMobileNo"), "cUserIcon", text(user, "cUserIcon"),
						"cUserName", user.get("cUserName")));
			}
		}
		return rows;
	}
}
