/*
 * A Robolectric shadow for the constructor of loopj's ResponderHandler. It keeps the handler in a
 * field of the shadow and then runs the real constructor with the same argument. The real object
 * is therefore built exactly as before, and the handler stays reachable for as long as the shadow
 * does.
 */
package com.prilaria.child.video;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Keeps the response handler that loopj holds only weakly until the paused main looper delivers
 * its answer, so that a garbage collection in that gap can't drop the callback.
 */
@Implements(className = "com.loopj.android.http.AsyncHttpResponseHandler$ResponderHandler", isInAndroidSdk = false)
public class ShadowResponderHandler {
	@RealObject
	private Object real;
	/**
	 * A strong reference, held as long as the shadow, which lives with the real object.
	 */
	private AsyncHttpResponseHandler responder;

	@Implementation
	@SuppressWarnings("unchecked")
	protected void __constructor__(AsyncHttpResponseHandler responder) {
		this.responder = responder;
		// Runs the real constructor, so the handler keeps its own behaviour.
		Shadow.invokeConstructor((Class<Object>) real.getClass(), real,
				ClassParameter.from(AsyncHttpResponseHandler.class, responder));
	}
}
