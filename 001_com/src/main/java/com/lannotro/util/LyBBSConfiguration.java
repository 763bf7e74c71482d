package com.lannotro.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The LyBBSConfiguration class is responsible for loading and parsing
 * the configuration xml file
 *
 *  <br>The file is loaded by classloading it as a resource
 *  <pre>
 *       LyBBSConfiguration config = new LyBBSConfiguration("poolman.xml");
 *       config.loadConfiguration();
 *  </pre>
 *
 *  @see com.lannotro.util.ConfigParser
 *  <br>
 */
public class LyBBSConfiguration
{

	private String configFile;
	private ConfigParser handler;
	private Properties p = new Properties();
	private ArrayList datasources;

	/**
	 *  Constructor - tries to find config file in classloader
	 */
	public LyBBSConfiguration()
	{
		// Resource name used when none is given; it is resolved through the class loader, not the
		// file system.
		this.configFile = "poolman.xml";
		datasources = new ArrayList();
	}

	/**
	 *  Constructor - tries to find config file specified in classloader
	 *
	 *  @param  cp   Config file /ie) poolman.xml
	 */
	public LyBBSConfiguration(String cp)
	{
		this.configFile = cp;
		datasources = new ArrayList();
	}

	//  ------------------------    Public Methods

	public void loadConfiguration() throws Exception
	{
		try
		{

			parseXML();

		}
		catch (NullPointerException e)
		{
			// A NullPointerException here comes from a missing resource: both lookups returned
			// null and url.openStream() failed. Loading goes on with an empty datasource list and
			// empty Properties.
			System.out.println(
				"\n** ERROR: Unable to find XML file " + configFile + ": " + e);
			System.out.println(
				"** WARNING: Attempting to use deprecated properties files\n");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println(
				"\n** ERROR: Unable to parse XML file " + configFile + ": " + e);
			// Any other parse failure ends the whole JVM, not only this load.
			System.exit(1);
		}
	}

	/**
	 * Parse the xml configuration file
	 */
	private void parseXML() throws Exception
	{
		try
		{
			// Get Parser
			String parserClass =
				System.getProperty("org.xml.sax.parser", "org.apache.xerces.parsers.SAXParser");
			handler = new ConfigParser();
			// The reader class comes from the org.xml.sax.parser system property and defaults to
			// Xerces. That class must be on the classpath, or createXMLReader throws.
			XMLReader parser = XMLReaderFactory.createXMLReader(parserClass);
			parser.setContentHandler(handler);
			parser.setErrorHandler(handler);
			parser.setEntityResolver(handler);

			// Parse XML document
			URL url = LyBBSConfiguration.class.getClassLoader().getResource(configFile);
			// This class's loader is tried first, then the system class loader.
			if (url == null)
				url = ClassLoader.getSystemResource(configFile);
			InputSource inputSource = new InputSource(url.openStream());
			parser.parse(inputSource);

			// Fields are replaced only after a parse that succeeds, so a failed parse keeps the
			// previous values.
			datasources = handler.getDataSourceProperties();
			p = handler.getProperties();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println(e);
			e.printStackTrace();
			// Rethrown so loadConfiguration chooses between the missing-file path and exit.
			throw e;
		}
	}

	public ArrayList getDataSources()
	{
		return datasources;
	}
	public Properties getProperties()
	{
		return p;
	}
	public String getEmailIfConnectionFailed()
	{
		// The built-in default is returned when the key is absent, including when the
		// configuration failed to load.
		return p.getProperty("emailifconnectionfailed", "admin@mail.example");

	}
	public static void main(String[] args)
	{
		try
		{
			LyBBSConfiguration config = new LyBBSConfiguration();
			config.loadConfiguration();
			Properties p = config.getProperties();
			String email = p.getProperty("emailifconnectionfailed", "admin@mail.example");

			System.out.println(email);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
