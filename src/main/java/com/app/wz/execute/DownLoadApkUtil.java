/*
 * Downloads an APK on a background thread and reports progress and outcome to the caller's Handler
 * as messages. doInBackground picks file paths under AppConfig.UPDATE_DIR when external storage is
 * mounted. It then streams the HTTP response into a temporary file and renames that file to the
 * final APK name. The message what codes are the DOWN_ constants: DOWN_UPDATE carries an Integer
 * percentage, and DOWN_OVER carries the APK path as the message object.
 */
package com.app.wz.execute;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.app.wz.config.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadApkUtil extends AsyncTask<Void, Void, Void> {

	private Handler handler;
	public static final int DOWN_NOSDCARD = 0;          //没有SD卡
	public static final int DOWN_FAILD = 1;             //下载失败
	public static final int DOWN_UPDATE = 2;            //更新下载进度
	public static final int DOWN_OVER = 3;              //下载完成
	private String apkUrl;
	private Context context;
	/**
	 * Set after a successful rename so that the read loop stops.
	 */
	private boolean interceptFlag = false;
	private String apkFilePath = "";
	private String tmpFilePath = "";

	public DownLoadApkUtil(Context context, String apkUrl, Handler handler) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// 得到存储文件名
		String apkName = "YiFa.apk";
		String tmpApk = "YiFa.tmp";

		// 判断是否挂载了SD卡
		String storageState = Environment.getExternalStorageState();
		// The paths stay empty unless storage is mounted, and the following check turns that case
		// into DOWN_NOSDCARD.
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {

			File file = new File(AppConfig.UPDATE_DIR);
			if (!file.exists()) {
				file.mkdirs();
			}

			apkFilePath = AppConfig.UPDATE_DIR + apkName;
			tmpFilePath = AppConfig.UPDATE_DIR + tmpApk;
		}

		// 没有挂载SD卡，无法下载文件
		if (apkFilePath == null || apkFilePath == "") {
			handler.sendEmptyMessage(DOWN_NOSDCARD);
			return null;
		}

		File apkFile = new File(apkFilePath);
		File tmpFile = new File(tmpFilePath);

		FileOutputStream fos;
		try {
			// Bytes go to the temporary name first, so the APK name only appears after the rename.
			fos = new FileOutputStream(tmpFile);

			URL url = new URL(apkUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();

			int count = 0;
			byte buf[] = new byte[1024];

			do {
				int numread = is.read(buf);
				// Running total of bytes read. For example, 1536 bytes read of a 2048-byte content
				// length gives a progress of (1536/2048)*100 = 75.
				count += numread;

				// 计算进度条的当前位置
				int progress = (int) (((float) count / length) * 100);
				// 更新进度条
				handler.obtainMessage(DOWN_UPDATE, progress).sendToTarget();

				// 下载完成
				if (numread <= 0) {
					// Reached when read returns -1 at end of stream. Only then is the temporary
					// file renamed to the APK name.
					if (tmpFile.renameTo(apkFile)) {
						handler.obtainMessage(DOWN_OVER, apkFilePath)
								.sendToTarget();
						interceptFlag = true;
					} else {
						handler.sendEmptyMessage(DOWN_FAILD);
					}
					break;
				}

				fos.write(buf, 0, numread);
			} while (!interceptFlag);

			fos.close();
			is.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(DOWN_FAILD);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(DOWN_FAILD);

		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(DOWN_FAILD);
		}

		return null;
	}

}
