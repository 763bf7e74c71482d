package com.sydedex.db;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DBProperties {
	private String username;
	private String pasword;
	private String drivername;
	private String jdbcURL;

	public DBProperties() {
		// The file is read at construction, and failure throws, so no instance exists without a
		// load attempt.
		loadData();
	}
	/**
	 * read the database datasource from db.properties file
	 *
	 */
	void loadData(){

		// The leading slash resolves from the classpath root. A missing file gives null, which
		// load rejects, so it is reported through the RuntimeException below.
		InputStream is =this.getClass().getResourceAsStream("/db.properties");
		Properties dbProps = new Properties();
		try {
			dbProps.load(is);
		}
		catch (Exception ex) {
			throw new RuntimeException("读取数据库配置失败!", ex);
		}
		finally {
			try {
				if (is != null)
					is.close();
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// Absent keys leave the matching field null.
		username=dbProps.getProperty("username");
		pasword=dbProps.getProperty("password");
		drivername=dbProps.getProperty("driver");
		jdbcURL=dbProps.getProperty("jdbcurl");
		System.out.println("usename"+username);
		// The password value is never printed.
		System.out.println("pasword"+"******");
		System.out.println("drivername"+drivername);
		System.out.println("jdbcURL"+jdbcURL);
		System.out.println("读取数据库配置成功!");
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the pasword
	 */
	public String getPasword() {
		return pasword;
	}
	/**
	 * @param pasword the pasword to set
	 */
	public void setPasword(String pasword) {
		this.pasword = pasword;
	}
	/**
	 * @return the drivername
	 */
	public String getDrivername() {
		return drivername;
	}
	/**
	 * @param drivername the drivername to set
	 */
	public void setDrivername(String drivername) {
		this.drivername = drivername;
	}
	/**
	 * @return the jdbcURL
	 */
	public String getJdbcURL() {
		return jdbcURL;
	}
	/**
	 * @param jdbcURL the jdbcURL to set
	 */
	public void setJdbcURL(String jdbcURL) {
		this.jdbcURL = jdbcURL;
	}
}
