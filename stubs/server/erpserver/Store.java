/*
 * Part of the ERP server stand-in (see ErpServer): the ERP's data, held in memory as tables of
 * rows (one map of column to value a row). Seeded at the server's start; the handlers read and
 * change it.
 */
package erpserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
	private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
	private int nextId = 1000;

	public synchronized List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<Map<String, Object>>();
			tables.put(name, rows);
		}
		return rows;
	}

	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	public static Map<String, Object> row(Object... keysAndValues) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
		table(table).add(row);
		return row;
	}

	/** The first row of the table whose column equals the value (compared as text), or null. */
	public synchronized Map<String, Object> find(String table, String column, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	/** Every row of the table whose column equals the value (compared as text). */
	public synchronized List<Map<String, Object>> where(String table, String column, Object value) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
				found.add(row);
			}
		}
		return found;
	}

	public synchronized boolean delete(String table, String column, Object value) {
		return table(table).remove(find(table, column, value));
	}

	public Map<String, Object> user(String cUserID) {
		return find("users", "cUserID", cUserID);
	}

	public Map<String, Object> role(String cRoleNo) {
		return find("roles", "cRoleNo", cRoleNo);
	}
}
