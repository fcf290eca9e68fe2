/*
 * Adds nothing to UserRequestParams; it only forwards the Context to its constructor.
 */
package com.prinovex.yilian.http;

import android.content.Context;

/**
 * The builders of UserRequestParams under the name the message screens use.
 */
public class RequestParams extends UserRequestParams {

	public RequestParams(Context context) {
		super(context);
	}
}
