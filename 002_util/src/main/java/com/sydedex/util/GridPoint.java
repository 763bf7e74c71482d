/*
 * Holds an x and y pair; setLocation assigns both in one call.
 */
package com.sydedex.util;

public class GridPoint
{
	public int y = 0;
	public int x = 0;

	public GridPoint()
	{

	}

	void setLocation(int m_nX, int m_nY)
	{
		this.x = m_nX;
		this.y = m_nY;
	}

}
