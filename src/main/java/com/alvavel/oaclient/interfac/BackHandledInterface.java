/*
 * Single callback through which a host is told which BackHandledFragment is currently selected.
 */
package com.alvavel.oaclient.interfac;

import com.alvavel.oaclient.base.BackHandledFragment;

/**
 * 拦截返回键方法
 *
 */
public interface BackHandledInterface {
	public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
