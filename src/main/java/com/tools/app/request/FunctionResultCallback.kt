/*
 * Adapts a plain function into a g_2, invoking it with the value passed to onSuccess.
 */
package com.tools.app.request

import n6.g_2

private class FunctionResultCallback(
    private val function: (Any?) -> Unit
) : g_2 {

    override fun onSuccess(any: Any?) {
        function.invoke(any)
    }

}
