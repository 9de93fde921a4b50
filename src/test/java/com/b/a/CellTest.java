/*
 * Checks Cell's fluent setters, defaults, clearing, merging and build/reset, reading stored
 * numbers through a helper that casts to FixedValue.
 */
package com.b.a;

import static org.junit.Assert.*;

import org.junit.Test;

public class CellTest
{
	private static float value(Value value)
	{
		// Throws ClassCastException if a setter stored some other Value type.
		return ((FixedValue) value).value;
	}

	@Test
	public void settersStoreFixedValues()
	{
		// The four asserts below show padding takes top, left, bottom, right in that order.
		Cell cell = new Cell().padding(1f, 2f, 3f, 4f);
		assertEquals(1f, value(cell.padTop), 0f);
		assertEquals(2f, value(cell.padLeft), 0f);
		assertEquals(3f, value(cell.padBottom), 0f);
		assertEquals(4f, value(cell.padRight), 0f);
		// space gives all four sides one shared Value; padRight(7f) then overrides only the right
		// pad left by padAll(6f).
		cell.space(5f).padAll(6f).padRight(7f);
		assertSame(cell.spaceTop, cell.spaceRight);
		assertEquals(5f, value(cell.spaceBottom), 0f);
		assertEquals(6f, value(cell.padLeft), 0f);
		assertEquals(7f, value(cell.padRight), 0f);
		Value width = new FixedValue(8f);
		cell.width(width);
		assertSame(width, cell.minWidth);
		assertSame(width, cell.maxWidth);
		try
		{
			// Negative spacing is expected to fail with IllegalArgumentException.
			cell.space(-1f);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void defaultsAndClearValues()
	{
		Cell cell = new Cell();
		cell.initDefaults();
		assertSame(Value.defaultPrefHeight, cell.prefHeight);
		assertSame(Value.defaultMaxWidth, cell.maxWidth);
		assertSame(Value.defaultPad, cell.spaceLeft);
		assertSame(Value.defaultPad, cell.padBottom);
		assertEquals(Integer.valueOf(1), cell.expand);
		assertEquals(Integer.valueOf(1), cell.align);
		assertFalse(cell.isEndRow());
		// clearValues is expected to null values rather than restore defaults.
		cell.clearValues();
		assertNull(cell.prefHeight);
		assertNull(cell.padBottom);
		assertNull(cell.align);
	}

	@Test
	public void mergeTakesOnlySetValues()
	{
		Cell cell = new Cell().padding(1f, 1f, 1f, 1f).align(3);
		Cell other = new Cell().padTop(9f).fill();
		other.endRow = true;
		// Only values set on other are copied: padTop becomes 9 while the left pad and align 3
		// stay; merging null changes nothing.
		cell.merge(other);
		cell.merge(null);
		assertEquals(9f, value(cell.padTop), 0f);
		assertEquals(1f, value(cell.padLeft), 0f);
		assertEquals(Integer.valueOf(3), cell.align);
		assertEquals(Integer.valueOf(1), cell.fillY);
		assertTrue(cell.isEndRow());
	}

	@Test
	public void buildAndReset()
	{
		Cell cell = new Cell();
		cell.userObject = "widget";
		cell.setToolkit(TableToolkit.toolkit);
		// build is expected to clear the user object once a toolkit is set.
		assertNull(cell.build().getUserObject());
		cell.userObject = "widget";
		cell.visible = true;
		cell.index = 4;
		cell.reset();
		assertNull(cell.getUserObject());
		assertFalse(cell.visible);
		assertEquals(-1, cell.index);
	}
}
