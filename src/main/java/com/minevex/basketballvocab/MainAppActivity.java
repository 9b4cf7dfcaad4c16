/*
 * Shows the library's term list screen, set up with this app's constants.
 */
package com.minevex.basketballvocab;

import android.os.Bundle;

import com.minevex.libtwopanelistapp.TermListActivity;

public class MainAppActivity extends TermListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate, which sets up ads from LibConstants.
		Constants.setupLibConstants();
		super.onCreate(savedInstanceState);
		
	}
	

}
