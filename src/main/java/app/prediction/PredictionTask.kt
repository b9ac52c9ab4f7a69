/*
 * Turns an event's parameters into a model prediction and records the result. run builds dense
 * features from params and the lowercased app name, reads the owner's currentEvent to build the
 * text feature, and passes both to ModelManager.predict as one-element arrays. The first output is
 * added to PredictionHistoryManager under logKey. Unless that output is "other", it is also handed
 * to PredictionManager.record with the event name and features.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.prediction

import app.crash.CrashGuard
import com.facebook.appevents.ml.ModelManager
import com.facebook.FacebookSdk
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.internal.Utility
import org.json.JSONObject
import java.util.Locale

class PredictionTask(
    private val owner: PredictionManager,
    private val params: JSONObject,
    private val eventName: String,
    private val logKey: String
) : Runnable {
    override fun run() {
        // When CrashGuard.isTracked reports this task, run does nothing.
        if (CrashGuard.isTracked(this)) {
            return
        }
        try {
            val language = Utility.getAppName(FacebookSdk.getApplicationContext()).lowercase(Locale.getDefault())

            val fs = FeatureExtractor.getDenseFeatures(params, language)
            // The owner's field is only read while its class is not guarded
            var currentEvent: String? = null
            // A failed read is reported; with no event the key can't be built and the task ends.
            if (!CrashGuard.isTracked(PredictionManager::class.java)) {
                try {
                    currentEvent = owner.currentEvent
                } catch (throwable: Throwable) {
                    CrashGuard.report(throwable, PredictionManager::class.java)
                }
            }
            // On a null currentEvent the !! throws a NullPointerException, which the Exception
            // catch below drops silently, even when features exist.
            val key = FeatureExtractor.getTextFeature(
                eventName,
                currentEvent!!,
                language
            )
            // With no dense features, no prediction is made and nothing is recorded.
            if (fs == null) return
            val outputs = ModelManager.predict(
                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                arrayOf(fs),
                arrayOf(key)
            ) ?: return
            // Only one input row was passed, so only index 0 is read.
            val output = outputs[0]
            PredictionHistoryManager.addPrediction(logKey, output)
            if (output != "other") {
                PredictionManager.record(output, eventName, fs)
            }
        } catch (_: Exception) {
        } catch (throwable: Throwable) {
            // Exceptions are dropped silently above, so only other Throwables, such as Errors,
            // reach CrashGuard with this task.
            CrashGuard.report(throwable, this)
        }
    }
}
