package app.prediction

import java.util.Collections

/**
 * The owner of a prediction: currentEvent names the screen the clicked view is on. The
 * companion records each event predicted for a view, with the view's text and dense features.
 */
class PredictionManager(val currentEvent: String?) {
    class Prediction(val event: String, val buttonText: String, val features: FloatArray)

    companion object {
        /** Every prediction recorded so far, oldest first. */
        val predictions: MutableList<Prediction> = Collections.synchronizedList(ArrayList())

        fun record(event: String, buttonText: String, features: FloatArray) {
            predictions.add(Prediction(event, buttonText, features))
        }
    }
}
