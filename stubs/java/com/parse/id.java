/*
 * Stand-in for the push SDK's installation id: its push type (e/a) and save (x). There is no
 * push server here, so a save finishes at once.
 */
package com.parse;

class id {
	private rr pushType;

	rr e() {
		return pushType;
	}

	void a(rr pushType) {
		this.pushType = pushType;
	}

	a.k x() {
		return a.k.a((Object) null);
	}
}
