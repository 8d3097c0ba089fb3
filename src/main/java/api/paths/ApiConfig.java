package api.paths;

import network.ApiUrlConfig;

public class ApiConfig {

	public static String apiBaseUrl ="http://192.168.70.146:8086/api/";

	public static String webBaseUrl = "https://gateway.example/newh5/#/";

	/**
	 * Keeps the field and ApiUrlConfig in step; assigning apiBaseUrl directly skips ApiUrlConfig.
	 */
	public static void setApiBaseUrl(String apiBaseUrl) {
		ApiConfig.apiBaseUrl = apiBaseUrl;
		ApiUrlConfig.INSTANCE.setBaseUrl(apiBaseUrl);
	}
}
