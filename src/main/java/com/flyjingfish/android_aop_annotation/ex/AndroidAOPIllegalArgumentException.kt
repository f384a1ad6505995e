/*
 * Exception subtype whose message is read from a private nullable field that starts as null.
 */
package com.flyjingfish.android_aop_annotation.ex

class AndroidAOPIllegalArgumentException: AndroidAOPException() {
    private var message2:String? = null
    override val message: String?
        get() = message2
}
