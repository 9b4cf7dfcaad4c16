package com.minevex.libtwopanelistapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.minevex.libads.TwoMultiBannersAndInterstitialGeneric;
import com.minevex.libtwopanelistapp.dummy.DummyContent;
import com.minevex.notifications.NotificationScheduler;
import com.minevex.utils.GoogleAnalyticsTracker;
import com.minevex.utils.Utils;
import com.google.analytics.tracking.android.EasyTracker;
import com.sessionm.api.PortalButton;
import com.sessionm.api.SessionM;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * An activity representing a list of Terms. This activity has different presentations for handset and tablet-size devices. On handsets, the activity presents a list of items, which when touched,
 * lead to a {@link TermDetailActivity} representing item details. On tablets, the activity presents the list of items and item details side-by-side using two vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a {@link TermListFragment} and the item details (if present) is a {@link TermDetailFragment}.
 * <p>
 * This activity also implements the required {@link TermListFragment.Callbacks} interface to listen for item selections.
 */
public class TermListActivity extends ActionBarActivity implements TermListFragment.Callbacks,Utils.ActivityKeyListener, Utils.ActivityClickListener {

	/**
	 * Ids for views created in code. onClickHandler matches the search button by SEARCH_BUTTON_ID.
	 */
	public static final int SEARCH_BUTTON_ID = 239;
	public static final int AMZNSEARCH_BUTTON_ID = 240;

	/**
	 * Whether or not the activity is in two-pane mode, i.e. running on a tablet device.
	 */
	private boolean mTwoPane;
	
	TwoMultiBannersAndInterstitialGeneric adHelper = null;
	
	int itemsClicked = 0;
	int itemsScrolled = 0;
	boolean bSearchOn = false;
	ArrayList<ItemData> allItems = null;
	/**
	 * Either the same instance as allItems or a filtered copy. Filtering rebuilds this list and
	 * never rebuilds allItems.
	 */
	ArrayList<ItemData> currentItems = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_term_list);

		loadData();
		// Copies currentItems into DummyContent so the list shows the loaded terms.
		addCurrentData();
		
		if (findViewById(R.id.term_detail_container) != null) {
			// The detail container view will be present only in the
			// large-screen layout (res/layout-sw600dp). If this view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;

			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((TermListFragment) getSupportFragmentManager().findFragmentById(R.id.term_list)).setActivateOnItemClick(true);
		}
		
		initSearchView();
		
		// setupAds creates adHelper, so it must precede refreshAds. This first refreshAds call
		// also counts in itemsScrolled.
		setupAds();
		refreshAds();
	}

	public void scheduleNotificationMessages()
	{
		// Each delay gets its own notification id, 1001 to 1005.
		scheduleNotificationMessage(1001, LibConstants.NOTIF_1DAY_DELAY);
		scheduleNotificationMessage(1002, LibConstants.NOTIF_3DAY_DELAY);
		scheduleNotificationMessage(1003, LibConstants.NOTIF_7DAY_DELAY);
		scheduleNotificationMessage(1004, LibConstants.NOTIF_15DAY_DELAY);
		scheduleNotificationMessage(1005, LibConstants.NOTIF_30DAY_DELAY);
	}
	
	public void scheduleNotificationMessage(int notifid, int delay)
	{
		String notificationTitle = "Have you Earned Points today ?";
		String popupMessage = "Play " + getResources().getString(R.string.app_name) + " and Earn Rewards !";
		
		// Passes the runtime class name, so a subclass such as MainAppActivity is the one named.
		NotificationScheduler.scheduleNotification(this, notifid, this.getClass().getCanonicalName(), delay, notificationTitle, notificationTitle, popupMessage, "");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		ActionBar bar = getSupportActionBar();
		bar.setTitle(getResources().getString(R.string.app_name));
		MenuItem src = menu.findItem(R.id.action_mpoints);
		
		// Setting a  custom action view layout which needs to appear on the action bar.
		src.setActionView(R.layout.portal);
        src.expandActionView();

        // Getting the portal button and assigning the resource id from where the image will be loaded.
        PortalButton pb = (PortalButton) src.getActionView().findViewById(R.id.portalButton);
        pb.setResourceId(R.drawable.mrewardsicon);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
		if(itemId == R.id.action_search)
		{
			if(bSearchOn == false)
				addSearchBox();
			else
				removeSearchBox();
		}
		else if(itemId == R.id.action_apps)
		{
			Utils.showApps(LibConstants.AMAZON_BUILD, this);
		}
		return true;
	}
	
	/**
	 * Callback method from {@link TermListFragment.Callbacks} indicating that the item with the given ID was selected.
	 */
	@Override
	public void onItemSelected(String id) {
		// Every selection also advances the refreshAds counters.
		refreshAds();
		// Counts from 0, so the 3rd, 8th, 13th and later selections (every fifth) log LEARNER.
		switch(itemsClicked++%5)
		{
			case 2:
				SessionM.getInstance().logAction("LEARNER");
				break;
		}

		if (mTwoPane) {
			// In two-pane mode, show the detail view in this activity by adding or replacing the detail fragment using a fragment transaction.
			Bundle arguments = new Bundle();
			arguments.putString("item_id", id);
			TermDetailFragment fragment = new TermDetailFragment();
			fragment.setArguments(arguments);
			getSupportFragmentManager().beginTransaction().replace(R.id.term_detail_container, fragment).commit();

		} else {
			// In single-pane mode, simply start the detail activity for the selected item ID.
			Intent detailIntent = new Intent(this, TermDetailActivity.class);
			detailIntent.putExtra("item_id", id);
			startActivity(detailIntent);
		}
	}

	/* Start: Search Related */
	LinearLayout mainLayout;
	LinearLayout searchLayout;
	EditText searchText;
	Button searchButton;
	Utils.MyOnClickListener clickListener;
	Utils.MyOnKeyListener keyListener;
	
	public void initSearchView()
	{
		mainLayout = (LinearLayout)findViewById(R.id.mainLayout);
		clickListener = new Utils.MyOnClickListener(this);
		keyListener = new Utils.MyOnKeyListener(this);
		
		//Horizontal Layout to hold search box and button
		searchLayout = new LinearLayout(this);
		searchLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Both the text box and the button are 40dp high. The button is 40dp square.
		int searchheight = Utils.dpToPixel(40, this);
		//search text
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, searchheight);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;

		searchText = new EditText(this);
		searchText.setGravity(Gravity.LEFT);
		searchText.setHint("Search for items");
		searchText.setBackgroundColor(getResources().getColor(R.color.lightyellow));
		searchText.setOnKeyListener(keyListener);
		searchText.setInputType(InputType.TYPE_CLASS_TEXT);
		searchText.setBackgroundResource(R.drawable.mysearchtextbackground);
		searchLayout.addView(searchText, layoutParams);

		//search button
		searchButton = new Button(this);
		searchButton.setId(SEARCH_BUTTON_ID);
		searchButton.setGravity(Gravity.RIGHT);
		searchButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_purple));
		searchButton.setOnClickListener(clickListener);
		
		LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams( Utils.dpToPixel(40, this), searchheight);
		btnLayoutParams.gravity = Gravity.RIGHT;	
		searchLayout.addView(searchButton,btnLayoutParams);
		
	}
	
	public void addSearchBox()
	{
		bSearchOn = true;
		// Index 0 puts the search row above everything else in mainLayout.
		mainLayout.addView(searchLayout,0);
		searchText.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
		imm.showSoftInput(searchText, 0);
	}
	
	public void removeSearchBox()
	{
		bSearchOn = false;
		mainLayout.removeView(searchLayout);
		removeFilter();
	}
	
	public void addFilter(String searchStr)
	{
		// With nothing listed, the search does nothing.
		if(currentItems.size() == 0)
			return;
		
		// Empty input restores the full list.
		if(!(searchStr.isEmpty() || searchStr.equals("")))
		{
			ItemData curItem;
			currentItems = new ArrayList<ItemData>();
			for (Iterator<ItemData> iter = allItems.iterator(); iter.hasNext();) 
			{
				curItem = iter.next();
				
				// Matches case-insensitively, on the term only, by substring. For example, "dunk"
				// matches "Slam Dunk".
				if(curItem.getTerm().toLowerCase().contains(searchStr.toLowerCase()))
					currentItems.add(curItem);
			}
		}	
		else
		{
			// Get back to the old list
			currentItems = allItems;
		}
		
		// With no match, a single item carrying the message as both term and meaning is shown
		// instead of an empty list.
		if(currentItems.size() == 0)
		{
			ItemData item = new ItemData();
			String tStr = "Sorry, No Items matched your search criteria\n";
			item.setTerm(tStr);
			item.setMeaning(tStr);
			currentItems.add(item);
		}

		updateListView();
		
	}
	
	public void updateListView()
	{
		// Guards addCurrentData and the list refresh against a null list.
		if(null == currentItems)
			currentItems = new ArrayList<ItemData>();
		
		// Rebuilds DummyContent before the fragment refreshes from it.
		addCurrentData();
		((TermListFragment) getSupportFragmentManager().findFragmentById(R.id.term_list)).refreshList();
		
	}
	
	public void removeFilter()
	{
		hideKeyboard();
		// Shares the allItems instance again rather than copying it.
		currentItems = allItems;
		updateListView();
	}
	
	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
	    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0); 		
	}
	
	public void handleUserSearch()
	{
		// The Enter key and the search button both arrive here. Nothing happens while the box is
		// hidden.
		if(bSearchOn)
		{
			addFilter(searchText.getText().toString());
			hideKeyboard();
			SessionM.getInstance().logAction("HUNTER");
		}
	}
	
	@Override
	public void handleClickEvent(View v) 
	{
		onClickHandler(v);
	}

	@Override
	public void handleKeyEnterEvent(View v, int keyCode, KeyEvent event) 
	{
		handleUserSearch();
	}
	
	public void onClickHandler(View view)
	{
		switch (view.getId()) 
		{
		
			case SEARCH_BUTTON_ID:
				{
					handleUserSearch();
					break;
				}
			default:
				break;
		}
	}
	/* End search Related */
	
	public void loadData()
	{
		allItems = new ArrayList<ItemData>();
		ItemData item;
		String term, meaning;
		
		InputStream inputStream = getResources().openRawResource(R.drawable.data);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		if (inputStream != null) 
		{
			String line = "";
			String [] cols;
			while (true) 
			{
				try
				{
					
					// A null line means end of input and ends the loop.
					line = reader.readLine();
					if(null == line)
						break;
					
					// Each line holds a term and its meaning separated by a tab
					cols = line.split("\\t");
					
					term = cols[0];
					meaning = cols[1];
					// Lines with an empty term or meaning are dropped.
					if( null != term && !term.equals("") && null != meaning && !meaning.equals(""))
					{
						item = new ItemData(term, meaning);
						allItems.add(item); 
					}
					
				} 
				catch (Exception e) 
				{
					// Skip lines that cannot be read or parsed
				}
			}

			try 
			{
				inputStream.close();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				System.out.println("Error Occured while closing File");
			}
		}
		
		// Sorts by ItemData's natural ordering, so the list and any filtered result keep that
		// order.
		Collections.sort(allItems);
		currentItems = allItems;
	}
	
	public void addCurrentData()
	{
		DummyContent.DummyItem newItem;
		if(currentItems != null)
		{
			// Clears first so the list holds exactly currentItems, with no leftovers from an
			// earlier filter.
			DummyContent.clear();
			for (Iterator<ItemData> iter = currentItems.iterator(); iter.hasNext();) 
			{
				ItemData item = iter.next();
				newItem = new DummyContent.DummyItem(item.getTerm(), item.getMeaning());
				DummyContent.addItem(newItem);
			}
		}
	}

	/* Start: Ad Related */
	LinearLayout adLayout;
	LinearLayout adLayout2;
	
	public void setupAds()
	{
		GoogleAnalyticsTracker.init(getApplication(), LibConstants.GA_PROPERTY_ID);
		adLayout = (LinearLayout)findViewById(R.id.adviewLayout);
		adLayout2 = (LinearLayout)findViewById(R.id.adviewLayout2);
		
		adHelper = new TwoMultiBannersAndInterstitialGeneric(this);
		adHelper.setMinRefreshAdsInterval(5);
		// Amazon specific
		adHelper.setAmazonId(LibConstants.AMZN_ID);
	
		// Google Ad Specific
		adHelper.setGoogleBannerId(LibConstants.GOOG_TOP_AD_UNIT_ID);
		adHelper.setGoogleBannerId2(LibConstants.GOOG_BOTTOM_AD_UNIT_ID);
		
		adHelper.setGoogleInterstitialId(LibConstants.GOOG_INTERSTITIAL_AD_UNIT_ID);
	
		// Common banner specific
		adHelper.setAdLayout(adLayout);
		adHelper.setAdLayout2(adLayout2);
		
		adHelper.setGoogleTopDominant(LibConstants.USE_GOOG_DOMINANT_POSITION);
		
		adHelper.setVerticalAdLayers(1);
		adHelper.setVerticalAdLayers2(1);
	
		// Ad configuration is fetched from the server, keyed by the package name.
		adHelper.initConfigFromServer(getPackageName(), LibConstants.TEST_MODE, LibConstants.APPCONFIG_FILE_URL);
    	
	    adHelper.setupAds();
	}

	// Should be called when new activity is shown
	public void refreshAds() { 
		adHelper.refreshAds();
		// Counts every call from 0, including the one in onCreate. The 3rd call of every ten logs
		// GATHERER and the 8th shows an interstitial.
		switch(itemsScrolled++%10)
		{
			case 2:
				SessionM.getInstance().logAction("GATHERER");
				break;
			case 7:
				refreshIntersitialAd();
				break;
		}
	}
	
	public void refreshIntersitialAd() { 
		adHelper.refreshIntersitialAd();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Start the session timer with SessionM.
		SessionM.getInstance().onActivityStart(this);
		
		EasyTracker.getInstance(this).activityStart(this);
	}


	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// Start the session timer with SessionM.
		SessionM.getInstance().onActivityResume(this);
		adHelper.onResume();
		
	}

	@Override
	protected void onPause() {
		// The ad helper is paused before the activity itself.
		adHelper.onPause();
		super.onPause();
		
		// Stop the session timer with SessionM.
		SessionM.getInstance().onActivityPause(this);
	}
	
	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		adHelper.onStop();
		super.onStop();

		// Stop the session tracking
		SessionM.getInstance().onActivityStop(this);
	}
	
	@Override
	public void onDestroy() {
		// The ad helper is torn down before the activity.
		adHelper.onDestroy(getApplicationContext());
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open search box. Otherwise the first back shows an interstitial and
		// the next one leaves. backPressed is never reset, so every later back leaves directly.
		if(bSearchOn)
			removeSearchBox();
		else
		{
			if(!backPressed)
			{
				refreshIntersitialAd();
				backPressed = true;
			}
			else
			{
				super.onBackPressed();
			}
		}
	}
	
	boolean backPressed = false;
	
	/* End : Ad Related */

}
