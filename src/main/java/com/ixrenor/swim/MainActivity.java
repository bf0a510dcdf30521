/*
 * Shows four swimming-stroke buttons that open TestAction with a "which" extra naming the stroke.
 * Three of the strokes are gated by a stored "isactive" flag and the IsShowActive check; a gated
 * tap shows a dialog with the points still needed and a button to the AppConnect offer wall. Each
 * onResume asks AppConnect for the balance, and getUpdatePoints stores activation once it reaches
 * needPoint, then posts mUpdateResults to show a one-time congratulation dialog. onCreate also
 * schedules a repeating alarm that broadcasts to PopReceiver.
 */
package com.ixrenor.swim;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;

import com.ant.liao.GifView;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

public class MainActivity extends Activity implements View.OnClickListener,
		UpdatePointsNotifier {
	private Button ziyouyong;
	private Button dieyong;
	private Button yangyong;
	private Button wayong;
	/**
	 * Latest balance from getUpdatePoints; stays 0 until the first callback, so the dialog asks
	 * for all 100 points before then.
	 */
	private int totalPoint = 0;

	private static final int MENU_OPPAPP = 0;

	private SharedPreferences settings;
	SharedPreferences.Editor editor;

	private GifView gf1;
	private GifView gf2;
	private GifView gf3;
	/**
	 * Activation is stored at 100 or more points, but mUpdateResults shows its dialog only above
	 * 100.
	 */
	private int needPoint = 100;
	private boolean f = true;
	/**
	 * getUpdatePoints posts mUpdateResults here, so the dialog is built on this handler's looper
	 * rather than inside the SDK callback.
	 */
	static Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.main);
		ziyouyong = (Button) findViewById(R.id.ziyouyong);
		dieyong = (Button) findViewById(R.id.dieyong);
		wayong = (Button) findViewById(R.id.wayong);
		yangyong = (Button) findViewById(R.id.yangyong);
		// Both flags, "isactive" and "isshowripad", live in this private "swim" file, so they
		// survive restarts.
		settings = getSharedPreferences("swim", Context.MODE_PRIVATE);
		editor = settings.edit();
		AppConnect.getInstance(this);
		AppConnect.getInstance(this).setPushIcon(R.drawable.notif);
		// 间隔的时间 2小时 7200000
		Intent intent = new Intent(MainActivity.this, PopReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(MainActivity.this, 0,
				intent, 0);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The first broadcast comes 120000 ms (two minutes) after now, then every 7200000 ms,
		// waking the device; setRepeating with an equal PendingIntent replaces the earlier alarm,
		// so each onCreate pushes the first one back.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 120000, 7200000, pi);

		ziyouyong.setOnClickListener(this);
		dieyong.setOnClickListener(this);
		yangyong.setOnClickListener(this);
		wayong.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Read on every click, so activation stored by getUpdatePoints takes effect without a
		// restart.
		boolean isactive = settings.getBoolean("isactive", false);
		// This stroke opens without any activation check.
		if (v.getId() == R.id.ziyouyong) {
			Intent itent = new Intent(MainActivity.this, TestAction.class);
			itent.putExtra("which", "ziyouyong");
			startActivityForResult(itent, 0);
		} else if (v.getId() == R.id.wayong) {

			// With updateDay at -1, every tap before activation shows the dialog instead of
			// opening the stroke.
			if (!isactive && IsShowActive.isShowActive(IsShowActive.updateDay)) {

				showdiloag();
			} else {
				Intent itent = new Intent(MainActivity.this, TestAction.class);
				itent.putExtra("which", "wayong");
				startActivityForResult(itent, 0);
			}
		} else if (v.getId() == R.id.yangyong) {

			if (!isactive && IsShowActive.isShowActive(IsShowActive.updateDay)) {

				showdiloag();
			} else {
				Intent itent = new Intent(MainActivity.this, TestAction.class);
				itent.putExtra("which", "yangyong");
				startActivityForResult(itent, 0);
			}
		} else if (v.getId() == R.id.dieyong) {

			if (!isactive && IsShowActive.isShowActive(IsShowActive.updateDay)) {

				showdiloag();
			} else {
				Intent itent = new Intent(MainActivity.this, TestAction.class);
				itent.putExtra("which", "dieyong");
				startActivityForResult(itent, 0);
			}
		}
	}

	private void showdiloag() {
		// For example, a balance of 30 gives 100 - 30 = 70 points still needed.
		int reminPoint = needPoint - totalPoint;
		AlertDialog.Builder aboutDailog = new AlertDialog.Builder(MainActivity.this);
		aboutDailog.setTitle("提示");
		aboutDailog
				.setMessage("该泳姿需要激活软件才能使用,您现在还需"
						+ reminPoint
						+ " 积分即可免费激活该软件 ，激活后获得永久使用权.\n激活方式：下载推荐精品应用获取积分（注：下载应用完全免费）");

		aboutDailog.setPositiveButton("现在就去免费激活",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// Points earned on the offer wall are picked up when onResume runs again
						// and calls getPoints.
						AppConnect.getInstance(MainActivity.this)
								.showOffers(MainActivity.this);
					}
				});
		aboutDailog.show();
	}

	@Override
	protected void onResume() {
		//调用该方法获取用户积分值  
		AppConnect.getInstance(this).getPoints(this);

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		totalPoint = pointTotal;

		// Same as totalPoint >= 100; the flag is only ever set true here, never cleared.
		if (totalPoint > needPoint - 1) {
			editor.putBoolean("isactive", true);
			editor.commit();

		}
		// The queued message carries nothing; the post of mUpdateResults below does the visible
		// work.
		Message message = mHandler.obtainMessage();
		mHandler.sendMessage(message);
		mHandler.post(mUpdateResults);
	}

	final Runnable mUpdateResults = new Runnable() {
		@Override
		public void run() {
			boolean isshow;
			isshow = settings.getBoolean("isshowripad", false);

			// The flag is written before the dialog, so it appears at most once; a balance of
			// exactly 100 activates without showing it.
			if (totalPoint > needPoint && !isshow) {
				editor.putBoolean("isshowripad", true);
				editor.commit();
				if (IsShowActive.isShowActive(IsShowActive.updateDay)) {
					AlertDialog.Builder aboutDailog = new AlertDialog.Builder(MainActivity.this);
					aboutDailog.setTitle("提示");
					aboutDailog.setMessage("恭喜，已成功激活，祝你使用愉快！");
					aboutDailog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});
					aboutDailog.show();
				}
			}

		}
	};

	/**
	 * A failed query leaves totalPoint and the stored flags unchanged.
	 */
	@Override
	public void getUpdatePointsFailed(String error) {

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		boolean supRetVal = super.onCreateOptionsMenu(menu);
		// The offers entry is added only when the IsShowActive check passes.
		if (IsShowActive.isShowActive(IsShowActive.updateDay)) {
			SubMenu update = menu.addSubMenu(0, MENU_OPPAPP, 0, "精品推荐");
			update.setIcon(android.R.drawable.ic_menu_more);
		}
		return supRetVal;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean supRetVal = super.onOptionsItemSelected(menuItem);
		// The same check guards selection, so the offer wall opens only under that condition.
		if (IsShowActive.isShowActive(IsShowActive.updateDay)) {
			switch (menuItem.getItemId()) {
			case MENU_OPPAPP:
				// use this method to show offers' page
				AppConnect.getInstance(MainActivity.this).showOffers(
						MainActivity.this);
				break;
			}
		}
		return supRetVal;
	}

}
