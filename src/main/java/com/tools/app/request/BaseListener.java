/*
 * Root callback type whose single onComplete method every result listener in this package
 * inherits.
 */
package com.tools.app.request;

public interface BaseListener {
    void onComplete();
}
