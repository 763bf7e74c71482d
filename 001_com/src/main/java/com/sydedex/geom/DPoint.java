/*
 * Mutable point with public x and y. ProjectionUtil reads x as longitude and y as latitude.
 */
package com.sydedex.geom;

public class DPoint {
	public double x, y;

	public DPoint() {
	}

	public DPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
