/*
 * Lets a caller supply the response handler for a given request code and parameters.
 */
package com.alvavel.bpa.network;

import com.loopj.android.http.ResponseHandlerInterface;

import java.util.ArrayList;

public interface IResponseHandler {

	public abstract ResponseHandlerInterface getResponseHandler(
			int requestCode, ArrayList params);

}
