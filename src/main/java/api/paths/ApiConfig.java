package api.paths;

import app.network.NetworkManager;

public class ApiConfig {

	public static String apiBaseUrl ="http://192.168.70.146:8086/api/";

	public static String webBaseUrl = "https://gateway.example/newh5/#/";

	/**
	 * Keeps the field and NetworkManager in step; assigning apiBaseUrl directly skips NetworkManager.
	 */
	public static void setApiBaseUrl(String apiBaseUrl) {
		ApiConfig.apiBaseUrl = apiBaseUrl;
		NetworkManager.INSTANCE.updateBaseUrl(apiBaseUrl);
	}
}
