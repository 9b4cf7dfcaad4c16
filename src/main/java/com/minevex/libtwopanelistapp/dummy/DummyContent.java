package com.minevex.libtwopanelistapp.dummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The items that the list and detail fragments show. An item's id is its position in ITEMS. */
public class DummyContent {

	public static List<DummyItem> ITEMS = new ArrayList<DummyItem>();

	public static Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>();

	public static void clear() {
		ITEMS.clear();
		ITEM_MAP.clear();
	}

	public static void addItem(DummyItem item) {
		item.id = String.valueOf(ITEMS.size());
		ITEMS.add(item);
		ITEM_MAP.put(item.id, item);
	}

	public static class DummyItem {
		public String id;
		public String term;
		public String meaning;

		public DummyItem(String term, String meaning) {
			this.term = term;
			this.meaning = meaning;
		}

		@Override
		public String toString() {
			return term;
		}
	}
}
