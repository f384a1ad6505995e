/*
 * Implementers must answer every action, since none has a default body; a recording arrives as its
 * sec count with the file path, and sent text as a plain string.
 */
package callbacks

/** Actions of the style-7 input bar (com.cysalio.translate.master.a.view.InputView). */
interface InputViewListener {
    fun onFirstMenu()
    fun onSecondMenu()
    fun onThirdMenu()
    fun onFourthMenu()
    fun onFifthMenu()
    fun onInputFocus()
    fun onTakePicture()
    fun onShortcutsHistory()
    fun onOfflineToggle()
    fun onVoiceRecorded(sec: Int, path: String)
    fun onExpandChanged(expanded: Boolean)
    fun onSendText(text: String)
}
