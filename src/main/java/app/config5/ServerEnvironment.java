package app.config5;

import app.config.ServerConfig;
import network.UrlConfig;

public class ServerEnvironment {

	// 域名 (until an environment is chosen, the root of the app's server setting)
	public static String hostUrl = ServerConfig.staticBaseUrl.replaceAll("/+$", "");

	// service url
	public static String apiUrl = hostUrl + "/api/";

	/**
	 * Static fields initialise in textual order, so hostUrl must stay above the fields built from
	 * it.
	 */
	public static String webUrl = hostUrl;

	// 按环境编号切换地址，未知编号保持当前地址
	public static void setEnvironment(int inEnvironment) {
		// The known numbers are 1, 3, 4, 5, 203, 204 and 205. Any other number leaves the three
		// fields unchanged, yet they are still copied to UrlConfig below.
		switch (inEnvironment) {
			case 203: {
				webUrl = "http://api.dev.service.example:18080";
				hostUrl = "http://api.dev.host.example:18080";
				apiUrl = "http://api.dev.service.example:18080/api/";
				break;
			}
			case 204: {
				webUrl = "http://api.fat.service.example:18080";
				hostUrl = "http://api.fat.host.example:18080";
				apiUrl = "http://api.fat.service.example:18080/api/";
				break;
			}
			case 205: {
				webUrl = "http://api.uat.service.example:18080";
				hostUrl = "http://api.uat.host.example:18080";
				apiUrl = "http://api.uat.service.example:18080/api/";
				break;
			}
			case 4: {
				webUrl = "http://192.168.70.231:19003/wap/hotelnewh5/#/";
				hostUrl = "http://192.168.70.231:19003";
				apiUrl = "http://192.168.70.231:19001/api/";
				break;
			}
			case 5: {
				webUrl = "https://standby.example/wap/hotelnewh5/#/";
				hostUrl = "https://standby.example";
				apiUrl = "https://standby.example/api/";
				break;
			}
			case 3: {
				webUrl = "https://gateway.example/wap/hotelnewh5/#/";
				hostUrl = "https://gateway.example";
				apiUrl = "https://gateway.example/api/";
				break;
			}
			case 1: {
				webUrl = "http://192.168.70.244/wap/hotelnewh5/#/";
				hostUrl = "http://192.168.70.244";
				apiUrl = "http://192.168.70.63:8086/api/";
				break;
			}
		}

		UrlConfig.INSTANCE.setHostUrl(hostUrl);
		UrlConfig.INSTANCE.setApiUrl(apiUrl);
		UrlConfig.INSTANCE.setWebUrl(webUrl);
	}

	/**
	 * Plain concatenation with no separator added, so path must fit how webUrl ends.
	 */
	public static String buildWebUrl(String path) {

		return webUrl + path;
	}

	public static String buildHostUrl(String path) {

		return hostUrl + path;
	}
}
