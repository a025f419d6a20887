/*
 * Prepares the app's folders, the asset loader, Facebook login and the GL view in onCreate, and
 * exposes itself statically for other code. Static fields hold the paths and the latest instance,
 * so they are valid only after onCreate has run. pause and resume forward to the GL view, and
 * activity results go to the Facebook callback manager.
 */
package com.galnetra.tolink_www;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.facebook.CallbackManager;

import java.io.File;
import java.util.Locale;

/**
 * The game's main child activity: loads the engine, shows its GL view and holds what the engine and
 * the other activities read from it.
 */
public class MainActivity extends Activity {

	static {
		// The engine must be loaded before any native call; this is the first child started.
		System.loadLibrary("game");
	}

	/**
	 * Set at the start of onCreate; before that getInstance returns null and pause/resume do
	 * nothing.
	 */
	private static MainActivity m_Instance = null;

	// The app's writable folders: LocalDocuments_Path mirrors the assets' Data/ tree, downloads go
	// to LocalData_Path + "/tmp".
	public static String LocalDocuments_Path;
	public static String LocalData_Path;
	public static String mGpuName;
	public static int daisuki_pos;

	GLSurfaceView mGLView;
	AssetLoader mAssetLoader;
	CallbackManager mCallbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Instance = this;

		// mkdirs on an existing folder is harmless; the path is returned either way.
		LocalDocuments_Path = makeDir(new File(getFilesDir(), "Documents"));
		LocalData_Path = makeDir(new File(getFilesDir(), "Data"));
		// Must follow the line above, because tmp is built from LocalData_Path.
		makeDir(new File(LocalData_Path, "tmp"));

		mAssetLoader = new AssetLoader();
		// Gets the activity, so it runs after the folders exist.
		mAssetLoader.Init(this);

		// FacebookManager is initialised before the callback manager is created and handed to it;
		// onActivityResult depends on mCallbackManager being set here.
		FacebookManager.Initialize(getApplication(), this);
		mCallbackManager = CallbackManager.Factory.create();
		FacebookManager.SetCallbackManager(mCallbackManager);

		// The view does not consume touches, so they reach ActivityGroupActivity.onTouchEvent.
		mGLView = new GLSurfaceView(this);
		// setRenderer must come before the view is shown and may be called only once per
		// GLSurfaceView.
		mGLView.setRenderer(new GLRenderer(this));
		setContentView(mGLView);
	}

	// The Facebook login's result comes back here.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded; the callback manager acts only on the requests it registered.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The result of mkdirs is ignored, so a folder that could not be created still yields its
	 * path.
	 */
	private static String makeDir(File dir) {
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static MainActivity getInstance() {
		return m_Instance;
	}

	public static void pause() {
		if (m_Instance != null) {
			// Pauses the GL rendering thread.
			m_Instance.mGLView.onPause();
		}
	}

	public static void resume() {
		if (m_Instance != null) {
			m_Instance.mGLView.onResume();
		}
	}

	public String getCountryCode() {
		// Country of the device's default locale, e.g. "JP".
		return Locale.getDefault().getCountry();
	}

	// Purchases are reported to AppsFlyer.
	public boolean IsUseAppsFlyer() {
		return true;
	}
}
