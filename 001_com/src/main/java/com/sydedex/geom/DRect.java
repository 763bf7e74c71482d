/*
 * Axis-aligned rectangle stored as four public bounds, used for containment tests and for growing
 * a bounding box point by point.
 */
package com.sydedex.geom;

public class DRect {
	public double xmin, ymin, xmax, ymax;

	/**
	 * Starts with inverted bounds so the first merge sets both min and max.
	 */
	public DRect() {
		initBounds();
	}

	public void set(double xmin_, double ymin_, double xmax_, double ymax_) {
		xmin = xmin_;
		ymin = ymin_;
		xmax = xmax_;
		ymax = ymax_;
	}

	public DRect(double xmin_, double ymin_, double xmax_, double ymax_) {
		set(xmin_, ymin_, xmax_, ymax_);
	}

	/**
	 * Coordinates are stored as given, so pt1 must be the lower-left corner for contains and merge
	 * to treat them as bounds.
	 */
	public DRect(DPoint pt1, DPoint pt2) {
		set(pt1.x, pt1.y, pt2.x, pt2.y);
	}

	public boolean contains(DRect other) {
		return contains(other, true);
	}

	/**
	 * includeEqual chooses closed comparison, where shared edges count, or strict comparison,
	 * where they don't.
	 */
	public boolean contains(DRect other, boolean includeEqual) {
		if (includeEqual) {
			return (xmin <= other.xmin && xmax >= other.xmax && ymin <= other.ymin && ymax >= other.ymax);
		} else {
			return (xmin < other.xmin && xmax > other.xmax && ymin < other.ymin && ymax > other.ymax);
		}
	}

	public boolean contains(DPoint pt) {
		return contains(pt.x, pt.y, true);
	}
	
	public boolean contains(DPoint pt, boolean includeEqual) {
		return contains(pt.x, pt.y, includeEqual);
	}

	public boolean contains(double x, double y) {
		return contains(x, y, true);
	}

	public boolean contains(double x, double y, boolean includeEqual) {
		if (includeEqual) {
			return (xmin <= x && xmax >= x && ymin <= y && ymax >= y);
		} else {
			return (xmin < x && xmax > x && ymin < y && ymax > y);
		}
	}

	public boolean within(DRect other) {
		return other.contains(this, true);
	}

	public boolean within(DRect other, boolean includeEqual) {
		return other.contains(this, includeEqual);
	}

	public void merge(DPoint pt) {
		merge(pt.x,pt.y);
	}

	/**
	 * Example: after initBounds, merge(3,5) gives xmin=xmax=3 and ymin=ymax=5; merge(1,8) then
	 * widens to x 1..3, y 5..8.
	 */
	public void merge(double x ,double y) {
		xmin = Math.min(xmin, x);
		ymin = Math.min(ymin, y);
		xmax = Math.max(xmax, x);
		ymax = Math.max(ymax, y);
	}
	
	public void merge(DRect other) {
		xmin = Math.min(xmin, other.xmin);
		ymin = Math.min(ymin, other.ymin);
		xmax = Math.max(xmax, other.xmax);
		ymax = Math.max(ymax, other.ymax);
	}

	public void initBounds() {
		// -Double.MAX_VALUE rather than Double.MIN_VALUE, since the latter is the smallest
		// positive double and would keep negative coordinates from lowering the max.
		ymin = xmin = Double.MAX_VALUE;
		ymax = xmax = (-Double.MAX_VALUE);
	}
}
