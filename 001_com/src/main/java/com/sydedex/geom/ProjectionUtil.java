/*
 * Computes the spherical distance in meters between two longitude/latitude points.
 */
package com.sydedex.geom;

public class ProjectionUtil {
	/** 地球半径(米) */
	private static final double EARTH_RADIUS = 6378137;

	/**
	 * 两个经纬度点(x为经度, y为纬度, 单位度)之间的球面大圆距离(米)
	 */
	public static double GetPointLengthMeter(DPoint pt1, DPoint pt2) {
		double lat1 = Math.toRadians(pt1.y);
		double lat2 = Math.toRadians(pt2.y);
		double sinLat = Math.sin((lat2 - lat1) / 2);
		double sinLng = Math.sin(Math.toRadians(pt2.x - pt1.x) / 2);
		double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
		// Haversine formula. The min(1, …) clamp keeps rounding from pushing the asin argument
		// over 1, which would give NaN. Example: points 0.01° of latitude apart give
		// 2·6378137·asin(sin(0.005°)) ≈ 1113.2 m.
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
