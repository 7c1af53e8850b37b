/*
 * Application entry point that keeps a static reference to itself, starts Google Mobile Ads
 * initialization, then unpacks the bundled youtube-dl and ffmpeg runtimes on the IO dispatcher
 * inside a GlobalScope coroutine so onCreate returns without waiting. Only YoutubeDLException is
 * caught, and it is logged and not rethrown.
 */
package app.dorneno.tracker.presentation

import app.di.BaseApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class MyApp : BaseApplication() {

	companion object {
		/**
		 * Set at the start of onCreate; reading it before then throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var instance: MyApp
	}

	override fun onCreate() {
		super.onCreate()
		// Must be assigned before the coroutine below, which passes instance to both init calls.
		instance = this

		MobileAds.initialize(this, AdInitListener)

		GlobalScope.launch {
			try {
				withContext(Dispatchers.IO) {
					// Unpacks the bundled python / youtube-dl runtime once
					YoutubeDL.getInstance().init(instance)
					// Unpacks the bundled ffmpeg runtime once
					FFmpeg.getInstance().init(instance)
				}
			} catch (e: YoutubeDLException) {
				Timber.e("failed to initialize youtubedl-android")
			}
		}
	}

	object AdInitListener : OnInitializationCompleteListener {
		/**
		 * The callback is empty, so nothing waits for or reacts to ad initialization finishing.
		 */
		override fun onInitializationComplete(initStatus: InitializationStatus?) {
		}
	}
}
