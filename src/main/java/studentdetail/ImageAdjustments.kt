package studentdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState

/** One labelled slider of the image editor. */
@Composable
fun AdjustmentSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onValueChange: (Float) -> Unit) {
    Column {
        Text(label)
        Slider(value = value, onValueChange = onValueChange, valueRange = range)
    }
}

/** Writes a slider's value into its state; index 0 is brightness, 1 contrast, 2 saturation. */
class SliderValueSetter(private val state: MutableFloatState, private val index: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
