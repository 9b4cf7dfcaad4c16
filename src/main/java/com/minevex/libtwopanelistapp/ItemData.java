/*
 * Pairs a term with its meaning and orders pairs by term alone.
 */
package com.minevex.libtwopanelistapp;

/** A term and its meaning, ordered by term. */
public class ItemData implements Comparable<ItemData> {
	private String term;
	private String meaning;

	public ItemData() {
	}

	public ItemData(String term, String meaning) {
		this.term = term;
		this.meaning = meaning;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	@Override
	public int compareTo(ItemData other) {
		// Case-sensitive, so "Zone" sorts before "air"; a null term, as left by the no-argument
		// constructor, throws NullPointerException.
		return term.compareTo(other.term);
	}
}
