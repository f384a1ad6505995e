/*
 * Launches the multi-select image picker only when the type is "PICTURE".
 */
package com.tools.app.ui

internal class InitViewPictureSelector(private val fragment: MainFragment8) : (String) -> Unit {
    override fun invoke(type: String) {
        when (type) {
            "PICTURE" -> fragment.mImagesLauncher.launch(true)
        }
    }
}
