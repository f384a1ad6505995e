/*
 * Lists three collect kinds: extends, direct extends and leaf extends.
 */
package com.flyjingfish.android_aop_annotation.enums

enum class CollectType {
    EXTENDS,

    DIRECT_EXTENDS,

    LEAF_EXTENDS
}
