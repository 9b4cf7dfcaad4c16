/*
 * Fetches one item from DummyContent's shared map by its "item_id" argument on creation, and shows
 * its term, a blank line and its meaning in a plain TextView.
 */
package com.minevex.libtwopanelistapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minevex.libtwopanelistapp.dummy.DummyContent;

/** Shows the term and meaning of the DummyContent item named by the "item_id" argument. */
public class TermDetailFragment extends Fragment {

	private DummyContent.DummyItem mItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs arguments set; an id not in the map leaves mItem null, and the view then stays
		// empty.
		mItem = DummyContent.ITEM_MAP.get(getArguments().getString("item_id"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		if (mItem != null)
			view.setText(mItem.term + "\n\n" + mItem.meaning);
		return view;
	}
}
