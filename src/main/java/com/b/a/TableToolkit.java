package com.b.a;

/** Places widgets in cells. */
public class TableToolkit
{
	public static TableToolkit toolkit = new TableToolkit();

	/** Makes widget the cell's user object. */
	public void setWidget(TableToolkit layout, Cell cell, Object widget)
	{
		cell.userObject = widget;
	}
}
