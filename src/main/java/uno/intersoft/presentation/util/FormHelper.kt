/*
 * Static form helpers: converting dp to pixels, reading the default display's width in pixels, and
 * building a focus listener for required text fields. The listener checks its field each time
 * focus leaves it. It shows the given error message when the trimmed text is empty and disables
 * the error once the field has content. Gaining focus changes nothing.
 */
package uno.intersoft.presentation.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FormHelper {

    companion object {

        fun dpToPx(context: Context, dp: Int): Int {

            // The result is dp times display density, truncated by toInt. For example, 16 dp at
            // density 1.5 gives 24, and 10 dp at 1.33 gives 13.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
                ).toInt()

        }

        fun createErrorFocusListener(
            editText: TextInputEditText,
            textInputLayout: TextInputLayout,
            error: String
        ): View.OnFocusChangeListener {

            // Callers only ever see the listener through the OnFocusChangeListener interface.
            return ErrorFocusListener(editText, textInputLayout, error)
        }

        private class ErrorFocusListener(
            private val editText: TextInputEditText,
            private val textInputLayout: TextInputLayout,
            private val error: String
        ) :
            View.OnFocusChangeListener {

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    // Text that is only whitespace counts as empty. The !! throws if the field has
                    // no text object.
                    val emptyField = editText.text!!.trim().isEmpty()

                    if (emptyField) {
                        // Setting an error message also turns error display on for the layout.
                        textInputLayout.error = error
                    } else if (!emptyField) {
                        // Disabling the error clears the message and the space reserved for it.
                        textInputLayout.isErrorEnabled = false
                    }
                }
            }
        }

        fun getScreenWidth(context: Context): Int {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            // widthPixels follows the current orientation, so the value changes when the device
            // rotates.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }
}
