/*
 * Exception subtype whose message is read from a private nullable field that starts as null.
 */
package com.flyjingfish.android_aop_annotation.ex

class AndroidAOPPointCutNotFoundException: AndroidAOPException() {
    private var message3:String? = null
    override val message: String?
        get() = message3
}
