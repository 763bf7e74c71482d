/*
 * Holds a grid cell's lower corner and its longitude and latitude extent.
 */
package com.sydedex.util;

public class GridBounds
{
	public int lonMin, latMin;
	public int lonSpan, latSpan;
}
