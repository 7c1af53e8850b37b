package app.dorneno.tracker.presentation

import app.di.BaseApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import android.content.Context
import g.g.a.a
import g.g.b.d_2
import g.g.b.e_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class MyApp : BaseApplication() {

	companion object {
		lateinit var instance: MyApp
	}

	/**
	 * Runs the runtime unpacking off the main thread in GlobalScope, so onCreate returns before it
	 * finishes and nothing waits on it.
	 */
	override fun onCreate() {
		super.onCreate()
		instance = this

		MobileAds.initialize(this, AdInitListener)

		GlobalScope.launch {
			try {
				withContext(Dispatchers.IO) {
					// Unpacks the bundled python / youtube-dl runtime once
					val youtubeDl = d_2.h
					val context: Context = instance
					// Locks on the shared object and checks a_4, so the unpacking runs at most
					// once even if another caller races this block.
					synchronized(youtubeDl) {
						if (!youtubeDl.a_4) {
							val baseDir = File(context.noBackupFilesDir, "youtubedl-android")
							if (!baseDir.exists()) {
								baseDir.mkdir()
							}
							val packagesDir = File(baseDir, "packages")
							youtubeDl.d = File(context.applicationInfo.nativeLibraryDir)
							youtubeDl.b_4 = File(youtubeDl.d, "libpython.bin.so")
							val pythonDir = File(packagesDir, "python")
							val ffmpegDir = File(packagesDir, "ffmpeg")
							val youtubeDlDir = File(baseDir, "youtube-dl")
							youtubeDl.c = File(youtubeDlDir, "__main__.py")
							// Colon-separated search path: the python library directory first,
							// then the ffmpeg one.
							youtubeDl.e = pythonDir.absolutePath + "/usr/lib:" + ffmpegDir.absolutePath + "/usr/lib"
							youtubeDl.f = pythonDir.absolutePath + "/usr/etc/tls/cert.pem"
							youtubeDl.g_3 = pythonDir.absolutePath + "/usr"
							youtubeDl.b(context, pythonDir)
							youtubeDl.c(context, youtubeDlDir)
							// Set only after both b and c return; if either throws, a_4 stays
							// false and a later call retries the whole setup.
							youtubeDl.a_4 = true
						}
					}

					// Unpacks the bundled ffmpeg runtime once
					val ffmpeg = a.c
					val ffmpegContext: Context = instance
					synchronized(ffmpeg) {
						if (!ffmpeg.a_4) {
							// Uses the same base directory as the block above, so both runtimes
							// end up under one "packages" folder.
							val baseDir = File(ffmpegContext.noBackupFilesDir, "youtubedl-android")
							if (!baseDir.exists()) {
								baseDir.mkdir()
							}
							ffmpeg.b_4 = File(ffmpegContext.applicationInfo.nativeLibraryDir)
							val packagesDir = File(baseDir, "packages")
							ffmpeg.a(ffmpegContext, File(packagesDir, "ffmpeg"))
							ffmpeg.a_4 = true
						}
					}
				}
			} catch (e: e_2) {
				Timber.e("failed to initialize youtubedl-android")
			}
		}
	}

	object AdInitListener : OnInitializationCompleteListener {
		override fun onInitializationComplete(initStatus: InitializationStatus?) {
		}
	}
}
