package app.prediction

import app.crash.CrashGuard
import app.ml.ModelRunner
import app.sdk.AppContextHolder
import com.facebook.internal.x_2
import org.json.JSONObject
import java.util.Locale

class PredictionTask(
    private val owner: PredictionManager,
    private val params: JSONObject,
    private val eventName: String,
    private val logKey: String
) : Runnable {
    override fun run() {
        // A task already tracked by CrashGuard does no work.
        if (CrashGuard.isTracked(this)) {
            return
        }
        try {
            // A null result throws inside the try and is dropped without a report.
            val language = x_2.m(AppContextHolder.getApplicationContext())!!.lowercase(Locale.getDefault())

            val fs = PredictionFeatures.extract(params, language)
            // The owner's field is only read while its class is not guarded
            var currentEvent: String? = null
            // A failed read is reported, and the key is then built with a null event.
            if (!CrashGuard.isTracked(PredictionManager::class.java)) {
                try {
                    currentEvent = owner.currentEvent
                } catch (throwable: Throwable) {
                    CrashGuard.report(throwable, PredictionManager::class.java)
                }
            }
            val key = PredictionFeatures.buildKey(
                eventName,
                currentEvent,
                language
            )
            if (fs == null) return
            val outputs = ModelRunner.predict(
                ModelRunner.Type.MTML_APP_EVENT_PREDICTION,
                arrayOf(fs),
                arrayOf(key)
            ) ?: return
            // One feature set goes in, so only the first output is used.
            val output = outputs[0]
            PredictionLogger.log(logKey, output)
            // The "other" label is logged but never recorded.
            if (output != "other") {
                PredictionManager.record(output, eventName, fs)
            }
        } catch (_: Exception) {
        } catch (throwable: Throwable) {
            // Exceptions are swallowed above, so only other Throwables are reported.
            CrashGuard.report(throwable, this)
        }
    }
}
