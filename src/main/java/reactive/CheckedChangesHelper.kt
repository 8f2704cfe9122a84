package reactive

import android.widget.CompoundButton

/**
 * The check changes of a compound button, handed to a listener: HangrooCustomerPopup's terms box
 * reads them through checkedChanges(button).observe { checked -> }.
 */
object CheckedChangesHelper {
    class CheckedChanges(private val button: CompoundButton) {
        fun observe(listener: (Boolean) -> Unit) {
            button.setOnCheckedChangeListener { _, checked -> listener(checked) }
        }
    }

    fun checkedChanges(button: CompoundButton) = CheckedChanges(button)
}
