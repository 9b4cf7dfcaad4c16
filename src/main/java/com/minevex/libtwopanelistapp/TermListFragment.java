/*
 * Shows DummyContent's shared ITEMS list through an ArrayAdapter, each row being an item's
 * toString, which is its term. A tap is reported to the hosting activity as that item's id, the
 * activity being cast to Callbacks when attached. The adapter reads ITEMS itself, so code that
 * changes the list must then call refreshList for the rows to update.
 */
package com.minevex.libtwopanelistapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.minevex.libtwopanelistapp.dummy.DummyContent;

/** Lists the terms in DummyContent. Its activity must implement {@link Callbacks}. */
public class TermListFragment extends ListFragment {

	public interface Callbacks {
		public void onItemSelected(String id);
	}

	private Callbacks mCallbacks;
	private ArrayAdapter<DummyContent.DummyItem> mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new ArrayAdapter<DummyContent.DummyItem>(getActivity(), android.R.layout.simple_list_item_activated_1,
				android.R.id.text1, DummyContent.ITEMS);
		setListAdapter(mAdapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement Callbacks fails here with ClassCastException.
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		mCallbacks.onItemSelected(DummyContent.ITEMS.get(position).id);
	}

	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}

	public void refreshList() {
		mAdapter.notifyDataSetChanged();
	}
}
