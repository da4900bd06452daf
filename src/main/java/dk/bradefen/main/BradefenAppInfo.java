/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Every getter returns a constant literal, so changing the app's identity, version, icon or
 * display flags means editing the values in this class.
 */
package dk.bradefen.main;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BradefenAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	/**
	 * The application argument is accepted so the runtime's application class can construct this
	 * object, but it is not stored or read.
	 */
	public BradefenAppInfo(TiApplication app)
	{
		// default constructor
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "dk.bradefen.main";
	}

	public String getName() {
		return "BradeFen";
	}

	public String getVersion() {
		return "1.1.30";
	}

	public String getPublisher() {
		return "Northwind Studio";
	}

	public String getUrl() {
		return "https://www.storefront.example";
	}

	public String getCopyright() {
		return "2023 by Northwind Studio";
	}

	public String getDescription() {
		return "Personalized offers from your favourite stores";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}

	public String getBuildType() {
		return "";
	}

	public boolean isFullscreen() {
		return false;
	}
}
