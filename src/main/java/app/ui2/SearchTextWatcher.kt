/*
 * Feeds the search box into the STT model screen's view model. After each edit the text is
 * lowercased with Locale.US and, only if it differs from the stored query, it is saved, published
 * to speakerSummary and used to re-filter the list.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher
import com.solvavan.superrecorder.activity.STTModelActivity
import java.util.Locale

class SearchTextWatcher(private val activity: STTModelActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        val vm = activity.viewModel
        val text = s.toString().lowercase(Locale.US)
        // Skipping equal text avoids re-filtering when an edit leaves the lowercased query the
        // same, for example when only a letter's case changes.
        if (text != vm.query) {
            vm.query = text
            vm.speakerSummary.value = text
            vm.applyFilter()
        }
    }
}
