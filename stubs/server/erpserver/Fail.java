/*
 * Part of the ERP server stand-in (see ErpServer): thrown by a handler to answer with an error
 * code and message instead of data.
 */
package erpserver;

public class Fail extends RuntimeException {
	final String code;

	public Fail(String code, String message) {
		super(message);
		this.code = code;
	}
}
