/*
 * Lists four match kinds: extends, self, direct extends and leaf extends.
 */
package com.flyjingfish.android_aop_annotation.enums

enum class MatchType {
    EXTENDS,

    SELF,

    DIRECT_EXTENDS,

    LEAF_EXTENDS
}
