/*
 * Fetches one page of content of a given type through MakeMoneyParse off the main thread.
 * onPostExecute then posts the Result to the caller's Handler on the main thread.
 */
package com.app.wz.execute;

import android.os.AsyncTask;
import android.os.Handler;

import com.app.wz.domain.Result;
import com.app.wz.parse.MakeMoneyParse;

public class GetContentUtil extends AsyncTask<Void, Void, Result> {

	private Handler handler;
	private int page,type;
	public final static int  GET_CONTENT_RESULT_SUCC = 1001;
	public final static int GET_CONTENT_RESULT_FAILURE = 1002;

	public GetContentUtil(Handler handler, int type, int page) {
		this.handler = handler;
		this.page = page;
		this.type = type;
	}

	@Override
	protected Result doInBackground(Void... params) {

		return MakeMoneyParse.getMakeMoneyContent(type, page);
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);

		/***
		 * result.getStatus()!=200，表示获取消息失败
		 */
		if(result.getStatus()==200) {
			// Status 200 sends the Result as the message object, and any other status sends only
			// the failure code. Both codes equal GetNewUtil's.
			handler.obtainMessage(GET_CONTENT_RESULT_SUCC, result).sendToTarget();
		} else {
			handler.obtainMessage(GET_CONTENT_RESULT_FAILURE).sendToTarget();
		}
	}
}
