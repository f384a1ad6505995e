package com.tools.app.db

/** An offline language package. */
data class LangPackage(val name: String, val code: String)
