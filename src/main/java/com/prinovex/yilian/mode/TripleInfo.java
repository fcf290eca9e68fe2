/*
 * Holds three strings and an int status; status reads 0 until setStatus is called, and first has
 * no getter.
 */
package com.prinovex.yilian.mode;

public class TripleInfo {
	String first;
	String second;
	String third;
	int status;
	public TripleInfo(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	public String getSecond() {
		return second;
	}

	public void setStatus(int status){
		this.status = status;
	}


	public String getThird() {
		return third;
	}
	public int getStatus(){
		return status;
	}
}
