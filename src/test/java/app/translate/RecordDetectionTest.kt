package app.translate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecordDetectionTest {

    /** Classifies a sound of one constant level and says whether the view model counts a detection. */
    private fun detects(level: Float, results: List<String>): Boolean {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The microphone hears a square wave of that amplitude.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Samples alternate between +level and -level, and a level of 0 gives silence.
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) level else -level
                return size
            }
        })
        val viewModel = RecordViewModel(app) { AppPreferences(app) }
        viewModel.results = results
        // The session reports to this view model, whose results list decides which labels count as
        // a detection.
        val session = RecorderFactory(app).newSession().also { it.viewModel = viewModel }
        // The scheduled classifications stop, so the one below runs alone.
        session.executor.shutdownNow()
        session.executor.awaitTermination(5, TimeUnit.SECONDS)
        // Cleared so that only the classification below can set it.
        viewModel.isReady = false
        session.classify()
        // Each call builds its own session, and releasing the recorder ends this one.
        session.recorder.release()
        return viewModel.isReady
    }

    @Test
    fun aSoundInTheResultsIsDetectedAndSilenceIsNot() {
        // A level of 0.2 is detected against either list.
        assertTrue(detects(0.2f, RecordViewModel.CATEGORIES))
        assertTrue(detects(0.2f, RecordViewModel.DOG_SOUNDS))
        assertFalse(detects(0f, RecordViewModel.CATEGORIES))
        // A sound with no label in the results: nothing detected.
        assertFalse(detects(0.2f, listOf("bark")))
    }
}
