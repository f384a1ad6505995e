/*
 * Gson type token keeping ArrayList<ChatBean>'s element type for deserialization.
 */
package com.tools.app.v7ui.adapter

import bean.ChatBean

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MultiTextBeanType : TypeToken<ArrayList<ChatBean>>()
