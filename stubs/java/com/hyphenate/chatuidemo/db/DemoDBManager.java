/*
 * Stand-in for the Hyphenate chat UI's database manager: there is no chat database here.
 */
package com.hyphenate.chatuidemo.db;

public class DemoDBManager {
	private static final DemoDBManager INSTANCE = new DemoDBManager();

	public static DemoDBManager getInstance() {
		return INSTANCE;
	}

	public void closeDB() {
	}
}
