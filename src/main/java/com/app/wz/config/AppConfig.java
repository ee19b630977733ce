/*
 * Builds paths on external storage. UPDATE_DIR, a subfolder of SDPATH, receives downloaded APK
 * updates.
 */
package com.app.wz.config;

import android.os.Environment;

public class AppConfig {

	//SD卡路径
	public static final String SDPATH = Environment
			.getExternalStorageDirectory().getPath() + "/jieFuKu/";

	//更新app路径
	public static final String UPDATE_DIR = SDPATH+"update/";
}
