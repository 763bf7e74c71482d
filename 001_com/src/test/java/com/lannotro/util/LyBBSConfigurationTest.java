/*
 * Loads the XML configuration from the default file, from a named file and from a missing file. It
 * checks the fallback email, the general properties and one Properties per datasource element.
 */
package com.lannotro.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Properties;

import org.junit.Test;

public class LyBBSConfigurationTest {

	@Test
	public void loadsPoolmanXml() throws Exception {
		LyBBSConfiguration config = new LyBBSConfiguration();
		// Without a file name the default configuration file is read.
		config.loadConfiguration();
		assertEquals("admin@forum.example", config.getEmailIfConnectionFailed());
		ArrayList dataSources = config.getDataSources();
		assertEquals(1, dataSources.size());
		Properties ds = (Properties) dataSources.get(0);
		assertEquals("lybbs", ds.getProperty("dbname"));
		assertEquals("org.h2.Driver", ds.getProperty("driver"));
		assertEquals("jdbc:h2:mem:lybbs;MODE=Oracle", ds.getProperty("url"));
		assertEquals("sa", ds.getProperty("username"));
		// dbname appears only inside a datasource, so it is not among the general properties;
		// ConfigParser puts depth-3 elements into the datasource only.
		assertEquals(null, config.getProperties().getProperty("dbname"));
	}

	@Test
	public void otherFileGivesOnePropertiesPerDatasource() throws Exception {
		LyBBSConfiguration config = new LyBBSConfiguration("other.xml");
		config.loadConfiguration();
		assertEquals("admin@mail.example", config.getEmailIfConnectionFailed());
		assertEquals("local", config.getProperties().getProperty("management-mode"));
		ArrayList dataSources = config.getDataSources();
		// Two datasource elements give two Properties, in document order.
		assertEquals(2, dataSources.size());
		assertEquals("first", ((Properties) dataSources.get(0)).getProperty("dbname"));
		// The first datasource has no url, so that key is simply absent.
		assertEquals(null, ((Properties) dataSources.get(0)).getProperty("url"));
		assertEquals("second", ((Properties) dataSources.get(1)).getProperty("dbname"));
		assertEquals("jdbc:h2:mem:second", ((Properties) dataSources.get(1)).getProperty("url"));
	}

	@Test
	public void missingFileKeepsTheDefaults() throws Exception {
		LyBBSConfiguration config = new LyBBSConfiguration("no-such-file.xml");
		// A missing file does not throw; the fallback email stays and the datasource list is
		// empty.
		config.loadConfiguration();
		assertEquals("admin@mail.example", config.getEmailIfConnectionFailed());
		assertEquals(0, config.getDataSources().size());
	}
}
