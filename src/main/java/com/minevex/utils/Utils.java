/*
 * Collects small Android helpers: listeners that pass clicks and Enter-key presses to an activity
 * through one-method interfaces, a dp-to-pixel conversion, and a launcher for a store page of
 * apps.
 */
package com.minevex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

public class Utils {

	public interface ActivityKeyListener {
		public void handleKeyEnterEvent(View v, int keyCode, KeyEvent event);
	}

	public interface ActivityClickListener {
		public void handleClickEvent(View v);
	}

	/** Hands each click to the activity. */
	public static class MyOnClickListener implements View.OnClickListener {
		private ActivityClickListener listener;

		public MyOnClickListener(ActivityClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			listener.handleClickEvent(v);
		}
	}

	/** Hands the Enter key, once a press, to the activity; other keys go on as usual. */
	public static class MyOnKeyListener implements View.OnKeyListener {
		private ActivityKeyListener listener;

		public MyOnKeyListener(ActivityKeyListener listener) {
			this.listener = listener;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false lets other keys reach the view, so text still types.
			if (keyCode != KeyEvent.KEYCODE_ENTER)
				return false;
			// Enter is consumed on both down and up, but only the down event is forwarded, so one
			// press searches once.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				listener.handleKeyEnterEvent(v, keyCode, event);
			return true;
		}
	}

	public static int dpToPixel(int dp, Context context) {
		// Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15, and at 1.33 gives 13.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** Opens the store's list of the maker's apps. */
	public static void showApps(boolean amazonBuild, Activity activity) {
		String url = amazonBuild
				? "https://www.amazon.com/gp/mas/dl/android?p=" + activity.getPackageName() + "&showAll=1"
				: "https://play.google.com/store/apps/developer?id=Minevex";
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
