/*
 * Pairs a label with a list of children. The constructor stores the given list in place of the
 * empty default, and getChildren returns that same list object.
 */
package com.prinovex.yilian.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组 实体
 */
public class Group {
	String label;
	List children = new ArrayList();

	public Group(String label, List children) {
		this.label = label;
		this.children = children;
	}

	public String getLabel() {
		return label;
	}

	public List getChildren() {
		return children;
	}
}
