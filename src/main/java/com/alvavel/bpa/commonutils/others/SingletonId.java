/*
 * Hands out one int id per rule string and keeps them in a single shared instance created under a
 * double-checked lock. A new rule gets the counter decremented by one, so the first new rule
 * receives the initial value minus 1 and the next the initial value minus 2. A known rule returns
 * its stored id. setId records an id for a rule without moving the counter.
 */
package com.alvavel.bpa.commonutils.others;

import java.util.HashMap;

/**
 * 使用单例模式维持一个不重复指定Id，任意规则使用不重复Id
 * 
 * 使用getInstance().getIdByRule("返回id").不同规则返回不同Id；新Id从初始值依次递减
 *
 */
public class SingletonId {
	private int id = 2131728793;// id属性

	private HashMap<String, Integer> idMap = new HashMap<>();// 存id使用情况

	private SingletonId() {
	}

	private static SingletonId instance = null;

	public static SingletonId getInstance() {
		if (null == instance) {
			synchronized (SingletonId.class) {
				if (null == instance) {
					instance = new SingletonId();
				}
			}
		}
		return instance;
	}

	public int getIdByRule(String rule) {
		if (idMap.containsKey(rule)) {
			return idMap.get(rule);
		} else {
			id = id - 1;
			if (null == idMap) {
				idMap = new HashMap<>();
			}
			idMap.put(rule, id);
			return idMap.get(rule);
		}
	}

	/**
	 * 记录指定规则已经使用的Id
	 * 
	 * @param rule
	 * @param id
	 */
	public void setId(String rule, int id) {// 已经使用的Id
		if (null == idMap) {
			idMap = new HashMap<>();
		}
		idMap.put(rule, id);
	}
	
	
}
