/*
 * Declares getView returning a View, the same signature as Fragment's getView.
 */
package com.alvavel.oaclient.interfac;

import android.view.View;

/**
 * 获取Fragment的View
 *
 */
public interface GetViewIf {
	
	public View getView();

}
