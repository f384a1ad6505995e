/*
 * Abstract runtime exception base whose message is an open property defaulting to null.
 */
package com.flyjingfish.android_aop_annotation.ex

abstract class AndroidAOPException : RuntimeException(){
    open override val message: String? = null
}
