/*
 * Lists four proxy kinds: static method, method, new and init.
 */
package com.flyjingfish.android_aop_annotation.proxy

enum class ProxyType {
    STATIC_METHOD, METHOD, NEW, INIT
}
