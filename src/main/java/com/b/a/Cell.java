/*
 * Holds the layout settings of one table cell and the bounds a layout assigns to it. The settings
 * cover sizes, spacing, padding, scale, fill, expand, alignment and end of row. They use Value
 * objects and boxed numbers so that null means unset: merge overlays only the set values of
 * another cell, clearValues returns all of them to unset, and initDefaults gives them base values.
 * Setters return this for chaining, and build needs setToolkit to have been called first.
 */
package com.b.a;

public final class Cell
{
	/**
	 * Within this class only setBounds and setY write these, so the cell stores whatever bounds it
	 * is given and computes none itself.
	 */
	float x, y;
	Value minWidth, minHeight;
	Value prefWidth, prefHeight;
	Value maxWidth, maxHeight;
	Value spaceTop, spaceLeft, spaceBottom, spaceRight;
	Value padTop, padLeft, padBottom, padRight;
	Float scaleX, scaleY;
	Integer expand;
	Integer fillX, fillY;
	Boolean endRow;
	Integer align;
	Boolean expandX, expandY;
	
	/**
	 * reset sets visible back to false and index back to -1.
	 */
	boolean visible;
	int colspan, rowspan;
	int index;
	
	float width, height;
	
	float computedPrefWidth, computedPrefHeight;
    float computedMinWidth, computedMinHeight;
    
    Object userObject;

	/**
	 * Set by setToolkit and cleared to null by reset; build dereferences both this field and its
	 * own toolkit field.
	 */
	private TableToolkit toolkit;
	
	public Cell()
	{
		// Starts at -1, the same value that reset restores.
		index = -1;
	}
	
	public final Cell build()
	{
		// Hands this cell, with null as the last argument, to setWidget on the toolkit's inner
		// toolkit, and throws NullPointerException if no toolkit is set.
		toolkit.toolkit.setWidget(toolkit, this, null);
		
		return this;
	}
	
    public final Cell space(float pad) 
    {
        // Zero is allowed and negative spacing is rejected, whereas the padding setters accept any
        // value.
        if (pad < 0)
        {
        	throw new IllegalArgumentException("space cannot be < 0.");
        }
        	
        // space(4) builds one FixedValue of 4 and stores that same object on all four sides, as
        // padAll does for padding.
        spaceTop = new FixedValue(pad);
        spaceLeft = spaceTop;
        spaceBottom = spaceTop;
        spaceRight = spaceTop;
        
        return this;
    }

    /** Sets the padTop, padLeft, padBottom and padRight to the specified values. */
    public final Cell padding (float top, float left, float bottom, float right) 
    {
        // Unlike padAll, each side gets a separate FixedValue object.
        padTop = new FixedValue(top);
        padLeft = new FixedValue(left);
        padBottom = new FixedValue(bottom);
        padRight = new FixedValue(right);
        return this;
    }

    /** Sets the minWidth, prefWidth, and maxWidth to the specified value. */
    public final Cell width (Value width) {
        // The same Value object goes into all three fields, and passing null unsets all three.
        minWidth = width;
        prefWidth = width;
        maxWidth = width;
        return this;
    }
    
    public final Cell align(Integer align)
    {
        this.align = align;
        return this;
    }

    public final void setToolkit(TableToolkit toolkit)
    {
    	this.toolkit = toolkit;
    }
    
    /**
     * Copies each setting that is non-null on cell over this cell's own value and leaves the rest
     * as they are; a null cell changes nothing. Bounds, spans, index, visibility, user object and
     * toolkit are never copied. For example, if cell has only padTop and align set, only those two
     * fields change here.
     */
    final void merge(Cell cell)
    {
        if (cell == null)
            return;
        
        if (cell.minHeight != null)
            minHeight = cell.minHeight;
        
        if (cell.minWidth != null)
            minWidth = cell.minWidth;
        
        if (cell.prefHeight != null)
            prefHeight = cell.prefHeight;
        
        if (cell.prefWidth != null)
            prefWidth = cell.prefWidth;

        if (cell.maxHeight != null)
            maxHeight = cell.maxHeight;
        
        if (cell.maxWidth != null)
        	maxWidth = cell.maxWidth;

        if (cell.spaceTop != null)
        	spaceTop = cell.spaceTop;
        
        if (cell.spaceLeft != null)
        	spaceLeft = cell.spaceLeft;
        
        if (cell.spaceBottom != null)
        	spaceBottom = cell.spaceBottom;
        
        if (cell.spaceRight != null)
        	spaceRight = cell.spaceRight;

        if (cell.padTop != null)
        	padTop = cell.padTop;
        
        if (cell.padLeft != null)
        	padLeft = cell.padLeft;
        
        if (cell.padBottom != null)
        	padBottom = cell.padBottom;
        
        if (cell.padRight != null)
        	padRight = cell.padRight;

        if (cell.scaleX != null)
        	scaleX = cell.scaleX;
        
        if (cell.scaleY != null)
        	scaleY = cell.scaleY;
        
        if (cell.expand != null)
        	expand = cell.expand;
        
        if (cell.fillX != null)
        	fillX = cell.fillX;
        
        if (cell.fillY != null)
        	fillY = cell.fillY;

        if (cell.endRow != null)
        	endRow = cell.endRow;
        
        if (cell.align != null)
        	align = cell.align;
        
        if (cell.expandX != null)
        	expandX = cell.expandX;
        
        if (cell.expandY != null)
        	expandY = cell.expandY;
    }

    /** Sets the padTop, padLeft, padBottom and padRight for this cell to one shared value. */
    public final Cell padAll (float all) {
        FixedValue value = new FixedValue(all);
        padTop = value;
        padLeft = value;
        padBottom = value;
        padRight = value;
        return this;
    }
    
    public final Object getUserObject()
    {
    	return userObject;
    }
    
    public final void setBounds(float x, float y, float width, float height)
    {
    	this.x = x;
    	this.y = y;
    	this.width = width;
    	this.height = height;
    }
    
    /** Sets the scaleX and scaleY for this cell to 1. */
    public final Cell scale() {
        scaleX = 1f;
        scaleY = 1f;
        return this;
    }
    
    /** Sets the padTop for this cell to the specified value. */
    public final Cell padTop (float padTop) {
    	this.padTop = new FixedValue(padTop);
        return this;
    }

    /** Sets the fillX and fillY for this cell to 1. */
    public final Cell fill() {
        fillX = 1;
        fillY = 1;
        return this;
    }

    /** Sets the padLeft for this cell to the specified value. */
    public final Cell padLeft (float padLeft) {
    	this.padLeft = new FixedValue(padLeft);
        return this;
    }

    /** Sets the padBottom for this cell to the specified value. */
    public final Cell padBottom (float padBottom) {
    	this.padBottom = new FixedValue(padBottom);
        return this;
    }
    
    public final boolean isEndRow()
    {
    	// endRow is boxed, so the null check comes first and an unset endRow counts as false
    	// instead of failing on unboxing.
    	return (endRow != null && endRow == true);
    }

    /** Sets the padRight for this cell to the specified value. */
    public final Cell padRight (float padRight) {
    	this.padRight = new FixedValue(padRight);
        return this;
    }
    
    public final float getX()
    {
    	return x;
    }
    
    public final float getY()
    {
    	return y;
    }
    
    public final void setY(float y)
    {
    	this.y = y;
    }
    
    public final float getWidth()
    {
    	return width;
    }
    
    public final float getHeight()
    {
    	return height;
    }
    
    /** Sets all size, space, padding, scale, expand, fill, end row and alignment values to null. */
    public final void clearValues()
    {
        // Leaves bounds, spans, index, visibility, user object and toolkit as they are.
        minHeight = null;
        minWidth = null;
        prefHeight = null;
        prefWidth = null;
        maxHeight = null;
        maxWidth = null;
        
        spaceTop = null;
        spaceLeft = null;
        spaceBottom = null;
        spaceRight = null;
        
        padTop = null;
        padLeft = null;
        padBottom = null;
        padRight = null;
        
        scaleX = null;
        scaleY = null;
        
        expand = null;
        fillX = null;
        fillY = null;

        endRow = null;
        align = null;
        expandX = null;
        expandY = null;
    }

    /** Clears the user object and toolkit, marks the cell as not visible and sets the index to -1. */
    public final void reset()
    {
    	// Layout settings and bounds survive this; clearValues is what drops the settings.
    	userObject = null;
    	toolkit = null;
    	visible = false;
    	index = -1;
    }
    
    /**
     * Unlike clearValues, this leaves every setting except expandX and expandY non-null. A later
     * merge therefore replaces only the values the other cell sets, and the rest keep these
     * defaults.
     */
    final void initDefaults() {
        minHeight = Value.defaultMinHeight;
        minWidth = Value.defaultMinWidth;
        prefHeight = Value.defaultPrefHeight;
        prefWidth = Value.defaultPrefWidth;
        maxHeight = Value.defaultMaxHeight;
        maxWidth = Value.defaultMaxWidth;
        spaceTop = Value.defaultPad;
        spaceLeft = Value.defaultPad;
        spaceBottom = Value.defaultPad;
        spaceRight = Value.defaultPad;
        padTop = Value.defaultPad;
        padLeft = Value.defaultPad;
        padBottom = Value.defaultPad;
        padRight = Value.defaultPad;
        scaleX = 0f;
        scaleY = 0f;
        expand = 1;
        fillX = 0;
        fillY = 0;
        endRow = false;
        align = 1;
        expandX = null;
        expandY = null;
    }
}
