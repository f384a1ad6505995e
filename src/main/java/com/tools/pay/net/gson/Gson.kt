/*
 * One default-configured Gson instance, shared by every PayApi parse.
 */
package com.tools.pay.net.gson

import com.google.gson.Gson

val gson = Gson()
