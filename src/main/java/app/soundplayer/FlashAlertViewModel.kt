/*
 * Starts and tracks flash and vibration alerts. Each start method runs only when its flag is false
 * and its preference is on, sets the flag, and launches a loop in viewModelScope that repeats
 * until the flag is cleared. The vibrator is looked up once, on first use, by API level.
 */
package app.soundplayer

import android.app.Application
import android.os.Vibrator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.activityhooks.SoundState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.sounds2.SoundDownloader
import app.sounds2.TorchController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util2.AppPreferences
import android.os.Build
import android.os.VibratorManager
import session.TickTimer
import javax.inject.Inject

@HiltViewModel
class FlashAlertViewModel @Inject constructor(
    internal val downloadFileManager: dagger.Lazy<SoundDownloader>,
    val flashAlertManager: dagger.Lazy<TorchController>,
    private val appPreferences: dagger.Lazy<AppPreferences>,
    @JvmField val app: Application
) : ViewModel() {

    /**
     * Cleared to stop the flash: the torch loops check it before each step and turn the torch off
     * when it is false.
     */
    var torchActive = false
    /**
     * Checked once per 1.5 s vibration cycle, so clearing it ends the loop after the current
     * waveform.
     */
    var vibrationActive = false

    val ioScope: MutableSharedFlow<Pair<Boolean, Long>> = MutableSharedFlow();
    var isSoundPlaying = false
    internal val soundState: MutableStateFlow<SoundState> = MutableStateFlow(SoundState(0))
    val soundFlow: StateFlow<SoundState> = soundState.asStateFlow()
    val vibrationScope: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1);
    var isVibrating = false
    var alertCallback: TickTimer? = null

    fun playSound(soundFileName: String) {
        viewModelScope.launch {
            loadSoundFile(soundFileName)
        }
    }


    private val vibratorLazy = lazy {
        if (Build.VERSION.SDK_INT < 31) {
            app.getSystemService("vibrator") as Vibrator
        } else {
            (app.getSystemService("vibrator_manager") as VibratorManager).getDefaultVibrator()
        }
    }

    val vibrator: Vibrator
        get() = vibratorLazy.value as Vibrator

    public final fun startFlashAlert() {
        // The flag guard keeps a second torch loop from starting while one runs; with flash
        // disabled nothing changes.
        if (!torchActive && appPreferences.get().flashEnabled) {
            torchActive = true
            viewModelScope.launch { torchRepeater() }
        }
    }

    public final fun startVibrationAlert() {
        if (!vibrationActive && appPreferences.get().vibrationEnabled) {
            vibrationActive = true

            viewModelScope.launch { vibrationStarter() }
        }
    }
}
