/*
 * Schedules reminders and posts them. scheduleNotification puts the texts and the target
 * activity's class name into an intent aimed at this receiver, and sets a one-shot wall-clock
 * alarm for that intent. When the alarm fires, the system delivers the intent to onReceive, which
 * builds and posts the notification. One id serves as the alarm's request code, the tap intent's
 * request code and the notification id.
 */
package com.minevex.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Schedules reminders with AlarmManager and, as the receiver of their broadcasts, posts them. */
public class NotificationScheduler extends BroadcastReceiver {

	private static final String CHANNEL_ID = "reminders";

	/** Posts a notification after delay seconds; tapping it opens activityClassName. */
	public static void scheduleNotification(Context context, int id, String activityClassName, int delay,
			String title, String ticker, String message, String extra) {
		Intent intent = new Intent(context, NotificationScheduler.class)
				.putExtra("id", id)
				.putExtra("activity", activityClassName)
				.putExtra("title", title)
				.putExtra("ticker", ticker)
				.putExtra("message", message);
		// Scheduling again with the same id replaces the earlier alarm and its extras.
		PendingIntent pending = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// delay is in seconds; 1000L makes the product a long, so 30 days, 2,592,000 s, gives
		// 2,592,000,000 ms without int overflow.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000L, pending);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int id = intent.getIntExtra("id", 0);
		Intent open = new Intent().setClassName(context, intent.getStringExtra("activity"));
		PendingIntent content = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating an existing channel again updates it rather than adding a second.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(intent.getStringExtra("title"))
				.setTicker(intent.getStringExtra("ticker"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(content)
				.setAutoCancel(true)
				.build();
		manager.notify(id, notification);
	}
}
