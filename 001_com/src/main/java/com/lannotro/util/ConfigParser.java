package com.lannotro.util;

import java.util.ArrayList;
import java.util.Properties;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of LyBBSConfiguration: each &lt;datasource&gt; element of the root
 * gives one Properties of its child elements' text; the root's other child
 * elements give the general properties.
 */
public class ConfigParser extends DefaultHandler
{
	private ArrayList dataSources = new ArrayList();
	private Properties properties = new Properties();
	private Properties dataSource;
	private StringBuffer text = new StringBuffer();
	private int depth = 0;

	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// depth is 1 for the root, 2 for its children and 3 for a datasource's children.
		depth++;
		// Clearing at each start means a leaf element holds only its own text when it ends.
		text.setLength(0);
		if (depth == 2 && qName.equals("datasource"))
			dataSource = new Properties();
	}

	public void characters(char[] ch, int start, int length)
	{
		// SAX may deliver one text in several calls, so the calls are appended.
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
	{
		// A datasource's children become its keys. When the datasource itself ends, it is stored
		// and the slot cleared. Other children of the root go to the general properties.
		if (depth == 3 && dataSource != null)
			dataSource.setProperty(qName, text.toString().trim());
		else if (depth == 2 && dataSource != null)
		{
			dataSources.add(dataSource);
			dataSource = null;
		}
		else if (depth == 2)
			properties.setProperty(qName, text.toString().trim());
		depth--;
	}

	public ArrayList getDataSourceProperties()
	{
		return dataSources;
	}

	public Properties getProperties()
	{
		return properties;
	}
}
