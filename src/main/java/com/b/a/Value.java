/*
 * Shared zero-valued FixedValue defaults for a cell's min, pref and max sizes and its padding.
 */
package com.b.a;

/** A cell's size, space or padding value. */
public abstract class Value
{
	static final Value defaultMinWidth = new FixedValue(0f);
	static final Value defaultMinHeight = new FixedValue(0f);
	static final Value defaultPrefWidth = new FixedValue(0f);
	static final Value defaultPrefHeight = new FixedValue(0f);
	static final Value defaultMaxWidth = new FixedValue(0f);
	static final Value defaultMaxHeight = new FixedValue(0f);
	/**
	 * CellTest expects initDefaults to put this one instance into spaces as well as pads.
	 */
	static final Value defaultPad = new FixedValue(0f);
}
