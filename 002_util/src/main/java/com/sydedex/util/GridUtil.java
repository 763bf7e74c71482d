/*
 * Wraps GridCoder for callers: getGridCode turns degrees into a level-4 numeric grid name, and
 * getGridDistance parses two names and measures the distance between them.
 */
package com.sydedex.util;

public class GridUtil 
{
	public byte[] m_nGridDiv = { 6, 6, 3, 3, 10, 10, 3, 3, 0, 0, 6, 6, 6, 6, 5, 5 };
	public int getGridDistance(String a_strGridName1, String a_strGridName2) throws IllegalGridNameExcepion
	{
		int nDis=0;
		try
		{
			GridCoder objGrid1 = new GridCoder(), objGrid2 = new GridCoder();
			objGrid1.parse(a_strGridName1);
			objGrid2.parse(a_strGridName2);

			nDis = objGrid1.distanceTo(objGrid2);
		}
		catch(Exception ex)
		{
			// Any failure, such as charAt reading past a short name, surfaces as this exception.
			throw new IllegalGridNameExcepion();
		}
		return nDis;
	}


	public String getGridCode(double lng, double lat)
	{
		GridCoder objGridCoder = new GridCoder(m_nGridDiv, 0);
		// Degrees are scaled by 3600000 and truncated, so 139.71875, 35.6875 gives 5339452711.
		objGridCoder.encode((int)(lng * 3600000), (int)(lat * 3600000), 4);

		return objGridCoder.toGridName();

	}


}
