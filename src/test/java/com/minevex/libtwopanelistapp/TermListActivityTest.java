/*
 * Drives the term list screen under Robolectric, launching MainAppActivity before each test and
 * checking rows, started intents, alarms and notifications through shadows. The third-party stubs
 * only log their calls, so ad, rewards and analytics behaviour is checked by counting exact log
 * messages per tag with logged.
 */
package com.minevex.libtwopanelistapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.basketballvocab.MainAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TermListActivityTest {
	/**
	 * Exact message the ad stub logs for an interstitial request, with the interstitial id the app
	 * sets.
	 */
	static final String INTERSTITIAL = "interstitial YOUR_GOOG_INTERSTITIAL_AD_UNIT_ID";
	ActivityController<MainAppActivity> controller;
	/**
	 * Typed as TermListActivity, so MainAppActivity must extend it for launch to compile.
	 */
	TermListActivity activity;
	ListView list;

	@Before
	public void launch() {
		// setup() runs create through resume and visible, so the list is filled before each test.
		controller = Robolectric.buildActivity(MainAppActivity.class).setup();
		activity = controller.get();
		list = (ListView) activity.findViewById(android.R.id.list);
	}

	List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			rows.add(list.getItemAtPosition(i).toString());
		return rows;
	}

	long logged(String tag, String message) {
		// Counts only exact matches, so a longer message is not counted.
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
	}

	void search(String text) {
		activity.searchText.setText(text);
		// Clicks the button, avoiding the Enter-key path.
		activity.searchButton.performClick();
	}

	@Test
	public void launchListsTheSortedTerms() {
		List<String> rows = rows();
		assertEquals(20, rows.size());
		assertEquals("Air Ball", rows.get(0));
		assertTrue(rows.contains("Slam Dunk"));
		for (int i = 1; i < rows.size(); i++)
			assertTrue(rows.get(i - 1).compareTo(rows.get(i)) < 0);
		assertEquals("Basketball Terms", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void tapOnPhoneOpensDetailActivity() {
		// On a phone a tap starts TermDetailActivity; the test builds that activity from the
		// recorded intent to read its text.
		shadowOf(list).performItemClick(rows().indexOf("Slam Dunk"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		TermDetailActivity detail = Robolectric.buildActivity(TermDetailActivity.class, intent).setup().get();
		TextView view = (TextView) detail.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		assertEquals("Slam Dunk\n\nA shot in which a player jumps and forces the ball down through the basket.", view.getText().toString());
	}

	/**
	 * The sw600dp qualifier selects the two-pane layout, where a tap fills term_detail_container
	 * instead of starting an activity.
	 */
	@Test
	@Config(qualifiers = "sw600dp")
	public void tapOnTabletShowsDetailInRightPane() {
		int position = rows().indexOf("Layup");
		shadowOf(list).performItemClick(position);
		// Runs pending main-looper work so the fragment transaction has completed.
		shadowOf(activity.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(position, list.getCheckedItemPosition());
		TextView view = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.term_detail_container).getView();
		assertTrue(view.getText().toString().startsWith("Layup\n\nA close shot"));
	}

	@Test
	public void searchFiltersTheList() {
		// The search item toggles the search bar, which, when shown, is mainLayout's first child.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
		assertSame(activity.searchLayout, activity.mainLayout.getChildAt(0));

		activity.searchText.setText("dunk");
		// Down and up make one Enter press; a single HUNTER log shows the search ran once.
		activity.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		activity.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(Arrays.asList("Slam Dunk"), rows());
		assertEquals(1, logged("SessionM", "logAction HUNTER"));
		// Other keys type as usual and don't search.
		activity.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals(Arrays.asList("Slam Dunk"), rows());

		search("BALL");
		// Matching ignores case and finds the query inside terms.
		assertEquals(Arrays.asList("Air Ball", "Jump Ball"), rows());
		search("");
		assertEquals(20, rows().size());
		search("xyz");
		// No match gives a single message row, not an empty list.
		assertEquals(Arrays.asList("Sorry, No Items matched your search criteria\n"), rows());

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
		assertEquals(-1, activity.mainLayout.indexOfChild(activity.searchLayout));
		assertEquals(20, rows().size());

		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
		search("dunk");
		// Back while searching closes the bar and restores the list instead of leaving, with no
		// interstitial.
		activity.onBackPressed();
		assertEquals(-1, activity.mainLayout.indexOfChild(activity.searchLayout));
		assertEquals(20, rows().size());
		assertEquals(0, logged("Ads", INTERSTITIAL));
	}

	@Test
	public void appsActionOpensTheStore() {
		// With AMAZON_BUILD false the apps action opens Google Play; set to true, it opens the
		// Amazon store.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_apps));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("play.google.com", intent.getData().getHost());

		LibConstants.AMAZON_BUILD = true;
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_apps));
		assertEquals("www.amazon.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
	}

	@Test
	public void remindersAreScheduledAndPosted() throws Exception {
		long before = System.currentTimeMillis();
		// Expects five alarms, with request codes 1001 to 1005, each due 1, 3, 7, 15 or 30 days
		// after the call.
		activity.scheduleNotificationMessages();
		long after = System.currentTimeMillis();
		List<ScheduledAlarm> alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		int[] days = {1, 3, 7, 15, 30};
		assertEquals(days.length, alarms.size());
		for (int i = 0; i < days.length; i++) {
			ScheduledAlarm alarm = alarms.get(i);
			assertEquals(1001 + i, shadowOf(alarm.operation).getRequestCode());
			// Milliseconds as a long: 30 days is 2,592,000,000 ms, past int's limit.
			long delay = days[i] * 86400000L;
			assertTrue(alarm.getTriggerAtMs() >= before + delay && alarm.getTriggerAtMs() <= after + delay);
		}

		// Sending the first alarm's broadcast and idling the looper lets the receiver post
		// notification 1001, which opens MainAppActivity.
		alarms.get(0).operation.send();
		shadowOf(activity.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
		assertEquals("Have you Earned Points today ?", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Play Basketball Terms and Earn Rewards !", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainAppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void adsRewardsAndAnalyticsFollowTheActivity() {
		// The ad helper keeps the ids and layouts set during onCreate, so they are read straight
		// from the stub.
		assertEquals("YOUR_GOOG_TOP_AD_UNIT_ID", activity.adHelper.googleBannerId);
		assertEquals("YOUR_GOOG_BOTTOM_AD_UNIT_ID", activity.adHelper.googleBannerId2);
		assertEquals("YOUR_AMAZON_APP_KEY", activity.adHelper.amazonId);
		assertSame(activity.findViewById(R.id.adviewLayout), activity.adHelper.adLayout);
		assertSame(activity.findViewById(R.id.adviewLayout2), activity.adHelper.adLayout2);
		ImageView portal = (ImageView) activity.findViewById(R.id.portalButton);
		assertEquals(R.drawable.mrewardsicon, shadowOf(portal.getDrawable()).getCreatedFromResId());

		// Launch was the 1st refresh; selection n is refresh n + 1.
		for (int i = 1; i <= 8; i++) {
			shadowOf(list).performItemClick(0);
			// GATHERER is logged once, from the 2nd selection on.
			assertEquals(i >= 2 ? 1 : 0, logged("SessionM", "logAction GATHERER"));
			// The first interstitial comes at the 7th selection, the 8th refresh.
			assertEquals(i >= 7 ? 1 : 0, logged("Ads", INTERSTITIAL));
			// LEARNER comes at the 3rd and 8th selections.
			assertEquals(i >= 8 ? 2 : i >= 3 ? 1 : 0, logged("SessionM", "logAction LEARNER"));
		}

		activity.onBackPressed();
		// The first Back shows another interstitial and the activity stays open; the second Back
		// finishes it.
		assertEquals(2, logged("Ads", INTERSTITIAL));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		// Finishing the lifecycle must forward each callback once to the ad helper, the rewards
		// service and the tracker.
		controller.pause().stop().destroy();
		for (String call : new String[] {"onResume", "onPause", "onStop", "onDestroy"})
			assertEquals(call, 1, logged("Ads", call));
		for (String call : new String[] {"Start", "Resume", "Pause", "Stop"})
			assertEquals(call, 1, logged("SessionM", "onActivity" + call));
		assertEquals(1, logged("EasyTracker", "activityStop"));
	}
}
