/*
 * Runs under Robolectric to start the app's launcher activity as Android would and print what it
 * shows. It resolves the MAIN/LAUNCHER intent for the package, builds that activity through
 * setup(), then prints the action bar title and each list row.
 */
package com.minevex.basketballvocab;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens the launcher activity, prints the title and the rows. Not in the test run. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// The class is loaded by name and must extend ActionBarActivity, or asSubclass throws
		// ClassCastException.
		ActionBarActivity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(ActionBarActivity.class), intent).setup().get();

		System.out.println(activity.getSupportActionBar().getTitle());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("  " + list.getItemAtPosition(i));
	}
}
