/*
 * Two string properties whose every read and write goes through the mmkvString delegate.
 */
package com.tools.app.base

/** Login identity kept between starts. */
object NetworkConfig {
    var lastEmail: String by mmkvString()
    var uid: String by mmkvString()
}
