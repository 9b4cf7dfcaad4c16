package com.minevex.libtwopanelistapp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/** Shows one term on a phone: a {@link TermDetailFragment} for the "item_id" extra. */
public class TermDetailActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			TermDetailFragment fragment = new TermDetailFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
